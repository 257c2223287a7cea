/*
 * Reports the display height in pixels, read from the context's display metrics.
 */
package androidx.core.utils;

import android.content.Context;

public final class SystemUtils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
