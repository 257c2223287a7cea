package app.adapter.loadmore

/**
 * The app's name for BRVAH's load-more footer view, which the search and track-list footers extend.
 */
typealias BaseLoadMoreView = com.chad.library.adapter.base.loadmore.BaseLoadMoreView
