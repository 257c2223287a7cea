package app.ui

import android.view.View

/**
 * The back button of a local playlist: closes the sheet.
 */
class BackClickListener(private val thisFragment: PlaylistDetailFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        thisFragment.dismiss()
    }
}
