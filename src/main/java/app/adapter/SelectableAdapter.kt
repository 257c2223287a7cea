package app.adapter

import app.item.TrackListItem
import com.animemusic.nightcore.anime.R

/**
 * The add-to-playlist list: type 1 is the "create new playlist" row, type 2 a playlist with its
 * check box.
 */
class SelectableAdapter(items: MutableList<TrackListItem>) : PlaylistAdapter(items, R.layout.item_select_playlist)
