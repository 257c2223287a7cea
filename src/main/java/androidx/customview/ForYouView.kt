/*
 * Wires the for-you row into PlaylistRowView: its own layout with a caption and a title, a tap
 * listener, and the search text used when the row loads.
 */
package androidx.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.TitleListItemBinding
import app.track.ForYouItemClickListener
import com.animemusic.nightcore.anime.R

/**
 * Home row of "for you" playlists from the server, shown as a horizontal list. A tap opens the
 * playlist in PlaylistFragment.
 */
class ForYouView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE,
) : PlaylistRowView(context, attrs, defStyleAttr) {

    private val binding: TitleListItemBinding

    init {
        // attachToRoot is false, so inflate returns the layout root rather than this view; the
        // root is then added with addView.
        val view = LayoutInflater.from(context).inflate(R.layout.view_for_you, this, false)
        binding = TitleListItemBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.clForYou),
            view.findViewById(R.id.rvForYou),
            view.findViewById(R.id.tvCaption),
            view.findViewById(R.id.tvTitle),
        )
        addView(binding.root)
        // adapter already exists here, because the base class initializes its properties before
        // this subclass's init block runs.
        adapter.setOnItemClickListener(ForYouItemClickListener(this))
        showPlaylists(binding.recyclerView, "anime for you")
    }
}
