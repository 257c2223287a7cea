package app.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class DismissClickListener implements View.OnClickListener {
    public final DialogFragment fragment;

    public DismissClickListener(DialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The fragment is used through its DialogFragment type; the clicked view is ignored.
        fragment.dismiss();
    }
}
