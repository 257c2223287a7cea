/*
 * Drives SearchFragment inside the launched main activity: typing and suggestions, submitting with
 * the keyboard action, results, the recent-search list kept in preferences, a result's menu and
 * paging through a footer row. Every test starts with an empty recent list. Requests answer
 * asynchronously, so most steps wait with AppHost.waitUntil for the refresh spinner or the rows to
 * settle. The row helper measures and lays out the RecyclerView by hand so view holders exist
 * without a drawn window, and rows reads recent entries and results from the same adapter.
 */
package com.animemusic.nightcore.anime

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.MainActivity
import androidx.core.utils.PrefsUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import app.model.SuggestionItem
import app.model.TrackModel
import app.ui.SearchFragment
import app.ui.SearchRefreshListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/** Search, and the rules of the recent list and of paging. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @Before
    fun setUp() {
        AppHost.start()
        // Clears the stored recent searches so one test's entries do not leak into the next.
        recent(emptyList())
    }

    @After
    fun tearDown() = AppHost.stop()

    @Test
    fun searchFromTheBoxListsResultsKeepsTheQueryAndPlaysATappedResult() {
        val fragment = openSearch()
        val box = fragment.binding.searchInput

        // A blank query sends nothing: no spinner, and nothing is answered or recorded.
        box.setText("  ")
        // Calls the editor action as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The spinner is off right after the action, which shows that no request was started.
        assertFalse(fragment.binding.refreshLayout.isRefreshing)

        // Typing shows the server's suggestions for "<text> anime".
        box.setText("sakura")
        val expected = listOf("Sakura Nightcore Mix", "Sakura Cafe Live Radio", "Sakura Rain Acoustic", "Sakura Season Genres")
        // Suggestions arrive asynchronously, so the adapter is polled until it holds the expected
        // list.
        AppHost.waitUntil { suggestions(fragment) == expected }
        assertTrue(box.isPopupShowing)

        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppHost.waitUntil { !fragment.binding.refreshLayout.isRefreshing }
        assertEquals(listOf("tk01", "tk18", "tk34"), rows(fragment))
        assertEquals(listOf("sakura"), recent())

        // A tapped result plays the results from it.
        val played = ArrayList<Intent>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { played.add(intent) }
        }
        val broadcasts = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
        broadcasts.registerReceiver(receiver, IntentFilter("NOTIFY_PLAY_MUSIC"))
        // Row 1 is tk18; the broadcast carries the whole result list and position 1, so playback
        // starts there.
        row(fragment.binding.recyclerView, 1).performClick()
        idle()
        // Unregistered right away so the receiver does not outlive this step.
        broadcasts.unregisterReceiver(receiver)
        assertEquals(1, played.size)
        assertEquals(listOf("tk01", "tk18", "tk34"),
            played[0].getParcelableArrayListExtra<TrackModel>("EXTRAS_TRACK_LIST")!!.map { it.trackId })
        assertEquals(1, played[0].getIntExtra("EXTRAS_TRACK_POSITION", -1))

        // A result's menu has no delete; share sends that result's watch link.
        row(fragment.binding.recyclerView, 1).findViewById<View>(R.id.ivMore).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        assertFalse(menu.menu.findItem(R.id.miDelete).isVisible)
        // Calls the menu's listener directly with the share item.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.miShare))
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // Only the end of the shared text is checked: the watch link for tk18.
        assertTrue(text, text.endsWith("https://www.youtube.com/watch?v=tk18"))

        // The clear button empties the box and shows the recent list; a row's clear icon removes it.
        fragment.binding.clearButton.performClick()
        idle()
        assertEquals("", box.text.toString())
        // With the box empty, the adapter shows the recent entries, here the one saved search.
        assertEquals(listOf("sakura"), rows(fragment))
        // Tapping the recent entry searches it again; the suggestions its text asked for do not cover the results.
        row(fragment.binding.recyclerView, 0).performClick()
        AppHost.waitUntil { rows(fragment) == listOf("tk01", "tk18", "tk34") }
        val settle = System.currentTimeMillis() + 1500
        // Waits 1.5 seconds of wall time so that a late suggestion answer would have had time to
        // open the popup before the check.
        AppHost.waitUntil { System.currentTimeMillis() > settle }
        assertFalse(box.isPopupShowing)
        fragment.binding.clearButton.performClick()
        idle()
        // Row 0's clear icon removes the entry from preferences and from the list.
        row(fragment.binding.recyclerView, 0).findViewById<View>(R.id.ivClear).performClick()
        idle()
        assertEquals(emptyList<String>(), recent())
        assertEquals(emptyList<Any>(), rows(fragment))
    }

    @Test
    fun recentListKeepsTheNewest25WithoutDuplicates() {
        val stored = (1..24).map { "s%02d".format(it) }
        // 24 stored entries, one below the limit of 25.
        recent(stored)
        val fragment = openSearch()

        // Searching for an entry already in the list changes nothing: s10 keeps its place and is
        // not moved to the front.
        search(fragment, "s10")
        assertEquals(stored, recent())
        // A new query goes to the front, which brings the list to the limit of 25.
        search(fragment, "sakura")
        assertEquals(listOf("sakura") + stored, recent())
        // Another new query pushes out the oldest entry, s24, to stay at 25.
        search(fragment, "piano")
        assertEquals(listOf("piano", "sakura") + stored.dropLast(1), recent())
        // s05 is already listed, so the list is unchanged.
        search(fragment, "s05")
        assertEquals(listOf("piano", "sakura") + stored.dropLast(1), recent())
    }

    @Test
    fun loadMoreAppendsTheNextPage() {
        val fragment = openSearch()
        search(fragment, "anime")
        assertEquals((1..10).map { "tk%02d".format(it) }, rows(fragment))

        // The footer (tap to load, auto load is off) appends page after page.
        for (pages in 2..3) {
            val rv = fragment.binding.recyclerView
            // The last adapter position is the footer row; each tap on it asks for the next page
            // and adds 10 tracks.
            row(rv, rv.adapter!!.itemCount - 1).performClick()
            AppHost.waitUntil { rows(fragment).size == pages * 10 }
        }
        assertEquals((1..30).map { "tk%02d".format(it) }, rows(fragment))
        // The fragment's own track list matches the rows shown.
        assertEquals(rows(fragment), fragment.tracks.map { it.trackId })

        // A search from the box after load-more, and a pull to refresh, start again from the first page.
        search(fragment, "anime")
        assertEquals((1..10).map { "tk%02d".format(it) }, rows(fragment))
        // Calls the refresh listener directly, as a pull gesture would.
        SearchRefreshListener(fragment).onRefresh()
        AppHost.waitUntil { !fragment.binding.refreshLayout.isRefreshing }
        assertEquals((1..10).map { "tk%02d".format(it) }, fragment.tracks.map { it.trackId })
    }

    private fun openSearch(): SearchFragment {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
            .findViewById<View>(R.id.navSearch).performClick()
        idle()
        return activity.supportFragmentManager.findFragmentByTag("f1") as SearchFragment
    }

    private fun search(fragment: SearchFragment, text: String) {
        fragment.binding.searchInput.setText(text)
        fragment.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppHost.waitUntil { !fragment.binding.refreshLayout.isRefreshing }
    }

    private fun row(rv: RecyclerView, position: Int): View {
        // A 1080 by 20000 layout is tall enough for 30 results plus the footer;
        // findViewHolderForAdapterPosition returns null for rows that were not laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 20000)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Recent entries as their text, results as their track ids. */
    private fun rows(fragment: SearchFragment): List<Any> =
        fragment.searchHistoryAdapter!!.data.map { (it.value as? TrackModel)?.trackId ?: it.value }

    private fun suggestions(fragment: SearchFragment): List<String> =
        fragment.suggestionAdapter!!.let { adapter -> (0 until adapter.count).map { (adapter.getItem(it) as SuggestionItem).query } }

    /**
     * The same preferences key that setUp clears and the recent-list test seeds.
     */
    private fun recent(): List<String> = PrefsUtils.getJSONArrayString("PREFS_RECENTLY_SEARCH")

    private fun recent(values: List<String>) = PrefsUtils.putJSONArray("PREFS_RECENTLY_SEARCH", JSONArray(values))

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
