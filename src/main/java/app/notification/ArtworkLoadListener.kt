/*
 * Glide calls onResourceReady on the main thread once the Bitmap is decoded; isRegistered is read
 * at that moment, then the shared builder gets the large icon and is reposted through notify,
 * which replaces any notification already shown under id 104.
 */
package app.notification

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.app.NotificationCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Receives the track's artwork and posts the notification again with it, unless the notification
 * was hidden meanwhile.
 */
class ArtworkLoadListener(
  val builder: NotificationCompat.Builder,
  val controller: NotificationController
) : CustomTarget<Bitmap>() {

  override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
    if (controller.isRegistered) {
      builder.setLargeIcon(resource)
      controller.notificationManager.notify(104, builder.build())
    }
  }

  override fun onLoadCleared(placeholder: Drawable?) {
  }
}
