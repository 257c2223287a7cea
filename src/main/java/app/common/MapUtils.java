/*
 * Helper for untyped maps.
 */
package app.common;

import java.util.Map;

public final class MapUtils {
    private MapUtils() {
    }

    /** The value under key, or def when the key is missing or its value is null. */
    @SuppressWarnings("unchecked")
    public static <T> T getValue(final Map map, final String key, final T def) {
        final Object value = map.get(key);
        // The cast is unchecked, so a value of the wrong type fails only where the result is used.
        return value == null ? def : (T) value;
    }
}
