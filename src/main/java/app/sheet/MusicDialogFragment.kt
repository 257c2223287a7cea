/*
 * Full-width, transparent dialog that dismisses itself when the system closes dialogs for Home or
 * Recents, and otherwise shows an interstitial ad when dismissed. onViewCreated registers the
 * close receiver, preloads an ad and clears homeKeyPressed. The receiver sets that flag before
 * dismissing, and onDismiss reads it to choose whether to show the ad. onDestroyView unregisters
 * the receiver. The view model is scoped to this fragment's own viewModelStore, not the
 * activity's.
 */
package app.sheet

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.music.viewmodel.MusicViewModel
import com.mediation.ads.AdManager

open class MusicDialogFragment : DialogFragment() {
    /**
     * Set true only by the receiver, and reset in onViewCreated so each new view starts with the
     * ad enabled.
     */
    private var homeKeyPressed = false;

    val viewModel: MusicViewModel by lazy {
        val application = requireActivity().application
        val factory = MusicViewModel.MusicViewModelFactory(application)
        ViewModelProvider(viewModelStore, factory).get(MusicViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so full width, wrap-content height and the transparent background
        // are applied again each time.
        val params: WindowManager.LayoutParams = dialog!!.window!!.getAttributes()
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window!!.setAttributes(params)
    }

    private val closeDialogReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
                val reason = intent.getStringExtra("reason")
                if (reason != null) {
                    if (reason == "homekey" || reason == "recentapps") {
                        // Set before dismiss so that a dismissal started from here skips the ad.
                        homeKeyPressed = true
                        dismiss()
                    }
                }
            }
        }
    }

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
            // Registered on the activity, so onDestroyView must unregister it through the activity
            // as well.
            context.registerReceiver(closeDialogReceiver, intentFilter)

            AdManager.get()?.loadInterstitialAd(context)
        }
        this.homeKeyPressed = false;
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        if (!this.homeKeyPressed) {
            activity?.also { context ->
                AdManager.get()?.showInterstitialAd(context)
            }
        }
    }
}
