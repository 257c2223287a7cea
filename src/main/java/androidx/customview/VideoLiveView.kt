/*
 * Builds the live row: it inflates the header and the recycler, then creates the card adapter over
 * a copy of dataList. Item taps go to VideoLivePlayClickListener, the ivMore icon to
 * VideoLiveMoreClickListener, and the open button to OpenPlaylistClickListener. loadData sends a
 * type 2 search for "anime live" and hands the response to VideoLiveDataListener together with
 * this view. The row's list and adapter are public fields, so code outside this class can reach
 * them.
 */
package androidx.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageListItemBinding
import app.model.TrackModel
import app.request.SearchRequest
import app.track.OpenPlaylistClickListener
import app.track.VideoLiveDataListener
import app.track.VideoLiveMoreClickListener
import app.track.VideoLivePlayClickListener
import com.animemusic.nightcore.anime.R

/**
 * Home row of live tracks (duration 0, at most 10), shown as a horizontal list. The open button
 * shows them in TrackListFragment.
 */
class VideoLiveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE,
) : FrameLayout(context, attrs, defStyleAttr) {

    @JvmField
    val dataList = ArrayList<TrackModel>()

    /**
     * Nullable by its declared type, but init always assigns it, so it is set once construction
     * ends unless outside code clears it.
     */
    @JvmField
    var adapter: TrackCardAdapter? = null

    private val binding: ImageListItemBinding

    init {
        // Inflated without attaching, so inflate returns the RelativeLayout root that the cast
        // needs; addView attaches it afterwards.
        val view = LayoutInflater.from(context).inflate(R.layout.view_video_live, this, false)
        binding = ImageListItemBinding(
            view as RelativeLayout,
            view.findViewById(R.id.rlHeader),
            view.findViewById(R.id.ivIcon),
            view.findViewById(R.id.ivOpen),
            view.findViewById(R.id.rvLive),
            view.findViewById(R.id.tvTitle),
        )
        addView(binding.root)
        adapter = TrackCardAdapter(dataList).apply {
            // BRVAH reports child clicks only for ids registered here, so this line is what lets
            // the ivMore icon reach VideoLiveMoreClickListener.
            addChildClickViewIds(R.id.ivMore)
            // this@VideoLiveView names the row; inside apply a plain this would be the adapter.
            setOnItemClickListener(VideoLivePlayClickListener(this@VideoLiveView))
            setOnItemChildClickListener(VideoLiveMoreClickListener(context, this@VideoLiveView))
        }
        binding.openButton.setOnClickListener(OpenPlaylistClickListener(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
    }

    /** Asks the server for the live tracks; AnimeAdapter calls it each time it binds the row. */
    fun loadData() {
        SearchRequest().apply {
            setQuery("anime live")
            setType(2)
            // The response goes only to VideoLiveDataListener; nothing in this method touches
            // dataList or the adapter.
            execute(VideoLiveDataListener(this@VideoLiveView))
        }
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
