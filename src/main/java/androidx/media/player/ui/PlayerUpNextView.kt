/*
 * Shows queue items in a vertical list; updateQueue replaces the whole contents and redraws the
 * list. A tap on a row goes to UpNextClickListener, which gets this view.
 */
package androidx.media.player.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.media.player.model.MediaItemModel
import app.model.TrackModel
import app.player.adapter.UpNextAdapter
import app.player.listeners.UpNextClickListener
import com.animemusic.nightcore.anime.R

/**
 * Lists the tracks after the current one. queueItems is the adapter's own list, so a position
 * in the adapter indexes queueItems.
 */
class PlayerUpNextView : FrameLayout {

    @JvmField
    val queueItems = ArrayList<TrackModel>()

    val upNextAdapter = UpNextAdapter(queueItems)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_player_up_next_view, this, false)
        addView(view)
        // The layout's root must be the RecyclerView itself; any other root throws
        // ClassCastException here.
        val recyclerView = view as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = upNextAdapter
        upNextAdapter.setOnItemClickListener(UpNextClickListener(this))
    }

    fun updateQueue(queueList: ArrayList<MediaItemModel>) {
        queueItems.clear()
        // Every queue item must be a TrackModel; another MediaItemModel throws midway, after the
        // old list has already been cleared.
        queueList.forEach { queueItems.add(it as TrackModel) }
        // The list is rebuilt as a whole, so every row is redrawn instead of only the changed
        // ones.
        upNextAdapter.notifyDataSetChanged()
    }
}
