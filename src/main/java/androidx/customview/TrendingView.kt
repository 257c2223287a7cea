/*
 * Plugs the trending layout into PlaylistRowView. Unlike the other rows, it registers the card's
 * llPlaylist view and listens for child clicks rather than item clicks.
 */
package androidx.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.RecyclerLayoutBinding
import app.track.TrendingItemClickListener
import com.animemusic.nightcore.anime.R

/**
 * Home row of trending playlists from the server, shown as a horizontal list. A tap opens the
 * playlist in PlaylistFragment.
 */
class TrendingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE,
) : PlaylistRowView(context, attrs, defStyleAttr) {

    private val binding: RecyclerLayoutBinding

    init {
        // Not attached at inflate time, so the returned root can be cast and then added by hand.
        val view = LayoutInflater.from(context).inflate(R.layout.view_trending, this, false)
        binding = RecyclerLayoutBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.rvTrending),
        )
        addView(binding.root)
        // TrendingItemClickListener is a child-click listener: the whole card is the child.
        adapter.addChildClickViewIds(R.id.llPlaylist)
        adapter.setOnItemChildClickListener(TrendingItemClickListener(this))
        // The query stays stored until loadData sends it.
        showPlaylists(binding.recyclerView, "anime trending")
    }
}
