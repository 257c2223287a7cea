/*
 * Gives the wall-clock time in milliseconds since the epoch, taken from System.currentTimeMillis.
 */
package androidx.core.utils;

public final class DateTimeUtils {

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
