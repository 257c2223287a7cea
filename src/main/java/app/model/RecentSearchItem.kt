package app.model

/**
 * The search screen's name for its recent-search rows (app.item.SearchListItem, type 1).
 */
typealias RecentSearchItem = app.item.SearchListItem
