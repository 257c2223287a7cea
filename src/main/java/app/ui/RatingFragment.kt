/*
 * Rating prompt shown as a dialog. showIfNeeded decides from two preference values whether to show
 * it; onCreateView builds the binding by hand and fails with the name of the first missing view;
 * onViewCreated wires dismissal, the rating bar and a rate button that starts disabled.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.utils.DateTimeUtils
import androidx.core.utils.PrefsUtils
import androidx.fragment.app.FragmentManager
import app.binding.RatingItemBinding
import app.sheet.MusicDialogFragment
import com.animemusic.nightcore.anime.R

/**
 * Rating prompt shown as a dialog. Each time its view is created it stores the current time under
 * PREFS_RATE_TRACKING_DATE.
 */
class RatingFragment : MusicDialogFragment(){

    /**
     * Static entry point, called with the fragment manager that should host the dialog.
     */
    companion object{
        /**
         * Counts app starts in PREFS_RATE_COUNTER and, from the third one on, shows the prompt
         * until the user has gone to the store from it (PREFS_RATE_IS_CLICKED).
         */
        fun showIfNeeded(fragmentManager: FragmentManager) {
            // Incremented and saved on every call, even after the prompt stops showing; e.g. a
            // stored 2 becomes 3, which shows the dialog.
            val counter = PrefsUtils.getInt("PREFS_RATE_COUNTER", 0) + 1
            PrefsUtils.putInt("PREFS_RATE_COUNTER", counter)
            // Any nonzero PREFS_RATE_IS_CLICKED keeps the prompt hidden for good, since nothing
            // here resets it.
            if (counter >= 3 && PrefsUtils.getInt("PREFS_RATE_IS_CLICKED", 0) == 0) {
                // The tag lets the fragment manager find this dialog later by name.
                RatingFragment().show(fragmentManager, "RatingFragment")
            }
        }
    }

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RatingItemBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the fragment adds the returned view itself.
        val view = inflater.inflate(R.layout.fragment_dialog_rate, container, false)
        // Views are looked up one by one; a missing one fails with its resource name
        var missingId = R.id.dialogView
        val dialogView = view.findViewById<ConstraintLayout>(R.id.dialogView)
        if (dialogView != null) {
            missingId = R.id.ivLogo
            val ivLogo = view.findViewById<ImageView>(R.id.ivLogo)
            if (ivLogo != null) {
                missingId = R.id.ivWeGet
                val ivWeGet = view.findViewById<ImageView>(R.id.ivWeGet)
                if (ivWeGet != null) {
                    // The cast throws ClassCastException if the layout root is not a
                    // ConstraintLayout, even when every lookup succeeded.
                    val root = view as ConstraintLayout
                    missingId = R.id.ratingBar
                    val ratingBar = view.findViewById<RatingBar>(R.id.ratingBar)
                    if (ratingBar != null) {
                        missingId = R.id.tvMessage
                        val tvMessage = view.findViewById<TextView>(R.id.tvMessage)
                        if (tvMessage != null) {
                            missingId = R.id.tvRate
                            val tvRate = view.findViewById<TextView>(R.id.tvRate)
                            if (tvRate != null) {
                                missingId = R.id.tvWeGet
                                val tvWeGet = view.findViewById<TextView>(R.id.tvWeGet)
                                if (tvWeGet != null) {
                                    // The root ConstraintLayout fills two of the binding's slots.
                                    binding = RatingItemBinding(
                                        root, dialogView, ivLogo, ivWeGet, root,
                                        ratingBar, tvMessage, tvRate, tvWeGet
                                    )
                                    // The returned view is the one that was inflated.
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId then names the first view that was
        // not found, with its full resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Runs after onCreateView has set binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The outer background layout gets a DismissClickListener holding this fragment.
        binding.backgroundLayout.setOnClickListener(DismissClickListener(this))
        // Giving the content a listener makes it clickable, so taps inside it stop there and do
        // not reach the dismissing layout.
        binding.contentLayout.setOnClickListener(EmptyClickListener.INSTANCE)
        // The listener holds this fragment, so it can reach binding when the rating changes.
        binding.ratingBar.onRatingBarChangeListener = RatingChangeListener(this)
        // Starts disabled and gray. A disabled view gets no clicks, so RateAppClickListener cannot
        // fire until the button is enabled again.
        binding.rateButton.isEnabled = false
        // The tint is set from code, so the gray look does not depend on the layout's own tint.
        binding.rateButton.backgroundTintList = androidx.core.content.ContextCompat.getColorStateList(requireContext(), R.color.gray)
        // Attached now although the button is disabled; it takes effect once the button is
        // enabled.
        binding.rateButton.setOnClickListener(RateAppClickListener(this))
        // Stored in epoch milliseconds and overwritten on every view creation, including
        // recreation of the same dialog.
        PrefsUtils.putLong("PREFS_RATE_TRACKING_DATE", DateTimeUtils.getCurrentTimeMillis())
    }
}
