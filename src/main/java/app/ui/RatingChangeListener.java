/*
 * Keeps the rate button in step with the rating bar: above three stars it is enabled and tinted
 * with the primary color, otherwise it is disabled and gray. Example: 3.5 enables it, while
 * exactly 3.0 leaves it disabled.
 */
package app.ui;

import android.widget.RatingBar;

import androidx.core.content.ContextCompat;

import com.animemusic.nightcore.anime.R;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingFragment fragment;

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean changed) {
        // The rate button is only enabled for ratings above three stars
        int backgroundId = rating > 3.0F ? R.color.tintColorPrimary : R.color.gray;
        fragment.binding.rateButton.setEnabled(rating > 3.0F);
        fragment.binding.rateButton.setBackgroundTintList(ContextCompat.getColorStateList(fragment.requireContext(), backgroundId));
    }

    public RatingChangeListener(RatingFragment fragment) {
        this.fragment = fragment;
    }
}
