/*
 * Click handler whose broadcast reaches BasePlayerActivity's view-state receiver, which passes the
 * two extras on to the player view's changeViewState.
 */
package app.player.listeners;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

// Asks for the player view to switch from the expanded state (2) back to the mini state (1)
public final class CollapseClickListener implements View.OnClickListener {
    public final Context context;
    public CollapseClickListener(Context context) {
        super();
        this.context = context;
    }
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent("NOTIFY_PLAYER_VIEW_STATE_CHANGED");
        intent.putExtra("EXTRAS_FROM_STATE", 2);
        intent.putExtra("EXTRAS_TO_STATE", 1);
        // LocalBroadcastManager delivers only within this app's process, and only to receivers
        // registered for this action at that moment; with none registered, the tap does nothing.
        LocalBroadcastManager.getInstance(this.context.getApplicationContext()).sendBroadcast(intent);
    }
}
