package app.item

/**
 * The search list's rows (SearchListItem) as the row click reads them: type 1 a recent search,
 * type 2 a result track.
 */
typealias SearchMultiItemModel = SearchListItem
