/*
 * Maps the 1-based type values to 0-based enum ordinals; for example, 2 gives 1.
 */
package app.util;

public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    /** Ordinal of a 1-based type value (1 = all, 2 = tracks, 3 = playlists). */
    public static int ordinal(final int value) {
        return value - 1;
    }
}
