/*
 * Runs the media-style notification for MusicService and receives its button presses as
 * broadcasts. The constructor builds one PendingIntent and one action per button, and
 * buildNotification puts them into a notification for the current track. show registers this
 * receiver once, posts the notification and puts the service in the foreground under the same id.
 * onReceive passes each button press to PlayerController.instance. hide undoes show.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Build
import androidx.activity.MainActivity
import androidx.appbase.AnimeApplication
import androidx.media.player.model.MediaItemModel
import androidx.media.player.service.MusicService
import app.player.control.PlayerController
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.animemusic.nightcore.anime.R
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle

class NotificationController(val service: MusicService) : BroadcastReceiver() {

  /**
   * Registration is tracked here so show registers only once and hide unregisters only what show
   * registered.
   */
  var isRegistered = false
  val notificationManager: NotificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
  val previousAction: NotificationCompat.Action
  val playAction: NotificationCompat.Action
  val pauseAction: NotificationCompat.Action
  val nextAction: NotificationCompat.Action
  val stopAction: NotificationCompat.Action
  val stopIntent: PendingIntent

  init {
    // All five broadcasts share request code 6800. They stay distinct PendingIntents because their
    // Intent actions differ. FLAG_CANCEL_CURRENT replaces any earlier copy made by a previous
    // controller.
    val intentFlags = PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
    val previousIntent = PendingIntent.getBroadcast(
        service,
        6800,
        Intent("ACTION_PREVIOUS").setPackage(service.packageName),
        intentFlags)
    val playIntent = PendingIntent.getBroadcast(
        service,
        6800,
        Intent("ACTION_PLAY").setPackage(service.packageName),
        intentFlags)
    val pauseIntent = PendingIntent.getBroadcast(
        service,
        6800,
        Intent("ACTION_PAUSE").setPackage(service.packageName),
        intentFlags)
    val nextIntent = PendingIntent.getBroadcast(
        service,
        6800,
        Intent("ACTION_NEXT").setPackage(service.packageName),
        intentFlags)
    // stopIntent is kept as a field because buildNotification also uses it as the delete intent
    // and as the MediaStyle cancel intent.
    stopIntent = PendingIntent.getBroadcast(
        service,
        6800,
        Intent("ACTION_STOP").setPackage(service.packageName),
        intentFlags)
    previousAction = NotificationCompat.Action(
        R.drawable.ic_previous_notification,
        "Previous",
        previousIntent)
    playAction = NotificationCompat.Action(R.drawable.ic_play_notification, "Play", playIntent)
    pauseAction = NotificationCompat.Action(R.drawable.ic_pause_notification, "Pause", pauseIntent)
    nextAction = NotificationCompat.Action(R.drawable.ic_next_notification, "Next", nextIntent)
    stopAction = NotificationCompat.Action(R.drawable.ic_close_notification, "Stop", stopIntent)

    // Remove any existing player notification
    notificationManager.cancel(104)
  }

  /**
   * Creates the channel on first use, then builds a fresh notification on every call. The middle
   * action is pause while playing and play otherwise.
   */
  fun buildNotification(mediaItem: MediaItemModel, isPlaying: Boolean): Notification {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Creating the channel only when it is missing leaves any channel settings the user has
      // already changed as they are.
      if (notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
        val notificationChannel =
          NotificationChannel(NOTIFICATION_CHANNEL_ID,
              "Anime Music",
              NotificationManager.IMPORTANCE_DEFAULT)
        // Setting a null sound keeps the frequent re-posts of the notification silent.
        notificationChannel.setSound(null, null)
        notificationManager.createNotificationChannel(notificationChannel)
      }
    }

    val builder = NotificationCompat.Builder(service, NOTIFICATION_CHANNEL_ID)
    builder.setVisibility(Notification.VISIBILITY_PUBLIC)
    builder.setSmallIcon(R.drawable.ic_logo_notification)
    builder.setContentIntent(PendingIntent.getActivity(
        service,
        6800,
        Intent(AnimeApplication.instance, MainActivity::class.java),
        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE))
    // Swiping the notification away sends ACTION_STOP, the same as the close button.
    builder.setDeleteIntent(stopIntent)
    builder.setColorized(true)
    builder.addAction(previousAction)
    builder.addAction(if (isPlaying) pauseAction else playAction)
    builder.addAction(nextAction)
    builder.addAction(stopAction)
    val style = MediaStyle()
    // These indices point into the actions added above, in order: 0 previous, 1 play or pause, 2
    // next, 3 stop. The compact view therefore shows play or pause and the close button.
    style.setShowActionsInCompactView(1, 3)
    style.setCancelButtonIntent(stopIntent)
    // The style is attached only when it is not already set, so style.setBuilder runs once per builder.
    builder.setStyle(style)
    builder.setContentTitle(mediaItem.title)
    builder.setContentText(mediaItem.artist)
    // While paused, the notification is not ongoing, so the user can dismiss it, and that
    // dismissal fires stopIntent.
    builder.setOngoing(isPlaying)
    val mediaUrl = mediaItem.avatar

    // Artwork for mediaItem.avatar is requested with ArtworkLoadListener, which receives this builder
    // and this controller.
    val requestManager: RequestManager = Glide.with(service)
    // The bitmap is requested at half its target size.
    val requestBuilder = requestManager.asBitmap().load(mediaUrl).sizeMultiplier(0.5F)
    requestBuilder.into(ArtworkLoadListener(builder, this))

    return builder.build()
  }

  /**
   * Pause and stop are always handled. Next, previous and play are dropped unless
   * AnimeApplication.instance?.notificationActionsBlocked is false.
   */
  override fun onReceive(context: Context, intent: Intent) {
    when (intent.action) {
      "ACTION_NEXT" -> {
        // This is also false when AnimeApplication.instance is null, so the button does nothing then.
        if (AnimeApplication.instance?.notificationActionsBlocked == false) {
          // PlayerController.instance is created here if it is null, so a button pressed before
          // any player screen exists still has a controller. The same check repeats in every
          // branch.
          if (PlayerController.instance == null) {
            PlayerController.instance = PlayerController()
          }

          // The call is skipped when the controller has no service.
          PlayerController.instance?.service?.let { it.getPlayerControl().queue.skip(1, true) }
        }
      }
      "ACTION_PREVIOUS" -> {
        if (AnimeApplication.instance?.notificationActionsBlocked == false) {
          if (PlayerController.instance == null) {
            PlayerController.instance = PlayerController()
          }

          PlayerController.instance?.service?.let { it.getPlayerControl().queue.skip(-1, true) }
        }
      }
      "ACTION_PAUSE" -> {
        if (PlayerController.instance == null) {
          PlayerController.instance = PlayerController()
        }

        PlayerController.instance?.pause()
      }
      "ACTION_PLAY" -> {
        if (AnimeApplication.instance?.notificationActionsBlocked == false) {
          if (PlayerController.instance == null) {
            PlayerController.instance = PlayerController()
          }

          PlayerController.instance?.play()
        }
      }
      "ACTION_STOP" -> {
        if (PlayerController.instance == null) {
          PlayerController.instance = PlayerController()
        }

        PlayerController.instance?.stop()
        // Stop also removes the notification, unregisters this receiver and leaves the foreground.
        hide()
      }
    }
  }

  /**
   * playbackState uses VideoPlayer's codes: 0 playing, 1 paused, 2 started, 4 stopped. Any other
   * value is treated as not playing. For example, 1 builds a notification with the play action
   * that can be dismissed.
   */
  fun show(mediaItem: MediaItemModel, playbackState: Int) {
    try {
      // 4 is the stopped state; 0 and 2 mean playing or about to play
      if (playbackState == 4) {
        hide()
        return
      }

      // The filter is registered only on the first show after construction or after hide.
      if (!isRegistered) {
        val filter = IntentFilter().apply {
          addAction("ACTION_PREVIOUS")
          addAction("ACTION_PAUSE")
          addAction("ACTION_PLAY")
          addAction("ACTION_NEXT")
          addAction("ACTION_STOP")
        }
        service.registerReceiver(this, filter)
        isRegistered = true
      }

      val notification = buildNotification(
          mediaItem,
          (playbackState == 2
              || playbackState == 0))
      // The same id is used for notify, startForeground and cancel, so each call replaces or
      // removes one single notification.
      notificationManager.notify(104, notification)
      service.startForeground(104, notification)
    } catch (e: Exception) {
    }
  }

  fun hide() {
    // The notification is cancelled even when the receiver was never registered.
    notificationManager.cancel(104)
    if (isRegistered) {
      // The flag is cleared before unregistering, so it stays false even if unregisterReceiver
      // throws.
      isRegistered = false
      try {
        service.unregisterReceiver(this)
      } catch (e: IllegalArgumentException) {
        // Already unregistered, ignore
      }

      // true also removes the notification that is tied to the foreground service.
      service.stopForeground(true)
    }
  }

  companion object {

    const val NOTIFICATION_CHANNEL_ID = "ANIME_MUSIC_CHANNEL_ID"
  }
}
