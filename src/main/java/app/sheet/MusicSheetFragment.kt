package app.sheet

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.model.TrackModel
import app.music.viewmodel.MusicViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mediation.ads.AdManager
import com.animemusic.nightcore.anime.R

/**
 * Bottom sheet that reacts to Home or Recents by calling dismiss, and shows an interstitial ad on any
 * other dismissal.
 */
open class MusicSheetFragment : BottomSheetDialogFragment() {
    private var homeKeyPressed = false

    /**
     * Created on first access, which needs an attached activity. Scoped to this fragment's own
     * store, so other screens get a separate instance.
     */
    val viewModel: MusicViewModel by lazy {
        val application = requireActivity().application
        val factory = MusicViewModel.MusicViewModelFactory(application)
        ViewModelProvider(viewModelStore, factory).get(MusicViewModel::class.java)
    }

    // Set style and theme for DialogFragment
    init {
        // Set style and theme for DialogFragment
        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) Log.d("FragmentManager", "Setting style and theme for DialogFragment $this to $defaultStyle, ${R.style.AppTheme_BottomSheetTheme}")
        setStyle(defaultStyle, R.style.AppTheme_BottomSheetTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(context!!, theme)

        // Intercept onShow method to manipulate the dialog
        dialog.setOnShowListener(ShowSheetListener(this))

        // Intercept onKey method to manipulate the dialog
        dialog.setOnKeyListener(DialogKeyListener(this))

        return dialog
    }

    // Asks the player to start the given tracks, then closes the sheet
    fun playTracks(trackList: ArrayList<TrackModel>, position: Int, shuffle: Boolean) {
        val intent = Intent("NOTIFY_PLAY_MUSIC")
        intent.putParcelableArrayListExtra("EXTRAS_TRACK_LIST", trackList)
        intent.putExtra("EXTRAS_TRACK_POSITION", position)
        intent.putExtra("EXTRAS_TRACK_SHUFFLE", shuffle)
        // The player must listen for this same action and read these three extras keys.
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)

        dismiss()
    }

    private val closeDialogReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only the Home and Recents reasons count. A missing or different reason leaves the
            // sheet as it is.
            if (intent.action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
                val reason = intent.getStringExtra("reason")
                if (reason != null) {
                    if (reason == "homekey" || reason == "recentapps") {
                        // Set before dismiss so that a dismissal started from here already sees it and
                        // skips the ad.
                        homeKeyPressed = true
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * Undoes the registration made in onViewCreated. Both use the activity, so the same context
     * registers and unregisters.
     */
    override fun onDestroyView() {
        super.onDestroyView();
        if (closeDialogReceiver != null) {
            activity?.unregisterReceiver(closeDialogReceiver)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.also { context ->
            val intentFilter = IntentFilter()
            intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
            context.registerReceiver(closeDialogReceiver, intentFilter)

            // Loaded while the sheet is open so an ad can be ready when it is dismissed.
            AdManager.get()?.loadInterstitialAd(context)
        }
        // Reset for every new view so an earlier Home press does not hide the ad on a later
        // showing.
        this.homeKeyPressed = false;
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // No ad is shown when the user left through Home or Recents.
        if (!this.homeKeyPressed) {
            activity?.also { context ->
                AdManager.get()?.showInterstitialAd(context)
            }
        }
    }

    companion object {
        const val defaultStyle = STYLE_NORMAL
    }
}
