/*
 * Shows the tracks of one playlist passed in the fragment arguments, fetched through a
 * SearchRequest whose results go to SearchResultsObserver. onCreate reads the playlist, builds the
 * adapter over the shared tracks list with manual load-more, and creates the loader. onViewCreated
 * then starts the first load and attaches the adapter. isLoadMore decides whether loadTracks shows
 * the pull-to-refresh spinner.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.LoadMoreTrackAdapter
import app.binding.PlaylistFragmentBinding
import app.model.PlaylistModel
import app.model.TrackModel
import app.request.SearchRequest
import app.sheet.MusicSheetFragment
import com.animemusic.nightcore.anime.R

class PlaylistFragment : MusicSheetFragment() {

    @JvmField
    var tracks: ArrayList<TrackModel> = ArrayList()
    @JvmField
    var adapter: LoadMoreTrackAdapter? = null
    var playlist: PlaylistModel? = null
    var loader: SearchRequest? = null
    @JvmField
    var isLoadMore = false
    lateinit var binding: PlaylistFragmentBinding

    fun loadTracks() {
        // Example: the first load leaves isLoadMore false, so the spinner is shown. A load-more
        // request sets it true, which hides it.
        binding.refreshLayout.isRefreshing = !isLoadMore
        // loader is created in onCreate. If onCreate has not run, nothing is requested.
        loader?.apply {
            // The playlist's id is sent as the query; the server answers with that playlist's tracks.
            setQuery(playlist?.playlistId)
            setType(2)
            execute(SearchResultsObserver(this@PlaylistFragment))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If arguments or this key is absent, playlist stays null. The query sent is then null
            // and the title text is empty.
            playlist = it.getParcelable("EXTRAS_PLAYLIST_MODEL")
        }
        adapter = LoadMoreTrackAdapter(tracks)
        adapter?.apply {
            addChildClickViewIds(R.id.ivMore)
            setOnItemChildClickListener(MoreMenuClickListener(this@PlaylistFragment))
            setOnItemClickListener(PlaylistTrackClickListener(this@PlaylistFragment))
            // PlaylistLoadMoreView supplies the footer layout and its per-state child views.
            loadMoreModule.loadMoreView = PlaylistLoadMoreView()
            // With auto load-more off, reaching the end of the list does not fetch the next page
            // by itself. The footer has to trigger it.
            loadMoreModule.isAutoLoadMore = false
            loadMoreModule.setOnLoadMoreListener(ReloadAction(this@PlaylistFragment))
            loadMoreModule.isEnableLoadMore = true
        }
        loader = SearchRequest()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = PlaylistFragmentBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the request before the adapter is attached. This is possible because binding was
        // already set in onCreateView.
        loadTracks()
        binding.backImage.setOnClickListener(PlaylistBackClickListener(this))
        binding.titleText.text = playlist?.title
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
