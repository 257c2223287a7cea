package androidx.customview

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.TitleListItemBinding
import app.model.PlaylistModel
import app.playlist.Playlist
import app.request.SearchRequest
import app.track.ForYouItemClickListener
import app.ui.PlaylistFragment
import com.animemusic.nightcore.anime.R

/**
 * Home row of "for you" playlists from the server, shown as a horizontal list. A tap opens the
 * playlist in PlaylistFragment.
 */
class ForYouView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE,
) : FrameLayout(context, attrs, defStyleAttr) {

    @JvmField
    val dataList = ArrayList<PlaylistModel>()

    val adapter = PlaylistCardAdapter(dataList)

    private val binding: TitleListItemBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_for_you, this, false)
        binding = TitleListItemBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.clForYou),
            view.findViewById(R.id.rvForYou),
            view.findViewById(R.id.tvCaption),
            view.findViewById(R.id.tvTitle),
        )
        addView(binding.root)
        adapter.setOnItemClickListener(ForYouItemClickListener(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        val request = SearchRequest()
        request.setQuery("anime for you")
        request.setType(3)
        request.execute { response ->
            val searchResponse = response as SearchRequest.SearchResponse
            // A failed request leaves the row as it is.
            if (searchResponse.status == 0) {
                dataList.clear()
                dataList.addAll(searchResponse.playlists)
                adapter.setList(dataList)
            }
        }
    }

    fun gotoPlaylistDetail(playlist: Playlist) {
        val bundle = Bundle()
        bundle.putParcelable("EXTRAS_PLAYLIST_MODEL", playlist)
        PlaylistFragment().apply { arguments = bundle }
            .show((context as AppCompatActivity).supportFragmentManager, "javaClass")
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
