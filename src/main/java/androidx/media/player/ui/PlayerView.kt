/*
 * Hosts the whole player: it inflates a layout with control, mini, up-next and video views, binds
 * them, and exposes playerListener as the entry point through which player callbacks update those
 * views. currentViewState records which integer view state (0 to 4) is shown. changeViewState
 * moves between these states, toggleControls branches on the current one, and collapseVideo also
 * writes it. Progress, metadata and queue updates come in through the listener and are pushed to
 * the child views. onStateChanged with code 4 forces a change to view state 0, which hides this
 * view.
 */
package androidx.media.player.ui

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.media.player.model.MediaItemModel
import app.binding.PlayerLayoutBinding
import app.player.callback.PlayerListener
import app.player.listeners.PlayerTransitionListener
import app.player.ui.BasePlayerActivity
import com.animemusic.nightcore.anime.R
import kotlin.math.ceil

class PlayerView : PlayerMotionLayout {

    /**
     * Starts at 0; changeViewState writes 1, 3 and 4 directly and 2 through collapseVideo, while a
     * change to 0 leaves it unchanged.
     */
    var currentViewState: Int = 0

    lateinit var binding: PlayerLayoutBinding

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_player_view, this, false)
        addView(view)
        // The cast requires the inflated layout's root to be a PlayerMotionLayout; the same object
        // is passed twice to the binding.
        val rootView = view as PlayerMotionLayout
        var missingId = R.id.playerControlView
        val playerControlView = view.findViewById<PlayerControlView>(R.id.playerControlView)
        if (playerControlView != null) {
            missingId = R.id.playerMiniView
            val playerMiniView = view.findViewById<PlayerMiniView>(R.id.playerMiniView)
            if (playerMiniView != null) {
                missingId = R.id.playerUpNextView
                val playerUpNextView =
                    view.findViewById<PlayerUpNextView>(R.id.playerUpNextView)
                if (playerUpNextView != null) {
                    missingId = R.id.playerVideoView
                    val playerVideoView =
                        view.findViewById<PlayerVideoView>(R.id.playerVideoView)
                    if (playerVideoView != null) {
                        binding = PlayerLayoutBinding(
                            rootView,
                            rootView,
                            playerControlView,
                            playerMiniView,
                            playerUpNextView,
                            playerVideoView
                        )
                        // Transition events on the inflated layout go to a
                        // PlayerTransitionListener that is given this view.
                        rootView.setTransitionListener(PlayerTransitionListener(this))
                        // A tap on the video toggles its controls (or expands the mini player).
                        playerVideoView.binding.container.setOnClickListener { playerListener.toggleControls() }
                        return
                    }
                }
            }
        }
        val name = view.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $name")
    }

    /**
     * The class has no primary constructor, so this initializer runs before the secondary
     * constructor's body, and playerListener already exists when the click lambda is set up.
     */
    val playerListener =

        object : PlayerListener {
            /**
             * Called when player state is changed
             */
            override fun onStateChanged(state: Int) {
                // Branches on the player's state code; codes other than 0 to 4 change nothing.
                when (state) {
                    // Code 0 shows pause icons in the control and mini views, hides youtubeButton
                    // and removes the progress bar.
                    0 -> {
                        binding.controlView.binding.playPauseButton.setImageResource(R.drawable.ic_pause)
                        binding.miniView.binding.playPauseButton.setImageResource(R.drawable.ic_pause_mini)

                        // hide play button
                        binding.videoView.binding.youtubeButton.visibility = GONE
                        binding.videoView.hideLiveIndicator()
                    }
                    // Codes 1 and 3 show the play button or icon in all three views and remove the
                    // progress bar.
                    1, 3 -> {
                        // show play button
                        binding.controlView.showPlayButton()
                        binding.miniView.showPlayIcon()
                        binding.videoView.showPlayButton()
                        binding.videoView.hideLiveIndicator()
                    }
                    4 -> {
                        // show play button
                        binding.controlView.showPlayButton()
                        binding.miniView.showPlayIcon()
                        binding.videoView.showPlayButton()
                        binding.videoView.hideLiveIndicator()

                        // Unlike codes 1 and 3, code 4 also moves the view from its current state
                        // to 0, which hides this whole view.
                        changeViewState(currentViewState, 0)
                    }
                    2 -> {
                        // Hiển thị icon pause và vòng quay loading
                        binding.controlView.binding.playPauseButton.setImageResource(R.drawable.ic_pause)
                        binding.miniView.binding.playPauseButton.setImageResource(R.drawable.ic_pause_mini)

                        // hide play button
                        binding.videoView.binding.youtubeButton.visibility = GONE

                        // Keeps the pause icons and shows the progress bar, which every other code
                        // hides.
                        binding.videoView.binding.progressBar.visibility = View.VISIBLE
                    }
                }

            }

            /**
             * @param metadata metadata
             */
            override fun updateMetadata(metadata: MediaItemModel) {
                binding.controlView.updateMetadata(metadata)
                binding.miniView.updateMetadata(metadata)
            }

            /**
             * @param position current position
             * @param duration duration
             */
            override fun updateProgress(position: Long, duration: Long) {
                // A non-positive duration is shown as live: the bar is full (max 1, progress 1),
                // timeText shows a red dot and durationText shows the live string.
                if (duration <= 0) {
                    binding.videoView.binding.seekBar.max = 1
                    binding.videoView.binding.seekBar.progress = 1
                    binding.videoView.binding.timeText.text = "● "
                    binding.videoView.binding.durationText.text =
                        "" + binding.videoView.resources.getString(R.string.live)
                    binding.videoView.binding.timeText.setTextColor(ContextCompat.getColor(binding.videoView.context, R.color.red))
                } else {
                    // Max, timeText and durationText are rebuilt only when the duration differs
                    // from the current max, so while the duration stays the same only the progress
                    // line below runs.
                    if (binding.videoView.binding.seekBar.max.toLong() != duration) {
                        binding.videoView.binding.seekBar.max = duration.toInt()
                        // timeText is reset to the zero elapsed time here; this method does not
                        // update it from position.
                        val elapsedTime = DateUtils.formatElapsedTime(0L)
                        binding.videoView.binding.timeText.text = elapsedTime
                        // Duration in milliseconds is rounded up to whole seconds: 125400 gives
                        // 125.4, ceil gives 126, formatted as 02:06, so durationText reads " /
                        // 02:06".
                        val durationTime =
                            DateUtils.formatElapsedTime(ceil((duration / 1000.0f).toDouble()).toFloat().toLong())
                        binding.videoView.binding.durationText.text = StringBuffer().append(" / ").append(durationTime).toString()
                        binding.videoView.binding.timeText.setTextColor(ContextCompat.getColor(binding.videoView.context, R.color.white))
                    }
                    // Progress uses the same unit as max, which is the raw duration value.
                    binding.videoView.binding.seekBar.progress = position.toInt()
                }
            }

            override fun updateQueue(queueList: ArrayList<MediaItemModel>) {
                binding.upNextView.updateQueue(queueList)
            }

            // Only view states 1, 2 and 3 react; in states 0 and 4 a tap does nothing.
            override fun toggleControls() {
                when (currentViewState) {
                    1 -> {
                        // From state 1 a tap collapses the video to state 2, and changeViewState
                        // also hides the controls.
                        changeViewState(1, 2)
                    }
                    2, 3 -> {
                        // In states 2 and 3 the tap flips the controls, and showing is kept in
                        // step with the layout's visibility.
                        if (binding.videoView.showing) {
                            binding.videoView.hideControls()
                        } else {
                            binding.videoView.binding.controlsLayout.setVisibility(View.VISIBLE)
                            binding.videoView.showing = true
                        }
                    }
                }
            }

            /**
             * @param fromState cur state
             * @param toState next state
             */
            override fun changeViewState(fromState: Int, toState: Int) {
                // Every transition starts with the controls hidden, whatever the from and to
                // states are.
                binding.videoView.hideControls()
                when (fromState) {
                    0 -> {
                        // Leaving 0 makes the view visible again, because entering 0 sets it to
                        // GONE.
                        this@PlayerView.visibility = View.VISIBLE
                    }
                    4 -> {
                        if (binding.videoView.fullscreen) {
                            // Leaving state 4 while fullscreen is set runs the
                            // FullscreenClickListener attached to fullscreenButton before the new state
                            // applies.
                            binding.videoView.binding.fullscreenButton.callOnClick()
                        }
                    }
                }

                // Change next state
                when (toState) {
                    0 -> {
                        // Ẩn player
                        this@PlayerView.visibility = View.GONE
                        // The pages come back, as when the player shrinks to mini.
                        (context as? BasePlayerActivity)?.onPlayerExpanded()
                    }
                    1 -> {
                        // transitionTo(1f) moves the mini motion layout to the end of its
                        // transition; collapseVideo uses 0f to move it back to the start.
                        binding.miniMotionLayout.transitionTo(1f)
                        currentViewState = 1
                    }
                    2 -> {
                        collapseVideo()
                    }
                    3 -> {
                        currentViewState = 3
                    }
                    4 -> {
                        // Going from 1 to 4 first collapses, which sets the state to 2, and the
                        // next line then overwrites it with 4; from any other state only the
                        // recorded state changes.
                        if (fromState == 1) {
                            collapseVideo()
                        }
                        currentViewState = 4
                    }
                }
            }
        }

    /**
     * Moves the mini motion layout to progress 0 and records state 2; changeViewState reaches it
     * for a change to 2, or for a change from 1 to 4.
     */
    fun collapseVideo() {
        binding.miniMotionLayout.transitionTo(0f)
        currentViewState = 2
    }

    /**
     * Delegates to PlayerVideoView, which returns the container frame from its binding.
     */
    fun getDisplayView(): FrameLayout {
        return binding.videoView.getDisplayView()
    }
}
