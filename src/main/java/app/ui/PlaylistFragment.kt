package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.LoadMoreTrackAdapter
import app.binding.PlaylistFragmentBinding
import app.item.PlaylistItem
import app.model.TrackModel
import app.request.SearchRequest
import app.sheet.MusicSheetFragment
import com.animemusic.nightcore.anime.R

class PlaylistFragment : MusicSheetFragment() {

    var tracks: ArrayList<TrackModel> = ArrayList()
    var adapter: LoadMoreTrackAdapter? = null
    var playlist: PlaylistItem? = null
    var loader: SearchRequest? = null
    var isLoaded = false
    private lateinit var binding: PlaylistFragmentBinding

    fun loadTracks() {
        // The refresh spinner shows only until the first load has completed.
        binding.refreshLayout.isRefreshing = !isLoaded
        // loader is created in J. If J has not run, nothing is requested.
        loader?.apply {
            // The playlist's avatar, not its title, is sent as the query.
            setQuery(playlist?.avatar)
            setType(2)
            execute(SearchResultsObserver(this@PlaylistFragment))
        }
    }

    override fun J(savedInstanceState: Bundle?) {
        super.J(savedInstanceState)
        t_2?.let {
            playlist = it.getParcelable("EXTRAS_PLAYLIST_MODEL")
        }
        adapter = LoadMoreTrackAdapter(tracks)
        adapter?.apply {
            p(R.id.ivMore)
            i = MoreMenuClickListener(this@PlaylistFragment)
            h_3 = ItemClickListener2(this@PlaylistFragment)
            w().i(PlaylistLoadMoreView())
            w().f = false
            w().a = ReloadAction(this@PlaylistFragment)
            w().h(true)
        }
        loader = SearchRequest()
    }

    override fun M(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = PlaylistFragmentBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun c0(view: View, savedInstanceState: Bundle?) {
        super.c0(view, savedInstanceState)
        // Loading starts before the adapter is attached. Any results land in tracks, which the
        // adapter already wraps.
        loadTracks()
        binding.backImage.setOnClickListener(ReloadClickListener(this))
        binding.titleText.text = playlist?.title
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(l0())
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
    }

    override fun O() {
        super.O()
    }
}
