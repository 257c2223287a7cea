/*
 * Narrows Application.ActivityLifecycleCallbacks so that implementers supply only the seven core
 * callbacks, while all fourteen pre and post callbacks get empty bodies. The seven core ones are
 * redeclared without bodies, so they stay abstract, and any object implementing this interface,
 * such as the one in BaseApplication, must still override each of them.
 */
package androidx.core.base

import android.app.Activity
import android.app.Application
import android.os.Bundle

interface BaseLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?)
    override fun onActivityDestroyed(activity: Activity)
    override fun onActivityPaused(activity: Activity)
    override fun onActivityResumed(activity: Activity)
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle)
    override fun onActivityStarted(activity: Activity)
    override fun onActivityStopped(activity: Activity)

    /**
     * The platform calls the pre and post hooks only on API level 29 and later; with these empty
     * defaults, implementers need not mention them on any API level.
     */
    override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPostDestroyed(activity: Activity) {}
    override fun onActivityPostPaused(activity: Activity) {}
    override fun onActivityPostResumed(activity: Activity) {}
    override fun onActivityPostSaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityPostStarted(activity: Activity) {}
    override fun onActivityPostStopped(activity: Activity) {}
    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPreDestroyed(activity: Activity) {}
    override fun onActivityPrePaused(activity: Activity) {}
    override fun onActivityPreResumed(activity: Activity) {}
    override fun onActivityPreSaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityPreStarted(activity: Activity) {}
    override fun onActivityPreStopped(activity: Activity) {}
}
