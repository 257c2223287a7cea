/*
 * Gives subclasses shorthand for opening another activity class, with or without extras and with
 * or without a request code for a result. Each helper builds an explicit Intent from the given
 * activity and class and starts it from this activity.
 */
package androidx.core.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity

@Keep
open class BaseActivity : AppCompatActivity() {

    fun gotoActivity(mActivity: Activity?, activityClass: Class<*>?) = startActivity(Intent(mActivity, activityClass))
    fun gotoActivity(mActivity: Activity?, activityClass: Class<*>?, extras: Bundle?) {
        val openLaunch = Intent(mActivity, activityClass)
        // Extras must not be null here, or the !! throws NullPointerException; callers with no
        // extras use the overload without them.
        openLaunch.putExtras(extras!!)
        startActivity(openLaunch)
    }
    fun gotoActivityForResult(mActivity: Activity?, activityClass: Class<*>?, requestCode: Int) {
        startActivityForResult(Intent(mActivity, activityClass), requestCode)
    }
    fun gotoActivityForResult(mActivity: Activity?, activityClass: Class<*>?, requestCode: Int, extras: Bundle?) {
        val openLaunch = Intent(mActivity, activityClass)
        openLaunch.putExtras(extras!!)
        startActivityForResult(openLaunch, requestCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
