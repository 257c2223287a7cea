package app.item

/**
 * The playlist screen's name for the playlist it shows (app.model.PlaylistModel).
 */
typealias PlaylistItem = app.model.PlaylistModel
