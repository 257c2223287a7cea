package androidx.appbase

import androidx.annotation.Keep
import androidx.core.base.BaseApplication

/**
 * The application named in the manifest. n holds the running instance; while o is true the
 * notification's next, previous and play actions are ignored.
 */
@Keep
class AnimeApplication : BaseApplication() {

    @JvmField
    var o: Boolean = false

    companion object {
        @JvmField
        var n: AnimeApplication? = null
    }

    override fun onCreate() {
        n = this
        super.onCreate()
    }
}
