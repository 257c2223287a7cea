/*
 * Base activity that connects the shared player view to MusicService. onPostCreate registers two
 * local receivers and starts and binds the service; on connect, the queue listener, the display
 * surface and the view's PlayerListener are handed to the service. onDestroy undoes these,
 * detaching the view's listener only while it is still the service's.
 */
package app.player.ui

import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.View
import androidx.core.base.BaseAppActivity
import androidx.core.utils.DateTimeUtils
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media.player.service.MusicService
import androidx.media.player.ui.PlayerView
import androidx.media.player.model.MediaItemModel
import app.model.TrackModel
import app.music.viewmodel.MusicViewModel
import app.music.viewmodel.UpdateRecentlyPlayingTrackCoroutine
import app.music.viewmodel.UpdateTrackHitCoroutine
import app.player.control.PlayerController
import app.player.queue.PlaybackQueue
import com.animemusic.nightcore.anime.R
import kotlinx.coroutines.launch

/**
 * An activity with the player view. Once the subclass has set playerView (in onCreate), it starts
 * and binds MusicService, receives the play and view-state broadcasts and keeps the player view
 * in step with the queue.
 */
open class BasePlayerActivity : BaseAppActivity() {

    /**
     * Must be assigned before the service connects or a broadcast arrives; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var playerView: PlayerView

    /**
     * Set when the service connects and cleared on disconnect; play requests are dropped while it
     * is null.
     */
    var service: MusicService? = null

    /**
     * Keeps bindService's result so onDestroy unbinds only a binding that was made; unbinding a
     * connection that is not bound throws IllegalArgumentException.
     */
    private var bound = false

    val viewModel: MusicViewModel by lazy {
        ViewModelProvider(this, MusicViewModel.MusicViewModelFactory(application)).get(MusicViewModel::class.java)
    }

    open fun onPipModeChanged(isInPIPMode: Boolean) {}

    open fun onPlayerCollapsed() {}

    open fun onPlayerExpanded() {}

    /**
     * Added to the service's queue on connect and removed in onDestroy, so a destroyed activity
     * stops receiving track and queue changes.
     */
    private val queueListener = object : PlaybackQueue.Listener {
        override fun onTrackChanged(queue: PlaybackQueue) {
            val item = queue.currentItem ?: return
            playerView.playerListener.updateMetadata(item)
            playerView.playerListener.onStateChanged(queue.playbackState)
            // A skip that only paused (end of the list) starts nothing to record.
            if (queue.playbackState != 1) {
                // The track is stored first, so that the played time has a row to go to.
                lifecycleScope.launch {
                    // The cast throws ClassCastException for a current item that is not a
                    // TrackModel; both jobs are cancelled if the activity is destroyed first.
                    UpdateTrackHitCoroutine(viewModel, item as TrackModel)
                }
                lifecycleScope.launch {
                    UpdateRecentlyPlayingTrackCoroutine(viewModel, item.trackId, DateTimeUtils.getCurrentTimeMillis())
                }
            }
        }

        override fun onQueueChanged(queue: PlaybackQueue) {
            playerView.playerListener.updateQueue(queue.upNext)
        }
    }

