/*
 * Shows the paged home track list: a LoadMoreTrackAdapter whose footer loads only when the user
 * asks, fed by one SearchRequest reused across pages. reload sets loadMoreEnabled back to false
 * and starts a fresh request. Each load-more goes through VideoNormalRetryListener, and every
 * response goes to VideoNormalDataListener together with this view. The listeners read and change
 * the list, the adapter and the flag through the public fields.
 */
package androidx.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.LoadMoreTrackAdapter
import app.binding.DividerListBinding
import app.model.TrackModel
import app.request.SearchRequest
import app.track.LoadMoreViewProvider
import app.track.VideoNormalDataListener
import app.track.VideoNormalMoreClickListener
import app.track.VideoNormalPlayClickListener
import app.track.VideoNormalRetryListener
import com.animemusic.nightcore.anime.R

/**
 * Home list of tracks with a duration, paged: the load-more footer asks for the next page,
 * which VideoNormalDataListener appends.
 */
class VideoNormalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE,
) : FrameLayout(context, attrs, defStyleAttr) {

    @JvmField
    val dataList = ArrayList<TrackModel>()

    @JvmField
    var adapter: LoadMoreTrackAdapter? = null

    // Set by VideoNormalRetryListener: from then on responses are appended.
    @JvmField
    var loadMoreEnabled = false

    /**
     * Replaced only by reload; between reloads every loadData call reuses this same object.
     */
    private var request = SearchRequest()

    private val binding: DividerListBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_video_normal, this, false)
        binding = DividerListBinding(
            view as RelativeLayout,
            view.findViewById(R.id.divider),
            view.findViewById(R.id.rvNormal),
            view.findViewById(R.id.tvTitle),
        )
        addView(binding.root)
        adapter = LoadMoreTrackAdapter(dataList).apply {
            addChildClickViewIds(R.id.ivMore)
            setOnItemClickListener(VideoNormalPlayClickListener(this@VideoNormalView))
            setOnItemChildClickListener(VideoNormalMoreClickListener(context, this@VideoNormalView))
            // The footer's look comes from LoadMoreViewProvider.
            loadMoreModule.loadMoreView = LoadMoreViewProvider()
            // With auto load off, reaching the end of the list does not fetch; the footer waits
            // for a tap.
            loadMoreModule.isAutoLoadMore = false
            // The retry listener receives this view, so a footer tap can reach loadMoreEnabled and
            // loadData.
            loadMoreModule.setOnLoadMoreListener(VideoNormalRetryListener(this@VideoNormalView))
            loadMoreModule.isEnableLoadMore = true
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // With nested scrolling off, the list does not scroll on its own inside the home list that
        // holds it.
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = adapter
    }

    /** The first page again, replacing the list; AnimeAdapter calls it each time it binds the row. */
    fun reload() {
        // Cleared first, so the response to the fresh first page is not treated as a page to
        // append.
        loadMoreEnabled = false
        // A new object starts from the first page again instead of continuing the old paging.
        request = SearchRequest()
        loadData()
    }

    fun loadData() {
        // The same query each time, so the request goes on with its next page.
        request.setQuery("anime")
        request.setType(2)
        request.execute(VideoNormalDataListener(this))
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
