/*
 * Drives playback end to end: a local broadcast carrying a track list starts the player, and the
 * test then checks the player view, its controls, the media notification and audio-focus handling
 * against the service's queue manager. awaitPlaying polls until the queue reports state 0 and the
 * shadow MediaPlayer holds that track's stream, so each step waits for the real asynchronous
 * prepare instead of a fixed delay. Expanding and collapsing are animated, so drawUntil draws
 * frames while moving the clock. Two further tests build a PlaybackQueue and its QueueShuffler
 * directly, without an activity, to pin the skip and reorder rules.
 */
package com.animemusic.nightcore.anime

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.AudioManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.activity.MainActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media.player.model.MediaItemModel
import app.model.TrackModel
import app.player.VideoPlayer
import app.player.control.PlayerController
import app.player.queue.PlaybackQueue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/** Playback from a play request, the player's controls and the notification; the queue's rules. */
@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    /**
     * Five tracks, tk01 to tk05, each 180 seconds long; the end-of-track step and the " / 03:00"
     * check rely on that length.
     */
    private val tracks = (1..5).map { TrackModel("tk0$it", "Title $it", "Artist $it", "", "", 180, 0) }
    /**
     * A getter, so it looks up the current controller's service on every use instead of once at
     * construction; the !! fails the test if either is missing.
     */
    private val queue get() = PlayerController.instance!!.service!!.queueManager
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = AppHost.start()

    @After
    fun tearDown() = AppHost.stop()

    /**
     * Runs only what is due on the main looper now, without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun ids(items: List<MediaItemModel>) = items.map { it.trackId }

    private fun launch(): MainActivity {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        return Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
    }

    /** Sends the play request the way the list screens send it. */
    private fun play(activity: MainActivity, position: Int) {
        // The action and extra keys must match what the receiver reads; position picks the first
        // track played, and shuffle is off so up next keeps list order.
        val intent = Intent("NOTIFY_PLAY_MUSIC")
        intent.putParcelableArrayListExtra("EXTRAS_TRACK_LIST", ArrayList(tracks))
        intent.putExtra("EXTRAS_TRACK_POSITION", position)
        intent.putExtra("EXTRAS_TRACK_SHUFFLE", false)
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
        idle()
    }

    /** Waits until the MediaPlayer, prepared with the stand-in's stream of that track, plays. */
    private fun awaitPlaying(trackId: String) {
        // Compared as a DataSource, so the check proves the right track's stream was prepared, not
        // just that something plays.
        val stream = DataSource.toDataSource("http://127.0.0.1:8765/stream/$trackId")
        AppHost.waitUntil {
            // Read again on every poll, since a skip may leave a different MediaPlayer in place.
            val mediaPlayer = (queue.playback as VideoPlayer).mediaPlayer
            queue.playbackState == 0 && mediaPlayer != null && shadowOf(mediaPlayer).dataSource == stream
        }
    }

    /** MotionLayout moves only while the screen is drawn and time passes. */
    private fun drawUntil(activity: MainActivity, done: () -> Boolean) {
        val root = activity.window.decorView
        // Sized from the decor view, so the activity must already be laid out: createBitmap
        // rejects a zero width or height.
        val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        AppHost.waitUntil {
            // Each round draws a frame and then moves the clock 20 ms, so the animation advances
            // step by step until done() holds.
            root.draw(canvas)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            done()
        }
    }

    /**
     * The resource id the shadow recorded for the drawable, used to tell which icon a button
     * shows.
     */
    private fun ImageView.iconId() = shadowOf(drawable).createdFromResId

    @Test
    fun aPlayRequestPlaysTheTrackInTheMiniPlayerAndTheControlsFollowTheQueue() {
        val activity = launch()
        val view = activity.playerView
        // Position 1 plays tk02, so up next is the three tracks after it.
        play(activity, 1)
        awaitPlaying("tk02")
        assertEquals(View.VISIBLE, view.visibility)
        // View state 1 is the mini player; the steps below show 2 for expanded and 3 for
        // fullscreen.
        assertEquals(1, view.currentViewState)
        assertEquals("Title 2", view.binding.miniView.binding.titleText.text.toString())
        assertEquals("Artist 2", view.binding.miniView.binding.subtitleText.text.toString())
        val upNext = view.binding.upNextView.queueItems
        assertEquals(listOf("tk03", "tk04", "tk05"), ids(upNext))

        // the mini player expands over the pages, and collapses again
        val navigation = activity.findViewById<View>(R.id.bottomNavigationView)
        // The expansion is animated, so the test draws until the navigation bar is gone instead of
        // just idling.
        view.binding.miniView.binding.root.performClick()
        drawUntil(activity) { navigation.visibility == View.GONE }
        assertEquals(2, view.currentViewState)
        // fullscreen and back
        val video = view.binding.videoView.binding
        video.fullscreenButton.performClick()
        idle()
        assertEquals(3, view.currentViewState)
        assertEquals(R.drawable.ic_zoom_out, video.fullscreenButton.iconId())
        video.fullscreenButton.performClick()
        idle()
        assertEquals(2, view.currentViewState)
        assertEquals(R.drawable.ic_zoom_in, video.fullscreenButton.iconId())
        val controls = view.binding.controlView.binding
        controls.collapseButton.performClick()
        drawUntil(activity) { navigation.visibility == View.VISIBLE }
        assertEquals(1, view.currentViewState)

        controls.nextButton.performClick()
        awaitPlaying("tk03")
        assertEquals("Title 3", controls.titleText.text.toString())
        controls.previousButton.performClick()
        awaitPlaying("tk02")

        // repeat cycles 0 -> 1 -> 2 -> 0 with its icon
        for ((mode, icon) in listOf(1 to R.drawable.ic_repeat_all, 2 to R.drawable.ic_repeat_one, 0 to R.drawable.ic_repeat_none)) {
            controls.repeatButton.performClick()
            assertEquals(mode, queue.repeatMode)
            assertEquals(icon, controls.repeatButton.iconId())
        }
        // shuffle reorders the tracks after the current one, and turning it off restores their order
        controls.shuffleButton.performClick()
        idle()
        assertEquals(R.drawable.ic_shuffle_on, controls.shuffleButton.iconId())
        // Sorted because the shuffled order is random; only the set of tracks after the current
        // one is fixed.
        assertEquals(listOf("tk03", "tk04", "tk05"), ids(upNext).sorted())
        controls.shuffleButton.performClick()
        idle()
        assertEquals(R.drawable.ic_shuffle_off, controls.shuffleButton.iconId())
        assertEquals(listOf("tk03", "tk04", "tk05"), ids(upNext))

        // at the end of the track the next one plays
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181))
        awaitPlaying("tk03")
        assertEquals("Title 3", view.binding.miniView.binding.titleText.text.toString())
        assertEquals(" / 03:00", video.durationText.text.toString())
        // the seek bar seeks the player where the user lets go
        video.seekBar.progress = 60_000
        shadowOf(video.seekBar).onSeekBarChangeListener.onStopTrackingTouch(video.seekBar)
        idle()
        assertEquals("01:00", video.timeText.text.toString())
        assertEquals(60_000, (queue.playback as VideoPlayer).mediaPlayer!!.currentPosition)
        // tapping an up-next track plays it and keeps the others in order
        val adapter = view.binding.upNextView.upNextAdapter
        // Up next is [tk04, tk05], so index 1 plays tk05, and tk04 stays behind it as the only
        // track left rather than being dropped.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, view, 1)
        awaitPlaying("tk05")
        assertEquals(listOf("tk04"), ids(upNext))

        // open on YouTube: a watch link with the track id, and the player pauses
        view.binding.videoView.binding.youtubeButton.performClick()
        // Robolectric records the started activity instead of opening it.
        val open = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("tk05", open.data!!.getQueryParameter("v"))
        // State 1 is paused.
        assertEquals(1, queue.playbackState)
        // play/pause resumes it; unplugging the headphones pauses it
        controls.playPauseButton.performClick()
        assertEquals(0, queue.playbackState)
        // Sent through the application context as a system broadcast, not through
        // LocalBroadcastManager.
        app.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        idle()
        assertEquals(1, queue.playbackState)
        // audio focus: a ducking loss pauses until focus comes back, and the screen shows the resume
        controls.playPauseButton.performClick()
        // The listener of the last audio-focus request the player made, taken from the shadow
        // AudioManager so focus changes can be delivered by hand.
        val focus = shadowOf(app.getSystemService(AudioManager::class.java)).lastAudioFocusRequest.listener
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)
        // One idled second lets the view catch up with the paused state before its icon is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.drawable.ic_play_mini, view.binding.miniView.binding.playPauseButton.iconId())
        val pausedAt = video.seekBar.progress
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(0, queue.playbackState)
        assertEquals(R.drawable.ic_pause_mini, view.binding.miniView.binding.playPauseButton.iconId())
        // Progress moved past the paused point, so playback really resumed during the two idled
        // seconds.
        assertTrue(video.seekBar.progress > pausedAt)
        // a full loss stays paused when focus comes back
        val states = listOf(AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_GAIN).map {
            focus.onAudioFocusChange(it)
            queue.playbackState
        }
        assertEquals(listOf(1, 1), states)
    }

    @Test
    fun theNotificationsActionsDriveThePlayerAndStopHidesIt() {
        val activity = launch()
        play(activity, 0)
        awaitPlaying("tk01")
        val manager = shadowOf(activity.getSystemService(NotificationManager::class.java))
        // 104 is the id under which the test finds the posted notification; the shadow keeps the
        // Notification object.
        val shown = manager.getNotification(104)
        assertEquals("Title 1", shown.extras.getString(Notification.EXTRA_TITLE))
        // This order fixes the indexes used below: 1 play or pause, 2 next, 3 stop.
        assertEquals(listOf("Previous", "Pause", "Next", "Stop"), shown.actions.map { it.title.toString() })
        assertEquals(MainActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)

        // Sending the PendingIntent runs the action as a tap on the notification would.
        shown.actions[2].actionIntent.send()
        awaitPlaying("tk02")
        assertEquals("Title 2", activity.playerView.binding.miniView.binding.titleText.text.toString())
        // opened again while it plays (the content intent): the new screen shows the player and the queue goes on
        val reopened = launch()
        // The notification is read again each time because it is reposted with the current track
        // and actions.
        manager.getNotification(104).actions[2].actionIntent.send()
        awaitPlaying("tk03")
        manager.getNotification(104).actions[1].actionIntent.send()
        idle()
        assertEquals(1, queue.playbackState)
        // the watcher's next report shows the paused state in the view and the notification
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.drawable.ic_play_mini, reopened.playerView.binding.miniView.binding.playPauseButton.iconId())
        // Once paused, the pause action is reposted with the title Play.
        assertEquals("Play", manager.getNotification(104).actions[1].title.toString())

        // stop from the expanded player: the player goes and the pages it covered come back
        val navigation = reopened.findViewById<View>(R.id.bottomNavigationView)
        reopened.playerView.binding.miniView.binding.root.performClick()
        drawUntil(reopened) { navigation.visibility == View.GONE }
        manager.getNotification(104).actions[3].actionIntent.send()
        idle()
        // One more idled second so the delayed view updates after stop have run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(View.GONE, reopened.playerView.visibility)
        assertEquals(View.VISIBLE, navigation.visibility)
        assertEquals(View.VISIBLE, reopened.findViewById<View>(R.id.appViewPager).visibility)
        assertNull(manager.getNotification(104))
        // 4 is the state the queue reports after stop.
        assertEquals(4, queue.playbackState)
    }

    /** next/previous skip with wrap; completion skips without it, by the repeat mode. */
    @Test
    fun skipWrapsOnlyWhenAskedAndOtherwiseFollowsTheRepeatMode() {
        // The queue is built directly around a new VideoPlayer, with no service or activity.
        val player = VideoPlayer(app)
        val queue = PlaybackQueue(player)
        queue.playingList = ArrayList(tracks)
        // Sets the index and repeat mode, skips, and returns the id of the current track, or null
        // when nothing is current.
        fun skip(from: Int, step: Int, wrap: Boolean, repeat: Int = 0): String? {
            queue.currentIndex = from
            queue.repeatMode = repeat
            queue.skip(step, wrap)
            return queue.currentItem?.trackId
        }

        // From the last track, a step of +1 with wrap lands on the first; the player then holds
        // that track and reports state 2.
        assertEquals("tk01", skip(4, 1, true, repeat = 2))
        assertEquals(tracks[0], player.mediaItem)
        assertEquals(2, player.getState())
        assertEquals("tk01", skip(0, -1, true))
        // With no wrap and repeat 0, index 1 (tk02) steps to index 2 (tk03).
        assertEquals("tk03", skip(1, 1, false))
        // Repeat mode 2 keeps index 1, so tk02 stays instead of advancing.
        assertEquals("tk02", skip(1, 1, false, repeat = 2))
        // Repeat mode 1 wraps from the last track to the first even with wrap off.
        assertEquals("tk01", skip(4, 1, false, repeat = 1))
        assertEquals(2, player.getState())
        // end of the list without repeat: stays on the last track, paused
        assertEquals("tk05", skip(4, 1, false))
        assertEquals(1, player.getState())
        // nothing current: nothing happens
        assertNull(skip(-1, 1, true))
        assertEquals(-1, queue.currentIndex)
    }

    @Test
    fun queueShufflerKeepsEveryItemOnceAndRestoresTheOrder() {
        val original = ArrayList<MediaItemModel>(tracks)
        val playing = ArrayList(original)
        // Shuffling around current index 1 keeps indexes 0 and 1 in place and permutes only the
        // three after them.
        PlaybackQueue.QueueShuffler.reorder(original, playing, 1, true, 0)
        assertEquals(ids(original.take(2)), ids(playing.take(2)))
        assertEquals(ids(original.drop(2)), ids(playing.drop(2)).sorted())
        // Turning shuffle off restores the original order exactly.
        PlaybackQueue.QueueShuffler.reorder(original, playing, 1, false, 0)
        assertEquals(original, playing)

        // restored from offset 2 on, the tracks before the offset follow at the end
        val wrapped = ArrayList(listOf(4, 0, 3, 2, 1).map { original[it] })
        // Index 0 (tk05) stays current; the rest follow in original order from offset 2, that is
        // tk03 and tk04 with tk05 skipped because it is already placed, and then tk01 and tk02
        // wrap to the end.
        PlaybackQueue.QueueShuffler.reorder(original, wrapped, 0, false, 2)
        assertEquals(listOf("tk05", "tk03", "tk04", "tk01", "tk02"), ids(wrapped))
    }
}
