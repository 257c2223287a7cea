/*
 * Plays a track's video with MediaPlayer, drawn into a TextureView that is placed inside a
 * caller-supplied container. play either resumes an existing player or asks PlayTrackRequest for a
 * URL, and VideoResponseListener builds and prepares the player with that URL. The state field,
 * audio focus callbacks and the noisy-audio receiver decide when playback pauses or resumes.
 * release and setMedia drop the player, so the next play fetches the URL again.
 */
package app.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.media.MediaPlayer
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.media.player.model.MediaItemModel
import app.player.control.PlayerController
import app.request.PlayTrackRequest

class VideoPlayer(
  internal val context: Context
) : Playback, AudioManager.OnAudioFocusChangeListener {

  // 0 = playing, 1 = paused, 2 = started but not yet playing, 4 = stopped
  internal var state = 1
  internal var audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
  internal var callback: Playback.Callback? = null
  /**
   * This keeps the latest surface from the texture listener, so a player created later can draw to
   * it.
   */
  internal var surfaceTexture: SurfaceTexture? = null
  var textureView: TextureView?
  internal var mediaPlayer: MediaPlayer? = null
  var mediaItem: MediaItemModel? = null
  var container: ViewGroup? = null
  internal var isPrepared = false
  /**
   * When true, a later AUDIOFOCUS_GAIN does not resume playback.
   */
  internal var ignoreFocusGain = true
  internal var apiRequest: PlayTrackRequest? = null

  internal val noisyFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
  @Volatile
  internal var isReceiverRegistered = false
  internal val noisyReceiver = object : BroadcastReceiver() {

    override fun onReceive(
      context: Context,
      intent: Intent
    ) {
      if ((AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) && isPlayable) {
        pause()
      }
    }
  }

  /**
   * This is a no-op by default. It is read only when VideoResponseListener creates a new
   * MediaPlayer, so replacing it later does not affect a player that already exists.
   */
  internal var videoSizeListener: MediaPlayer.OnVideoSizeChangedListener =
    MediaPlayer.OnVideoSizeChangedListener { _, _, _ -> }
  val textureListener = object : TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureAvailable(
      surface: SurfaceTexture, width: Int,
      height: Int
    ) {
      // Repeated callbacks with the same surface do nothing. A new surface is attached at once to
      // a player that already exists.
      if (surface != surfaceTexture) {
        surfaceTexture = surface
        if (mediaPlayer != null) {
          mediaPlayer!!.setSurface(Surface(surfaceTexture))
        }
      }
    }

    override fun onSurfaceTextureSizeChanged(
      surface: SurfaceTexture, width: Int,
      height: Int
    ) {
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
      // Returning false means the TextureView does not release the SurfaceTexture itself.
      return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
  }

  internal val isPlayable: Boolean
    get() = (
        (state == 2)
            || (state == 0))

  /**
   * Does nothing until a player, a container and a view all exist. It also does nothing if the
   * view is already in the container. If the view is in some other parent, it is moved here.
   */
  fun attachView() {
    if (mediaPlayer == null) return
    val localContainer = container ?: return
    var localView = textureView ?: return
    if (localView.parent != null) {
      if (localView.parent == localContainer) return
      val parent = localView.parent as ViewGroup
      parent.removeViewInLayout(localView)
    }
    val layout = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT,
        Gravity.CENTER)
    localContainer.addView(localView, layout)
  }

  override fun play() {
    val item = mediaItem ?: return

    // state is set before the URL request so that VideoResponseListener sees isPlayable as true
    // when the response arrives.
    state = 0
    // Get audio focus
    audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)

    if (mediaPlayer != null) {
      startPlayback()
    } else {
      // One request object is reused, and its videoID and quality parameters are overwritten on
      // every play.
      if (apiRequest === null) {
        apiRequest = PlayTrackRequest()
      }

      apiRequest!!.apply {
        this.params.apply {
          this["videoID"] = item.trackId
          this["quality"] = "medium"
        }
        execute(VideoResponseListener(this@VideoPlayer))
      }
    }
  }

  fun startPlayback() {
    if (surfaceTexture != null) {
      mediaPlayer?.setSurface(Surface(surfaceTexture))
    }
    // ignoreFocusGain is reset, so only a pause from ducking can be resumed by a later focus gain.
    ignoreFocusGain = true
    mediaPlayer?.start()
    state = 0
  }

  fun release() {
    try {
      if (isReceiverRegistered) {
        context.unregisterReceiver(noisyReceiver)
        isReceiverRegistered = false
      }
    } catch (e: Exception) {
    }

    // Inside apply, mediaPlayer still refers to this VideoPlayer's property, so the field is
    // cleared after the native player is released.
    mediaPlayer?.apply {
      stop()
      reset()
      release()
      mediaPlayer = null
    }

    isPrepared = false
  }

  override fun onAudioFocusChange(focusChange: Int) {
    when (focusChange) {
      AudioManager.AUDIOFOCUS_GAIN -> {
        if (!ignoreFocusGain) {
          startPlayback()
          // As PlayerController.play: a resume starts the watcher, which shows the state again.
          PlayerController.instance?.service?.playerWatcher?.start()
        }
      }
      // Full or transient loss pauses with ignoreFocusGain true, so regaining focus does not resume.
      // Ducking pauses with false, so AUDIOFOCUS_GAIN resumes.
      AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
        if ((mediaPlayer != null) && isPlayable) {
          pauseWithFlag(true)
        }
      }
      AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> if ((mediaPlayer != null) && isPlayable) {
        pauseWithFlag(false)
      }
      else -> {
      }
    }
  }

  /**
   * Fits the video inside the parent while keeping its ratio, then centres it. For example, a
   * 1080x1920 view gives viewRatio 1.78, and a 1920x1080 video gives videoRatio 0.5625. So scaleX
   * is 1080 and scaleY is 607.5, giving matrix scales of 1 and 0.316 and an offset of 0 and
   * 656.25.
   */
  fun adjustAspect(
    videoWidth: Int,
    videoHeight: Int
  ) {
    textureView?.apply {
      val viewParent = parent ?: return
      val viewWidth = (viewParent as ViewGroup).width
      val viewHeight = viewParent.height
      val viewRatio = viewHeight / viewWidth.toFloat()
      val videoRatio = videoHeight / videoWidth.toFloat()
      val scaleX: Float
      val scaleY: Float
      if (viewRatio > videoRatio) {
        scaleX = viewWidth.toFloat()
        scaleY = scaleX * videoRatio
      } else {
        scaleY = viewHeight.toFloat()
        scaleX = scaleY / videoRatio
      }

      // Offsets that center the scaled video inside the view
      val pivotPointX = (viewWidth - scaleX) / 2
      val pivotPointY = (viewHeight - scaleY) / 2
      val matrix = Matrix()
      getTransform(matrix)
      matrix.setScale(scaleX / viewWidth, scaleY / viewHeight)
      matrix.postTranslate(pivotPointX, pivotPointY)
      setTransform(matrix)
    }
  }

  override fun pause() {
    state = 1
    pauseWithFlag(true)
  }

  /**
   * ignoreGain decides whether a later AUDIOFOCUS_GAIN in onAudioFocusChange resumes playback.
   */
  fun pauseWithFlag(ignoreGain: Boolean) {
    ignoreFocusGain = ignoreGain
    mediaPlayer?.pause()
    state = 1
  }

  fun setCallback(callback: Playback.Callback) {
    this.callback = callback
  }

  override fun setDisplay(displayView: ViewGroup) {
    container = displayView
    container?.apply {
      // Every call adds another layout listener to the container. The view is attached right away
      // only if a player already exists.
      addOnLayoutChangeListener(LayoutChangeListener(this@VideoPlayer))
      attachView()
    }
  }

  override fun stop() {
    state = 4
    release()
  }

  override fun clearDisplay() {
    container?.removeAllViews()
  }

  override fun setMedia(mediaModel: MediaItemModel) {
    mediaItem = mediaModel
    // The old player is released, so the next play sends a fresh URL request for the new item.
    release()
  }

  override val duration: Long
    get() = if (isPrepared && (mediaPlayer != null)) mediaPlayer!!.duration.toLong() else 0

  /**
   * A requested play that the player is not actually running yet is reported as 2. For example,
   * while the URL request is pending, state is 0 but this returns 2.
   */
  override fun getState(): Int {
    var st = state
    if (st == 0) {
      if ((mediaPlayer != null) && mediaPlayer!!.isPlaying) {
        return 0
      }
      st = 2
    }
    return st
  }

  override val position: Long
    get() = if (isPrepared && (mediaPlayer != null)) mediaPlayer!!.currentPosition.toLong() else 0

  override fun hasDisplay() = (container != null)

  override fun seekTo(position: Long) {
    // The position is in milliseconds and is narrowed to Int for MediaPlayer.
    mediaPlayer?.seekTo(position.toInt())
  }

  init {
    state = 1
    ignoreFocusGain = true
    textureView = TextureView(context)
    textureView?.surfaceTextureListener = textureListener
  }

}
