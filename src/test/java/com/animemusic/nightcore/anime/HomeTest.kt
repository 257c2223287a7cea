/*
 * Runs MainActivity under Robolectric against the server AppHost starts and checks the home rows,
 * their load-more footers, pull-to-refresh, playback, the per-track menu, the playlist sheet and
 * the live list sheet. Playback is seen through NOTIFY_PLAY_MUSIC local broadcasts that a receiver
 * collects. Rows are found by laying out the whole home list and searching its views, and answers
 * from other threads are awaited with AppHost.waitUntil.
 */
package com.animemusic.nightcore.anime

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.activity.MainActivity
import androidx.customview.DiscoverView
import androidx.customview.VideoLiveView
import androidx.customview.VideoNormalView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.BaseResponse
import app.model.TrackModel
import app.request.SearchRequest
import app.track.VideoLiveDataListener
import app.ui.PlaylistFragment
import app.ui.SelectTracksFragment
import app.ui.TrackListFragment
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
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

/** The home rows, the live list (TrackListFragment) and online playlists. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Holds every play broadcast received during one test, in order; assertPlayed reads the
     * newest.
     */
    private val played = ArrayList<Intent>()
    private val player = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            played.add(intent)
        }
    }

    /**
     * The server and service binding must exist before the activity launches, and the receiver is
     * registered before any tap so no play broadcast is missed.
     */
    @Before
    fun setUp() {
        AppHost.start()
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
            .registerReceiver(player, IntentFilter("NOTIFY_PLAY_MUSIC"))
    }

    @After
    fun tearDown() = AppHost.stop()

    private fun launch(): MainActivity {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        return Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lays the whole list out, as scrolling through it would. */
    private fun RecyclerView.layoutAll(): RecyclerView {
        // UNSPECIFIED lets the list grow to fit every row, so every position gets a bound view
        // holder, not only those that would fit on a screen.
        val any = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        measure(any, any)
        layout(0, 0, measuredWidth, measuredHeight)
        return this
    }

    private fun RecyclerView.tap(position: Int) {
        layoutAll().findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** The load-more footer is the last row. */
    private fun RecyclerView.tapFooter() = tap(adapter!!.itemCount - 1)

    /**
     * Searches depth-first from this view, checking itself first, and returns the first view of
     * the given type or null.
     */
    private fun <T : View> View.find(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    /**
     * The home rows are custom views inside rvAnime; each test expects one view of each type, and
     * !! fails the test if a row is absent.
     */
    private inline fun <reified T : View> MainActivity.homeRow(): T =
        findViewById<RecyclerView>(R.id.rvAnime).layoutAll().find(T::class.java)!!

    private fun ids(tracks: List<TrackModel>) = tracks.map { it.trackId }

    /**
     * Checks the newest play broadcast for the same track ids in the same order and for the start
     * position; a missing position extra reads as -1 and fails.
     */
    private fun assertPlayed(tracks: List<TrackModel>, position: Int) {
        val intent = played.last()
        assertEquals(ids(tracks), ids(intent.getParcelableArrayListExtra<TrackModel>("EXTRAS_TRACK_LIST")!!))
        assertEquals(position, intent.getIntExtra("EXTRAS_TRACK_POSITION", -1))
    }

    @Test
    fun homeRowsFillFromTheServerAndTheNormalRowLoadsMore() {
        val activity = launch()
        val live = activity.homeRow<VideoLiveView>()
        val normal = activity.homeRow<VideoNormalView>()
        AppHost.waitUntil { live.dataList.isNotEmpty() && normal.dataList.isNotEmpty() }

        // Before any answer is fed in, the live row already holds the server's live tracks: at
        // most 10, all with duration 0.
        assertTrue(live.dataList.size <= 10 && live.dataList.all { it.duration == 0L })
        assertEquals(live.dataList, live.adapter!!.data)
        // an answer with more than 10 live tracks and a normal one: the row keeps the first 10 live
        val answer = (0..12).map {
            mapOf("type" to "track", "trackId" to "t$it", "view" to "1", "duration" to if (it == 1) 60 else 0)
        }
        // Feeds the answer straight to the live row's listener, with the tracks under array,
        // without going through the network.
        VideoLiveDataListener(live).onResponse(SearchRequest().SearchResponse(BaseResponse(mapOf("array" to answer), null)))
        // Dropping t1, the only track with a nonzero duration, leaves 12 tracks: t0 and t2 to t12.
        // Keeping the first 10 gives t0 and t2 to t10.
        assertEquals(listOf("t0") + (2..10).map { "t$it" }, ids(live.dataList))
        assertEquals(live.dataList, live.adapter!!.data)
        val firstPage = ArrayList(normal.dataList)
        assertTrue(firstPage.all { it.duration > 0 })
        assertEquals(firstPage, normal.adapter!!.data)

        val list = normal.adapter!!.recyclerView
        // The footer tap asks for the next page, and the wait covers the answer arriving on
        // another thread.
        list.tapFooter()
        AppHost.waitUntil { normal.dataList.size > firstPage.size }
        val added = normal.dataList.subList(firstPage.size, normal.dataList.size)
        // The first page stays in front, and the added rows are new normal tracks, none repeated
        // from it.
        assertEquals(firstPage, normal.dataList.subList(0, firstPage.size))
        assertTrue(added.all { it.duration > 0 && it !in firstPage })
        assertEquals(normal.dataList, normal.adapter!!.data)
    }

    @Test
    fun pullToRefreshAsksTheServerAgainAndTheNormalRowStartsFromItsFirstPage() {
        val activity = launch()
        val live = activity.homeRow<VideoLiveView>()
        val discover = activity.homeRow<DiscoverView>()
        val normal = activity.homeRow<VideoNormalView>()
        AppHost.waitUntil { live.dataList.isNotEmpty() && discover.dataList.isNotEmpty() && normal.dataList.isNotEmpty() }
        // A second page is loaded first so that the refresh has something to reset.
        val firstPage = ArrayList(normal.dataList)
        normal.adapter!!.recyclerView.tapFooter()
        AppHost.waitUntil { normal.dataList.size > firstPage.size }
        // emptied here, so that only new answers can fill these rows again
        live.adapter!!.setList(emptyList())
        discover.adapter.setList(emptyList())

        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.srlReload)
        // The refresh listener is private in SwipeRefreshLayout, so it is read by reflection and
        // called as a swipe would call it.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        activity.findViewById<RecyclerView>(R.id.rvAnime).layoutAll()
        AppHost.waitUntil { live.dataList.isNotEmpty() && discover.dataList.isNotEmpty() && normal.dataList.size == firstPage.size }
        // After the refresh the normal row shows exactly the first page again, has load-more off,
        // and the spinner is stopped.
        assertEquals(firstPage, normal.dataList)
        assertEquals(firstPage, normal.adapter!!.data)
        assertFalse(normal.loadMoreEnabled)
        assertFalse(refresh.isRefreshing)
    }

    @Test
    fun tappingATrackPlaysItsRowFromThatTrack() {
        val activity = launch()
        val live = activity.homeRow<VideoLiveView>()
        val normal = activity.homeRow<VideoNormalView>()
        AppHost.waitUntil { live.dataList.size > 1 && normal.dataList.size > 2 }

        // Tapping row 2 plays the normal row's whole list from index 2; the live row is checked
        // the same way at index 1.
        normal.adapter!!.recyclerView.tap(2)
        assertPlayed(normal.dataList, 2)
        live.adapter!!.recyclerView.tap(1)
        assertPlayed(live.dataList, 1)

        // The more button: share sends the track's watch link, options open the add-to-playlist sheet.
        fun menu(): PopupMenu {
            normal.adapter!!.recyclerView.layoutAll().findViewHolderForAdapterPosition(2)!!.itemView
                .findViewById<View>(R.id.ivMore).performClick()
            // The delete item must be hidden for these online rows each time the menu opens.
            return ShadowPopupMenu.getLatestPopupMenu().also { assertFalse(it.menu.findItem(R.id.miDelete).isVisible) }
        }
        // The share item starts a chooser, and the shared text is the EXTRA_TEXT of the intent
        // wrapped inside it; it ends with the watch link built from the track id.
        menu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.findItem(R.id.miShare)) }
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.endsWith("https://www.youtube.com/watch?v=" + normal.dataList[2].trackId))
        // The add-to item opens exactly one SelectTracksFragment carrying the tapped track.
        menu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.findItem(R.id.miAddTo)) }
        idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<SelectTracksFragment>().single()
        assertEquals(normal.dataList[2], sheet.trackModel)
    }

    @Test
    fun aPlaylistRowOpensPlaylistFragmentWithThatPlaylistsTracks() {
        val activity = launch()
        val discover = activity.homeRow<DiscoverView>()
        AppHost.waitUntil { discover.dataList.isNotEmpty() }
        val playlist = discover.dataList[0]

        discover.adapter.recyclerView.tap(0)
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<PlaylistFragment>().single()
        AppHost.waitUntil { sheet.tracks.isNotEmpty() }
        assertEquals(playlist.title, sheet.binding.titleText.text.toString())
        // The sheet lists as many tracks as the playlist row claimed, in the order the server
        // gives for this playlist.
        assertEquals(playlist.trackCount, sheet.tracks.size.toLong())
        assertEquals(listOf("tk01", "tk05", "tk06", "tk13", "tk25", "tk27", "tk35"), ids(sheet.tracks))
        assertEquals(sheet.tracks, sheet.adapter!!.data)
        assertFalse(sheet.binding.refreshLayout.isRefreshing)

        // a row plays the playlist from it and closes the sheet
        sheet.binding.recyclerView.tap(3)
        assertPlayed(sheet.tracks, 3)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun theLiveRowsOpenButtonShowsLiveTracksThatPageOnFooterTaps() {
        val activity = launch()
        // ivOpen on the live row opens the full live list as a TrackListFragment.
        activity.homeRow<VideoLiveView>().findViewById<View>(R.id.ivOpen).performClick()
        idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<TrackListFragment>().single()
        AppHost.waitUntil { sheet.tracks.isNotEmpty() }
        val firstPage = ArrayList(sheet.tracks)
        val footer = sheet.adapter!!.loadMoreModule
        val list = sheet.binding.recyclerView

        // The footer tap sets load-more, so TrackListResponseListener appends this page with
        // addData and completes the footer.
        list.tapFooter()
        AppHost.waitUntil { sheet.tracks.size > firstPage.size }
        assertEquals(firstPage, sheet.tracks.subList(0, firstPage.size))
        assertTrue(sheet.tracks.all { it.duration == 0L })
        assertEquals(sheet.tracks, sheet.adapter!!.data)
        assertEquals(LoadMoreStatus.Complete, footer.loadMoreStatus)

        // the footer asks again: the next (here empty) page is sent for and settles the footer
        val answered = sheet.searchRequest!!.callback
        val shown = ArrayList(sheet.tracks)
        list.tapFooter()
        // The tap sets the footer to Loading. An empty filtered page then reaches loadMoreComplete
        // only because the status is Loading, which returns it to Complete, and the list stays
        // unchanged.
        AppHost.waitUntil { sheet.searchRequest!!.callback !== answered && footer.loadMoreStatus == LoadMoreStatus.Complete }
        assertEquals(shown, sheet.tracks)
    }
}
