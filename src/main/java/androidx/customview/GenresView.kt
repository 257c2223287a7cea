/*
 * Fills PlaylistRowView with the genres layout, the genres tap listener and the search text for
 * genre playlists; the card list and the loading live in the base class.
 */
package androidx.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.TitleListSectionBinding
import app.track.GenresItemClickListener
import com.animemusic.nightcore.anime.R

/**
 * Home row of genre playlists from the server, shown as a horizontal list. A tap opens the
 * playlist in PlaylistFragment.
 */
class GenresView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE,
) : PlaylistRowView(context, attrs, defStyleAttr) {

    private val binding: TitleListSectionBinding

    init {
        // With attachToRoot false, inflate hands back the ConstraintLayout root that the cast
        // expects, instead of this FrameLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.view_genres, this, false)
        binding = TitleListSectionBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.clGenres),
            view.findViewById(R.id.rvGenres),
            view.findViewById(R.id.tvCaption),
            view.findViewById(R.id.tvTitle),
        )
        addView(binding.root)
        adapter.setOnItemClickListener(GenresItemClickListener(this))
        // Nothing is requested yet; the search runs when the row is bound and loadData is called.
        showPlaylists(binding.recyclerView, "anime genres")
    }
}
