/*
 * Supplies the discover row's layout, binding, tap listener and search text to PlaylistRowView,
 * which keeps the cards and fetches them later.
 */
package androidx.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.TitleListBinding
import app.track.DiscoverItemClickListener
import com.animemusic.nightcore.anime.R

/**
 * Home row of discover playlists from the server, shown as a horizontal list. A tap opens the
 * playlist in PlaylistFragment.
 */
class DiscoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE,
) : PlaylistRowView(context, attrs, defStyleAttr) {

    private val binding: TitleListBinding

    init {
        // Inflated without attaching, so the returned view is the layout's own root, which the
        // cast below needs; addView then attaches it.
        val view = LayoutInflater.from(context).inflate(R.layout.view_discover, this, false)
        binding = TitleListBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.clDiscover),
            view.findViewById(R.id.rvDiscover),
            view.findViewById(R.id.tvTitle),
        )
        addView(binding.root)
        adapter.setOnItemClickListener(DiscoverItemClickListener(this))
        // Only records the recycler and the query; the fetch waits until AnimeAdapter calls
        // loadData.
        showPlaylists(binding.recyclerView, "anime discover")
    }
}