    /**
     * Called on the main thread once bindService succeeds; it hands this activity's view pieces to
     * the bound service.
     */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            val musicService = (binder as MusicService.MusicBinder).service
            service = musicService
            // The shared controller is created if absent and pointed at this service, which
            // PlayerSeekBarListener relies on to seek.
            if (PlayerController.instance == null) {
                PlayerController.instance = PlayerController()
            }
            PlayerController.instance?.service = musicService
            musicService.queueManager.listeners.add(queueListener)
            musicService.queueManager.playback.setDisplay(playerView.getDisplayView())
            // Replaces any listener the watcher already had, so progress reports go to the
            // activity that connected last.
            musicService.playerWatcher.playerListener = playerView.playerListener
        }

        // Called only when the connection is lost, not on unbindService; the listener and watcher
        // hookup on the old service are left as they were.
        override fun onServiceDisconnected(name: ComponentName) {
            service = null
        }
    }

    /**
     * Plays EXTRAS_TRACK_LIST from EXTRAS_TRACK_POSITION; with EXTRAS_TRACK_SHUFFLE the tracks
     * after it are shuffled.
     */
    private val playMusicReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A request without a bound service or without EXTRAS_TRACK_LIST is dropped.
            val queue = service?.queueManager ?: return
            val trackList = intent.getParcelableArrayListExtra<TrackModel>("EXTRAS_TRACK_LIST") ?: return
            val position = intent.getIntExtra("EXTRAS_TRACK_POSITION", 0)
            val shuffle = intent.getBooleanExtra("EXTRAS_TRACK_SHUFFLE", false)
            // Two separate copies of the incoming list, so changing the order of one later does
            // not touch the other.
            queue.originalList = ArrayList<MediaItemModel>(trackList)
            queue.playingList = ArrayList<MediaItemModel>(trackList)
            queue.currentIndex = position
            queue.originalOffset = position
            queue.shuffleMode = if (shuffle) 1 else 0
            if (shuffle) {
                PlaybackQueue.QueueShuffler.reorder(queue.originalList, queue.playingList, position, true, position)
            }
            // The control buttons are set to match the new modes: repeat mode 1 shows repeat-all,
            // 2 repeat-one, anything else no repeat.
            playerView.binding.controlView.binding.shuffleButton.setImageResource(if (shuffle) R.drawable.ic_shuffle_on else R.drawable.ic_shuffle_off)
            playerView.binding.controlView.binding.repeatButton.setImageResource(when (queue.repeatMode) {
                1 -> R.drawable.ic_repeat_all
                2 -> R.drawable.ic_repeat_one
                else -> R.drawable.ic_repeat_none
            })
            // skip(0, true) plays the item at currentIndex and tells the listeners.
            queue.skip(0, true)
            // A view that is not visible is moved from state 0 to 1; a visible one keeps its
            // current state.
            if (playerView.visibility != View.VISIBLE) {
                playerView.playerListener.changeViewState(0, 1)
            }
        }
    }

    private val viewStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val fromState = intent.getIntExtra("EXTRAS_FROM_STATE", 0)
            val toState = intent.getIntExtra("EXTRAS_TO_STATE", 0)
            playerView.playerListener.changeViewState(fromState, toState)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val broadcastManager = LocalBroadcastManager.getInstance(this)
        broadcastManager.registerReceiver(playMusicReceiver, IntentFilter("NOTIFY_PLAY_MUSIC"))
        broadcastManager.registerReceiver(viewStateReceiver, IntentFilter("NOTIFY_PLAYER_VIEW_STATE_CHANGED"))
        val intent = Intent(this, MusicService::class.java)
        // Started before binding so the service keeps running after this activity unbinds; a
        // service that is only bound stops when its last client leaves.
        startService(intent)
        bound = bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    override fun onDestroy() {
        val broadcastManager = LocalBroadcastManager.getInstance(this)
        broadcastManager.unregisterReceiver(playMusicReceiver)
        broadcastManager.unregisterReceiver(viewStateReceiver)
        // After an unexpected disconnect service is null and nothing is detached here.
        service?.let { musicService ->
            musicService.queueManager.listeners.remove(queueListener)
            // Another activity may have connected since and installed its own listener; the
            // identity check leaves that one in place.
            if (musicService.playerWatcher.playerListener === playerView.playerListener) {
                musicService.playerWatcher.playerListener = null
            }
        }
        if (bound) {
            unbindService(connection)
        }
        super.onDestroy()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        onPipModeChanged(isInPictureInPictureMode)
    }

    /**
     * Leaving the app while the expanded player plays keeps the video going in
     * picture-in-picture.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Picture-in-picture needs API 26; only view states 2 and 3 qualify, and a missing
        // controller counts as not playing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && playerView.currentViewState in 2..3 &&
            PlayerController.instance?.isPlaying() == true) {
            enterPictureInPictureMode(PictureInPictureParams.Builder().build())
        }
    }
}
