/*
 * Sends a local broadcast asking the player view to expand from the mini state; the click changes
 * nothing else itself.
 */
package app.player.listeners;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

// Asks for the player view to switch from the mini state (1) to the expanded state (2)
public final class MiniStateClickListener implements View.OnClickListener {
    public final Context context;
    public MiniStateClickListener(Context context) {
        super();
        this.context = context;
    }
    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(context, "$context");
        Intent intent = new Intent("NOTIFY_PLAYER_VIEW_STATE_CHANGED");
        intent.putExtra("EXTRAS_FROM_STATE", 1);
        intent.putExtra("EXTRAS_TO_STATE", 2);
        // The application context is used so the broadcast goes through the same process-wide
        // LocalBroadcastManager as its receivers.
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
    }
}
