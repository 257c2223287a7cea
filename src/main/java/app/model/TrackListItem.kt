package app.model

/**
 * The library's name for its list rows (app.item.TrackListItem).
 */
typealias TrackListItem = app.item.TrackListItem
