package app.ui;

import android.view.View;

import androidx.core.utils.PrefsUtils;
import androidx.core.utils.RedirectUtils;

public final class RateAppClickListener implements View.OnClickListener {
    public final RatingFragment fragment;

    @Override
    public final void onClick(View view) {
        // Same threshold as the rating bar: above 3 stars, mark as rated, reset the counter and
        // open the store. dismiss runs in every case.
        if (fragment.binding.ratingBar.getRating() > 3.0F) {
            PrefsUtils.putInt("PREFS_RATE_IS_CLICKED", 1);
            PrefsUtils.putInt("PREFS_RATE_COUNTER", 0);
            RedirectUtils.toPlayStore(fragment.requireContext());
        }
        fragment.dismiss();
    }

    public RateAppClickListener(RatingFragment fragment) {
        this.fragment = fragment;
    }
}
