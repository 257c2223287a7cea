package app.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import app.binding.DialogCreatePlaylistBinding
import app.sheet.MusicDialogFragment
import com.animemusic.nightcore.anime.R

class CreatePlaylistDialogFragment : MusicDialogFragment() {

    lateinit var binding: DialogCreatePlaylistBinding

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_create_playlist, container, false)
            binding = DialogCreatePlaylistBinding.bind(view)
            // Touches on the dialog window's decor view go to OutsideTouchListener; both dialog
            // and window must be non-null here or this throws.
            dialog!!.window!!.decorView.setOnTouchListener(
                OutsideTouchListener (
                    this
                )
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_FORCED)
        binding.etPlaylistName.requestFocus()
        binding.tvOk.setOnClickListener(
            CreatePlaylistClickListener (
                this
            )
        )
        binding.tvCancel.setOnClickListener(
            DismissClickListener (
                this
            )
        )
    }
}
