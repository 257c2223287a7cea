/*
 * Inflates the player's video layout into this ConstraintLayout, collects its nine required child
 * views into a PlayerControlBinding, and attaches listener objects that receive this view to the
 * seek bar, the fullscreen button and the YouTube button. Every method reads binding, so the
 * constructor must finish building it before any of them runs. The showing and fullscreen flags
 * are plain state. PlayerView reads showing to toggle the controls and reads fullscreen to decide
 * whether leaving its state 4 should click the fullscreen button.
 */
package androidx.media.player.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.PlayerControlBinding
import app.player.listeners.FullscreenClickListener
import app.player.listeners.OpenYoutubeClickListener
import app.player.listeners.PlayerSeekBarListener
import com.animemusic.nightcore.anime.R

class PlayerVideoView : ConstraintLayout {

    /**
     * Assigned only at the end of a successful constructor; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PlayerControlBinding

    /**
     * True while the controls layout is visible; hideControls clears it, and
     * PlayerView.toggleControls sets it when it shows that layout.
     */
    var showing: Boolean = false
    @JvmField
    var fullscreen: Boolean = false

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0) {
        // Inflated with attachToRoot false and then added by addView, so the layout's root becomes
        // a single child of this view; the cast below requires that root to be a ConstraintLayout.
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.layout_player_video_view, this, false)
        addView(view)
        val rootView = view as ConstraintLayout
        // missingId holds the id currently being looked up, so when a lookup returns null the exception
        // below names the first missing view.
        var missingId = R.id.ivYtLogo
        // Each lookup runs only when the previous one found its view, so the first null falls
        // through to the exception after the chain.
        val ivYtLogo = view.findViewById<AppCompatImageView>(R.id.ivYtLogo)
        if (ivYtLogo != null) {
            missingId = R.id.ivZoom
            val ivZoom = view.findViewById<AppCompatImageView>(R.id.ivZoom)
            if (ivZoom != null) {
                missingId = R.id.progressBar
                val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
                if (progressBar != null) {
                    missingId = R.id.seekBar
                    val seekBar = view.findViewById<SeekBar>(R.id.seekBar)
                    if (seekBar != null) {
                        missingId = R.id.tvTimeEnd
                        val tvTimeEnd = view.findViewById<AppCompatTextView>(R.id.tvTimeEnd)
                        if (tvTimeEnd != null) {
                            missingId = R.id.tvTimeStart
                            val tvTimeStart = view.findViewById<AppCompatTextView>(R.id.tvTimeStart)
                            if (tvTimeStart != null) {
                                missingId = R.id.vLine
                                val vLine = view.findViewById<View>(R.id.vLine)
                                if (vLine != null) {
                                    missingId = R.id.videoView
                                    val videoView = view.findViewById<FrameLayout>(R.id.videoView)
                                    if (videoView != null) {
                                        missingId = R.id.videoViewControll
                                        val videoViewControll =
                                            view.findViewById<ConstraintLayout>(R.id.videoViewControll)
                                        if (videoViewControll != null) {
                                            // The listeners are attached only after binding is
                                            // assigned, because each of them is handed this view.
                                            binding = PlayerControlBinding(rootView, ivYtLogo, ivZoom, progressBar, seekBar, tvTimeEnd, tvTimeStart, vLine, videoView, videoViewControll)
                                            binding.seekBar.setOnSeekBarChangeListener(PlayerSeekBarListener(this))
                                            binding.fullscreenButton.setOnClickListener(FullscreenClickListener(this, context))
                                            binding.youtubeButton.setOnClickListener(OpenYoutubeClickListener(this))
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        val name = view.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $name")
    }

    fun hideControls() {
        // INVISIBLE keeps the controls' space in the layout, unlike GONE.
        binding.controlsLayout.setVisibility(View.INVISIBLE)
        showing = false
    }

    /**
     * Makes youtubeButton visible; PlayerView calls it for state codes 1, 3 and 4 in
     * onStateChanged.
     */
    fun showPlayButton() {
        binding.youtubeButton.visibility = VISIBLE
    }

    fun hideLiveIndicator() {
        // GONE also removes the bar from layout; PlayerView's state code 2 is the only place that
        // makes it visible again.
        binding.progressBar.visibility = GONE
    }

    fun getDisplayView(): FrameLayout = binding.container

    fun setFullscreen(fullscreen: Boolean) {
        this.fullscreen = fullscreen
    }

}
