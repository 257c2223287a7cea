/*
 * Base of the home playlist rows. It owns the card list and the adapter; a subclass's init passes
 * a recycler and a query through showPlaylists. Later, loadData sends a type 3 search with that
 * query, and a successful response replaces the cards. gotoPlaylistDetail shows PlaylistFragment
 * with the chosen playlist in its arguments.
 */
package androidx.customview

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.PlaylistModel
import app.request.SearchRequest
import app.ui.PlaylistFragment

/**
 * A home row of playlists from the server, shown as a horizontal list: DiscoverView, ForYouView,
 * GenresView and TrendingView. Each row brings its layout, its query and its item click
 * listener; a tap opens the playlist in PlaylistFragment.
 */
abstract class PlaylistRowView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : FrameLayout(context, attrs, defStyleAttr) {

    @JvmField
    val dataList = ArrayList<PlaylistModel>()

    /**
     * The adapter copies dataList when it is built, so the two lists are separate; loadData hands
     * dataList to setList to bring the adapter up to date.
     */
    val adapter = PlaylistCardAdapter(dataList)

    /**
     * Empty until showPlaylists runs; a loadData call before then searches for the empty string.
     */
    private var query = ""

    /** Shows the cards in [recyclerView]; [loadData] fills them with the playlists found for [query]. */
    protected fun showPlaylists(recyclerView: RecyclerView, query: String) {
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
        this.query = query
    }

    /** Asks the server for the row's playlists; AnimeAdapter calls it each time it binds the row. */
    fun loadData() {
        val request = SearchRequest()
        request.setQuery(query)
        // Type 3 is what every playlist row sends; the track views send 2.
        request.setType(3)
        request.execute { response ->
            val searchResponse = response as SearchRequest.SearchResponse
            // A failed request leaves the row as it is.
            if (searchResponse.status == 0) {
                // The list is replaced, not appended to, so each bind shows only the latest
                // results.
                dataList.clear()
                dataList.addAll(searchResponse.playlists)
                adapter.setList(dataList)
            }
        }
    }

    fun gotoPlaylistDetail(playlist: PlaylistModel) {
        val bundle = Bundle()
        bundle.putParcelable("EXTRAS_PLAYLIST_MODEL", playlist)
        // The cast needs the view's context to be an AppCompatActivity itself; any other context
        // throws ClassCastException here.
        PlaylistFragment().apply { arguments = bundle }
            .show((context as AppCompatActivity).supportFragmentManager, "javaClass")
    }

    companion object {
        /**
         * Passed as defStyleAttr by the subclasses' constructors; 0 means no default style
         * attribute.
         */
        const val DEFAULT_STYLE = 0
    }
}
