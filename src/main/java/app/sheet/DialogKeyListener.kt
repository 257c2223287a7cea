/*
 * Dialog key listener that handles no keys; onKey returns false, so every event passes through.
 */
package app.sheet

import android.content.DialogInterface
import android.view.KeyEvent

class DialogKeyListener(private val fragment: MusicSheetFragment) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

}
