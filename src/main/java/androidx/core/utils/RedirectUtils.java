package androidx.core.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class RedirectUtils {

    /**
     * Opens this app's page in the store app.
     */
    public static void toPlayStore(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // NEW_TASK lets this start from a context that is not an activity, such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
