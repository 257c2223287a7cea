/*
 * On show, stretches the bottom sheet container to the full screen height and sets it to expanded,
 * so the sheet opens fully instead of peeking.
 */
package app.sheet

import android.content.DialogInterface
import android.widget.FrameLayout
import androidx.core.utils.SystemUtils
import com.animemusic.nightcore.anime.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ShowSheetListener(private val fragment: MusicSheetFragment) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        // The cast holds because MusicSheetFragment.onCreateDialog creates a BottomSheetDialog for
        // this listener.
        val dialog = dialogInterface as BottomSheetDialog
        val sheet: FrameLayout? = dialog.findViewById(R.id.design_bottom_sheet)
        // Without the Material container id, the sheet stays as it is.
        if (sheet != null) {
            val behavior = BottomSheetBehavior.from(sheet)
            val params = sheet.layoutParams
            params.height = SystemUtils.getScreenHeight(this.fragment.requireContext())
            sheet.layoutParams = params
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
