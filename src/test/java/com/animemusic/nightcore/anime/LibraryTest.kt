/*
 * Runs MainActivity under Robolectric against the server AppHost starts and checks the library
 * tab. It covers creating and deleting playlists, the add-to-playlist sheet, playing a saved
 * playlist and the recently played list. It also checks MusicDao's rules on playlist links, counts
 * and play times. Setup goes through the UI where the UI is under test, and straight through the
 * DAO where only the data matters.
 */
package com.animemusic.nightcore.anime

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.activity.MainActivity
import androidx.database.MusicDatabase
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.dao.MusicDao
import app.model.PlaylistModel
import app.model.TrackModel
import app.repository.MusicRepository
import app.ui.CreatePlaylistDialogFragment
import app.ui.LibraryFragment
import app.ui.PlaylistDetailFragment
import app.util.AppUtils2
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/** The library's playlists and recently played tracks, the add-to-playlist sheet, and the DAO rules. */
@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set by openLibrary; a test that never opens the library leaves it uninitialized.
     */
    private lateinit var activity: MainActivity

    @Before
    fun setUp() = AppHost.start()

    @After
    fun tearDown() {
        AppHost.stop()
        // The shared database instance is static; the next test's application opens its own.
        MusicDatabase.INSTANCE?.close()
        MusicDatabase.INSTANCE = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openLibrary(): LibraryFragment {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // Starts from the launcher and then opens the library tab; the wait covers the playlist
        // rows arriving from another thread.
        activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById<View>(R.id.navLibrary).performClick()
        idle()
        val library = activity.supportFragmentManager.findFragmentByTag("f2") as LibraryFragment
        AppHost.waitUntil { library.playlistItems.isNotEmpty() }
        return library
    }

    /**
     * A fixed 1080 by 1920 layout binds the rows that fit, which is enough for the few rows these
     * tests use.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun track(id: String) = TrackModel(id, "Title $id", "Artist", "", "", 213, 1)

    /**
     * Skips row 0, whose data is the create-new-playlist label, and casts the rest to playlists.
     */
    private fun playlistsOf(library: LibraryFragment) = library.playlistItems.drop(1).map { it.data as PlaylistModel }

    @Test
    fun playlistIsCreatedFromTheDialogThenDeletedFromItsMenu() {
        val library = openLibrary()
        val playlists = library.binding.rvLibrary!!
        assertEquals(app.getString(R.string.create_new_playlist), library.playlistItems[0].data)

        row(playlists, 0).performClick()
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(CreatePlaylistDialogFragment::class.java.name)
            as CreatePlaylistDialogFragment
        // OK with an empty name only shows the enter-name toast and keeps the dialog open.
        dialog.binding.tvOk.performClick()
        idle()
        assertEquals(app.getString(R.string.enter_playlist_name), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isAdded)

        dialog.binding.nameInput.setText("Road trip")
        dialog.binding.tvOk.performClick()
        // Saving closes the dialog and adds a second row after the create row.
        AppHost.waitUntil { library.playlistItems.size == 2 }
        assertFalse(dialog.isAdded)
        val playlist = playlistsOf(library).single()
        assertEquals("Road trip", playlist.title)

        // The playlist's menu only deletes: add-to and share are hidden.
        row(playlists, 1).findViewById<View>(R.id.ivMore).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        assertFalse(menu.menu.findItem(R.id.miAddTo).isVisible)
        assertFalse(menu.menu.findItem(R.id.miShare).isVisible)
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.miDelete))
        // Deleting leaves only the create row.
        AppHost.waitUntil { library.playlistItems.size == 1 }
    }

    @Test
    fun sheetAddsTheTrackToEachCheckedPlaylistAndClosesWhenNoneIsChecked() {
        val library = openLibrary()
        val dao = library.viewModel.repository.dao
        // The three playlists are written straight through the DAO, without the dialog.
        for (name in listOf("A", "B", "C")) dao.insertPlaylist(PlaylistModel(name, name, "You", "", 0L, 1))
        val track = track("tk01")
        val fragments = activity.supportFragmentManager

        val sheet = AppUtils2.createFragment(AppUtils2.createBundleWithParcelable("EXTRAS_TRACK_MODEL", track))
        sheet.show(fragments, "sheet")
        // There are four rows: one before the playlists, then A, B and C, as row 1 checking A
        // shows.
        AppHost.waitUntil { sheet.selectableItems.size == 4 }
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.rvAddTo)
        row(rows, 1).performClick() // tapping the row checks A
        row(rows, 2).findViewById<View>(R.id.chkSelect).performClick() // ticking the box checks B
        sheet.requireView().findViewById<View>(R.id.tvDone).performClick()
        idle()
        // Done with two playlists checked shows the success toast and closes the sheet; A and B
        // then hold one track each while C stays empty.
        assertEquals(app.getString(R.string.add_to_playlist_successfully), ShadowToast.getTextOfLatestToast())
        assertNull(fragments.findFragmentByTag("sheet"))
        AppHost.waitUntil { playlistsOf(library).map { it.trackCount } == listOf(1L, 1L, 0L) }

        // Row 1 of the library is playlist A, whose detail sheet lists the added track.
        row(library.binding.rvLibrary!!, 1).performClick()
        idle()
        val detail = fragments.findFragmentByTag(PlaylistDetailFragment::class.java.name) as PlaylistDetailFragment
        assertEquals(listOf(track), detail.adapter.data)
        // the repeat button plays the playlist repeating it all, and the player shows that mode
        detail.binding.repeatButton.performClick()
        idle()
        // The player's repeat button shows the repeat-all icon after the detail sheet's repeat
        // button starts playback.
        assertEquals(R.drawable.ic_repeat_all, shadowOf(activity.playerView.binding.controlView.binding.repeatButton.drawable).createdFromResId)
        detail.dismiss()

        // Reset so that the count below only sees toasts from the second sheet.
        ShadowToast.reset()
        val unchecked = AppUtils2.createFragment(AppUtils2.createBundleWithParcelable("EXTRAS_TRACK_MODEL", track("tk02")))
        unchecked.show(fragments, "unchecked")
        AppHost.waitUntil { unchecked.selectableItems.size == 4 }
        unchecked.requireView().findViewById<View>(R.id.tvDone).performClick()
        idle()
        assertNull(fragments.findFragmentByTag("unchecked"))
        // Done with nothing checked closes the sheet without any toast.
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun playingATrackListsItUnderRecentlyPlayed() {
        val library = openLibrary()
        assertTrue(library.trackList.isEmpty())
        val played = track("tk01")
        library.playTracks(arrayListOf(played, track("tk02")), 0, false)
        // Only the played track at index 0 becomes recent; tk02 is queued but not played.
        AppHost.waitUntil { library.trackList == listOf(played) }
    }

    private fun <T> LiveData<T>.read(): T {
        // An empty observer keeps the LiveData active so it loads a value, and the wait runs the
        // main looper until one arrives.
        observeForever { }
        AppHost.waitUntil { value != null }
        return value!!
    }

    /**
     * Pairs the playlist's stored count with its track ids, taken from the single row for that id.
     */
    private fun tracksOf(dao: MusicDao, playlistId: String) =
        dao.getPlaylistWithTracks(playlistId).single().let { it.playlist.trackCount to it.trackList.map { t -> t.trackId } }

    @Test
    fun daoKeepsPlaylistLinksCountsAndPlayedTimes() {
        val dao = MusicRepository(app).dao
        val a = PlaylistModel("a", "A", "You", "", 0L, 1)
        val b = PlaylistModel("b", "B", "You", "", 0L, 1)
        dao.insertPlaylist(a)
        dao.insertPlaylist(b)
        val sakura = track("tk01")
        dao.updateTrackHit(sakura)
        dao.updateTrackHit(track("tk02"))
        // Records both tracks as played, tk01 at time 1000 and tk02 at time 2000.
        dao.updateRecentlyPlayingTrack("tk01", 1_000)
        dao.updateRecentlyPlayingTrack("tk02", 2_000)

        // Adding a played track keeps its played time; adding it again to a playlist holding it adds nothing.
        dao.addTrackToPlaylists(sakura, listOf(a))
        // Afterwards a holds tk01 once with a count of 1 despite two adds, and b gets tk01 then
        // tk03 with a count of 2.
        dao.addTrackToPlaylists(sakura, listOf(a, b))
        dao.addTrackToPlaylists(track("tk03"), listOf(b))
        assertEquals(1L to listOf("tk01"), tracksOf(dao, "a"))
        assertEquals(2L to listOf("tk01", "tk03"), tracksOf(dao, "b"))
        // Newest first; a track that was only added to a playlist was never played.
        assertEquals(listOf("tk02", "tk01"), dao.getRecentTracks().read().map { it.trackId })

        // Deleting a track takes it out of every playlist and of the recent tracks.
        dao.deleteTrack(sakura)
        // After the delete, a drops to a count of 0, b keeps only tk03 with a count of 1, and the
        // recent list keeps only tk02.
        assertEquals(0L to listOf<String>(), tracksOf(dao, "a"))
        assertEquals(1L to listOf("tk03"), tracksOf(dao, "b"))
        assertEquals(listOf("tk02"), dao.getRecentTracks().read().map { it.trackId })
    }
}
