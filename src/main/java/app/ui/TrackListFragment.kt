/*
 * Shows a pageable list of tracks in a sheet, filled from a SearchRequest. onCreate builds the
 * LoadMoreTrackAdapter over tracks and sets its click listeners and load-more footer. onCreateView
 * inflates the binding. onViewCreated fires the first request and attaches the list. The
 * isLoadMore flag tells a page load apart from a refresh, and replies are handled by
 * TrackListResponseListener.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.LoadMoreTrackAdapter
import app.binding.PlaylistFragmentBinding
import app.model.TrackModel
import app.request.SearchRequest
import app.sheet.MusicSheetFragment
import com.animemusic.nightcore.anime.R
import app.adapter.onItemChildClickListener
import app.adapter.onItemClickListener

class TrackListFragment : MusicSheetFragment() {

    @JvmField
    var tracks = ArrayList<TrackModel>()

    @JvmField
    var adapter: LoadMoreTrackAdapter? = null

    var searchRequest: SearchRequest? = null

    @JvmField
    var isLoadMore = false

    lateinit var binding: PlaylistFragmentBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is given the tracks list itself, so it must exist before onViewCreated
        // attaches it to the RecyclerView.
        adapter =  LoadMoreTrackAdapter(
            tracks,

        )
        adapter!!.addChildClickViewIds(R.id.ivMore)
        adapter!!.onItemClickListener =
            TrackListItemClickListener(this)
        adapter!!.onItemChildClickListener =
            MoreMenuItemClickListener(this)
        // The load-more view and listener are set up before setEnableLoadMore(true) turns paging on.
        adapter!!.loadMoreModule.loadMoreView = TrackListLoadMoreView()
        // With auto load turned off, reaching the footer does not request the next page by itself.
        adapter!!.loadMoreModule.isAutoLoadMore = false
        adapter!!.loadMoreModule.setOnLoadMoreListener(LoadMoreListener(this))
        adapter!!.loadMoreModule.isEnableLoadMore = true
        // refreshTracks reaches the request through ?., so it sends nothing while this is still
        // null.
        searchRequest = SearchRequest()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PlaylistFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun refreshTracks(){
        // This sets the spinner to the opposite of the isLoadMore flag. It uses binding, so it may
        // only be called after onCreateView.
        binding.refreshLayout.isRefreshing = !isLoadMore
        // This sets the query, type and callback on searchRequest, then sends the request.
        searchRequest?.apply {
            // Every call uses the same fixed query and type, and sets a fresh callback. A refresh
            // and a page load therefore differ only through isLoadMore.
            setQuery("anime music live")
            type = 2
            callback = TrackListResponseListener(this@TrackListFragment)
            execute(callback)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // isLoadMore starts false, so this first call sets isRefreshing to true and shows the
        // spinner.
        refreshTracks()
        binding.backImage.setOnClickListener(DialogDismissClickListener(this))
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
    }
}
