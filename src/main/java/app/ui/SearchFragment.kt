/*
 * Search screen where a typed, spoken or picked query ends in performSearch. performSearch shows
 * an interstitial ad, cancels any pending suggestions request, and runs the single SearchRequest,
 * passing the results to RecentSearchObserver. The list shows the history adapter, which onCreate
 * fills with stored recent searches. Its manual load-more footer hands further-page requests to
 * SearchRetryListener. Callers set isLoadMore before calling performSearch, since it decides
 * whether the stored page token is kept or reset. binding exists only after onCreateView, so
 * onViewCreated and every search rely on that order.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.utils.PrefsUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.SearchHistoryAdapter
import app.adapter.SuggestionAdapter
import app.binding.SearchFragmentBinding
import app.item.SearchListItem
import app.model.TrackModel
import app.request.SearchLoader
import app.request.SearchRequest
import app.request.SearchTask
import app.sheet.MusicPlaybackFragment
import com.animemusic.nightcore.anime.R
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mediation.ads.AdManager
import app.adapter.onItemChildClickListener
import app.adapter.onItemClickListener

class SearchFragment : MusicPlaybackFragment() {

    /**
     * Adapter behind the results list; it starts out holding stored recent searches and also owns
     * the load-more footer.
     */
    @JvmField
    var searchHistoryAdapter: SearchHistoryAdapter? = null
    var suggestionAdapter: SuggestionAdapter? = null
    var searchLoader: SearchLoader? = null
    var searchSource: SearchRequest? = null
    @JvmField
    val tracks: ArrayList<TrackModel> = ArrayList()

    /**
     * False makes the next performSearch a fresh search that resets the page token and shows the
     * refresh spinner; true keeps the token so the next page is fetched.
     */
    @JvmField
    var isLoadMore = false
    // The running suggestions request; a newer keystroke cancels it.
    @JvmField
    var searchTask: SearchTask? = null
    var dropdownVisible = false
    lateinit var binding: SearchFragmentBinding
    /**
     * Searches only if the query has a character above a space; otherwise it just stops the
     * spinner and completes a load-more footer left in Loading state.
     */
    fun performSearch(query: String) {
        var isEmptyQuery = true
        // Spaces and control characters count as blank, so "  \t" is treated as empty while " a"
        // is searched.
        for (i in query.indices) {
            if (query[i] > ' ') {
                isEmptyQuery = false
                break
            }
        }
        if (!isEmptyQuery) {
            val activity = activity
            if (activity != null) {
                AdManager.get()?.showInterstitialAd(activity)
            }
            // Only a fresh search shows the pull-to-refresh spinner; a load-more call turns it
            // off.
            binding.refreshLayout.isRefreshing = !isLoadMore
            // Suggestions still on their way would cover the results.
            searchTask?.cancel(true)
            if (searchSource != null) {
                // A fresh search (not a load-more) starts again from the first page.
                if (!isLoadMore) searchSource!!.pageToken = null
                // " anime" is appended unless the query is "anime" itself
                searchSource!!.setQuery(
                    if (!query.equals("anime", ignoreCase = true))
                        "$query anime" else query
                )
                searchSource!!.setType(2)
                // The observer gets the query as typed, e.g. "naruto" rather than the "naruto
                // anime" sent to the request.
                searchSource!!.execute(RecentSearchObserver(this, query))
            }
        } else {
            binding.refreshLayout.isRefreshing = false
            if (searchHistoryAdapter != null) {
                if (searchHistoryAdapter!!.loadMoreModule.loadMoreStatus == LoadMoreStatus.Loading)
                    searchHistoryAdapter!!.loadMoreModule.loadMoreComplete()
            }
        }
    }

    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment is started. A cancelled result or an empty match list does nothing.
     */
    val speechLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
               // An OK result without an intent throws here.
               val intent =  result.data!!
                    val matches = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                if (matches != null && matches.size > 0) {
                    var searchWrd: String? = matches[0]
                    if (!TextUtils.isEmpty(searchWrd)) {
                        // Only the first, lowercased match is used, e.g. "Naruto Opening" becomes
                        // "naruto opening".
                        searchWrd = searchWrd!!.lowercase()


                        binding.searchInput.setText(searchWrd)
                        binding.searchInput.dismissDropDown()
                        // Cleared so the spoken query starts from the first page instead of
                        // appending to the previous results.
                        isLoadMore = false
                        performSearch(searchWrd)


                    }
                }
            }
        }

    /**
     * Sets up the history adapter with stored recent searches, child clicks on the more and clear
     * icons, and a manual load-more footer, then creates the one SearchRequest reused by every
     * search.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchHistoryAdapter = SearchHistoryAdapter(loadRecentSearches())
        searchHistoryAdapter!!.addChildClickViewIds(R.id.ivMore)
        searchHistoryAdapter!!.addChildClickViewIds(R.id.ivClear)

        searchHistoryAdapter!!.onItemChildClickListener = RecentSearchItemClickListener(this@SearchFragment)
        searchHistoryAdapter!!.onItemClickListener = SearchItemClickListener(this@SearchFragment)
        searchHistoryAdapter!!.loadMoreModule.loadMoreView = SearchLoadMoreView()
        // With auto load-more off, reaching the end of the list does not request the next page by
        // itself.
        searchHistoryAdapter!!.loadMoreModule.isAutoLoadMore = false
        searchHistoryAdapter!!.loadMoreModule.setOnLoadMoreListener(SearchRetryListener(this@SearchFragment))
        searchHistoryAdapter!!.loadMoreModule.isEnableLoadMore = true

        searchSource = SearchRequest()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_search, container, false)
        // Views are looked up one by one; a missing one fails with its resource name
        var missingId = R.id.autoCompleteSearch
        val autoCompleteSearch = view.findViewById<AutoCompleteTextView>(R.id.autoCompleteSearch)
        if (autoCompleteSearch != null) {
            missingId = R.id.cvSearch
            val cvSearch = view.findViewById<CardView>(R.id.cvSearch)
            if (cvSearch != null) {
                missingId = R.id.emptyView
                val emptyView = view.findViewById<View>(R.id.emptyView)
                if (emptyView != null) {
                    missingId = R.id.ivByVoice
                    val ivByVoice = view.findViewById<ImageView>(R.id.ivByVoice)
                    if (ivByVoice != null) {
                        missingId = R.id.ivCancel
                        val ivCancel = view.findViewById<ImageView>(R.id.ivCancel)
                        if (ivCancel != null) {
                            missingId = R.id.ivSearch
                            val ivSearch = view.findViewById<ImageView>(R.id.ivSearch)
                            if (ivSearch != null) {
                                missingId = R.id.rvSearch
                                val rvSearch = view.findViewById<RecyclerView>(R.id.rvSearch)
                                if (rvSearch != null) {
                                    missingId = R.id.srlReload
                                    val srlReload = view.findViewById<SwipeRefreshLayout>(R.id.srlReload)
                                    if (srlReload != null) {
                                        // The cast throws ClassCastException if the layout's root
                                        // is any other view type.
                                        val root = view as ConstraintLayout
                                        binding = SearchFragmentBinding(
                                            root, autoCompleteSearch, cvSearch, emptyView,
                                            ivByVoice, ivCancel, ivSearch, rvSearch, srlReload
                                        )
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that view's id, e.g.
        // R.id.ivCancel if the four views before it were found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Sets the adapter's empty layout on every resume and loads an interstitial ad for the
     * activity, which performSearch later asks AdManager to show.
     */
    override fun onResume() {
        super.onResume()
        if (searchHistoryAdapter != null) {
            searchHistoryAdapter!!.setEmptyView(R.layout.layout_search_empty_view)
        }
        activity?.let {
            AdManager.get()?.loadInterstitialAd(it)
        }

    }

    /**
     * Connects the clear and voice buttons, the search box's typing, editor actions and suggestion
     * picks, and pull-to-refresh to their listeners, then puts the history adapter into the list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.clearButton.setOnClickListener(ClearSearchClickListener(this))
        binding.voiceButton.setOnClickListener (VoiceSearchClickListener(this))

        suggestionAdapter = SuggestionAdapter(requireContext())
        // The suggestions adapter feeds only the search box's dropdown, separate from the history
        // adapter shown in the list.
        binding.searchInput.setAdapter(suggestionAdapter)
        binding.searchInput.addTextChangedListener(
            SearchTextWatcher(this)
        )
        binding.searchInput.setOnEditorActionListener(
            SearchEditorActionListener(this)
        )
        binding.searchInput.onItemClickListener = SuggestionClickListener(this@SearchFragment)

        binding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorAccent))
        binding.refreshLayout.setOnRefreshListener(
            SearchRefreshListener(this)
        )

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // Item changes won't resize the RecyclerView itself, so it can skip a full relayout when
        // the adapter changes.
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = searchHistoryAdapter


    }



    /**
     * Wraps each string stored under the recent-search preference key in a SearchListItem, keeping
     * the stored order; nothing stored gives an empty list.
     */
    fun loadRecentSearches(): ArrayList<SearchListItem> {
        val values = PrefsUtils.getJSONArrayString("PREFS_RECENTLY_SEARCH")
        val recentSearchItems = ArrayList<SearchListItem>()
        for (value in values) {
            recentSearchItems.add(SearchListItem(1, value))
        }
        return recentSearchItems
    }

    /**
     * Load-more footer: one inflated layout holding a child view for each footer state (loading,
     * complete, end, fail), which the load-more module shows or hides.
     */
    class SearchLoadMoreView: BaseLoadMoreView(){
        override fun getRootView(viewGroup: ViewGroup): View {
            return LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_search_load_more_view, viewGroup, false)
        }

        override fun getLoadingView(baseViewHolder: BaseViewHolder): View {
            return baseViewHolder.getView(R.id.load_more_loading_view)
        }

        override fun getLoadComplete(baseViewHolder: BaseViewHolder): View {
            return baseViewHolder.getView(R.id.load_more_load_complete_view)
        }

        override fun getLoadEndView(baseViewHolder: BaseViewHolder): View {
            return baseViewHolder.getView(R.id.load_more_load_end_view)
        }

        override fun getLoadFailView(baseViewHolder: BaseViewHolder): View {
            return baseViewHolder.getView(R.id.load_more_load_fail_view)
        }

    }
}
