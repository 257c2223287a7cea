package androidx.appbase

import androidx.annotation.Keep
import androidx.core.base.BaseApplication

/**
 * The application named in the manifest. instance holds the running instance; while ignoreNotificationActions is true the
 * notification's next, previous and play actions are ignored.
 */
@Keep
class AnimeApplication : BaseApplication() {

    @JvmField
    var ignoreNotificationActions: Boolean = false

    companion object {
        @JvmField
        var instance: AnimeApplication? = null
    }

    override fun onCreate() {
        instance = this
        super.onCreate()
    }
}
