/*
 * Publishes itself as a static instance, remembers the last activity that started or resumed, and
 * ties app-open ads to the lifecycle of the whole process. onCreate sets the instance, registers
 * as a process lifecycle observer and as an activity callback, then sets up preferences and the ad
 * manager. On the process's ON_START it asks the ad manager to show an open ad over the remembered
 * activity, and on ON_STOP it asks it to load one.
 */
package androidx.core.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.annotation.Keep
import androidx.core.utils.PrefsUtils
import com.mediation.ads.AdManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

@Keep
open class BaseApplication : Application(), LifecycleObserver {

    /**
     * Written only by the started and resumed callbacks and never reset to null, so it keeps the
     * last activity that reached either state.
     */
    var currentActivity: Activity? = null
        private set

    @Keep
    companion object {

        /**
         * The native library loads when the companion is first initialised, before any of its
         * external functions can run; if the library is missing, UnsatisfiedLinkError is thrown at
         * that point.
         */
        init {
            System.loadLibrary("native-lib")
        }

        @JvmStatic
        private var mInstance: BaseApplication? = null

        /**
         * Returns null until the application's onCreate has run.
         */
        @JvmStatic
        fun get(): BaseApplication? {
            return mInstance
        }

        @JvmStatic
        external fun getJSUrl(context: Context): ByteArray
        @JvmStatic
        external fun getPlistUrl(context: Context): ByteArray
        @JvmStatic
        external fun getToken(context: Context): String

        @JvmStatic
        external fun getEncryptKey(): String
        @JvmStatic
        external fun getDecryptKey(): String
        @JvmStatic
        external fun getDecryptKeyBytes(): ByteArray

    }

    override fun onCreate() {
        super.onCreate()
        // Set first, so that the initialisation calls further down can already reach this instance
        // through get().
        mInstance = this

        // Observe the process lifecycle for the app-open ad
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // Only the started and resumed events are used; the other callbacks have empty bodies
        // because the interface requires them.
        registerActivityLifecycleCallbacks(object : BaseLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            }
            override fun onActivityDestroyed(activity: Activity) {
            }
            override fun onActivityPaused(activity: Activity) {
            }
            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
            }
            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
            }
            override fun onActivityStarted(activity: Activity) {
                currentActivity = activity
            }
            override fun onActivityStopped(activity: Activity) {
            }
        })

        PrefsUtils.initPrefsIfNeed(this)
        AdManager.get()?.initialize(this)
    }

    /**
     * If no activity has been remembered yet, or the ad manager is null, nothing is shown.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START) fun onAppStart() {
        currentActivity?.let { AdManager.get()?.showOpenAd(it) }
    }
    /**
     * Hands both the application and the remembered activity to the ad manager; nothing happens if
     * either is missing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP) fun onAppStop() {
        currentActivity?.let { AdManager.get()?.loadOpenAd(this, it) }
    }

    @Keep
    fun getAppJSUrl() = "https://downloads.example/parser.jsc?dl=1"

    @Keep
    fun getAppPlistUrl() = "https://downloads.example/anime.plist?dl=1"

    /**
     * Passes this application to the native getToken as its context.
     */
    @Keep
    fun getAppToken() = getToken(this)

}
