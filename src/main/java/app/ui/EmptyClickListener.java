package app.ui;

import android.view.View;

/**
 * Holds no state, so the single INSTANCE can serve every view.
 */
public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    // Consumes the click without any further action.
    @Override
    public final void onClick(View view) {
    }
}
