package androidx.core.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity

@Keep
open class BaseActivity : AppCompatActivity() {

    /**
     * The Intent is built with mActivity as its context, but it is started from this activity.
     */
    fun gotoActivity(mActivity: Activity?, cz: Class<*>?) = startActivity(Intent(mActivity, cz))
    fun gotoActivity(mActivity: Activity?, cz: Class<*>?, extras: Bundle?) {
        val openLaunch = Intent(mActivity, cz)
        // extras must not be null. A null Bundle throws NullPointerException here, before anything
        // starts.
        openLaunch.putExtras(extras!!)
        startActivity(openLaunch)
    }
    fun gotoActivityForResult(mActivity: Activity?, cz: Class<*>?, requestCode: Int) {
        startActivityForResult(Intent(mActivity, cz), requestCode)
    }
    fun gotoActivityForResult(mActivity: Activity?, cz: Class<*>?, requestCode: Int, extras: Bundle?) {
        val openLaunch = Intent(mActivity, cz)
        openLaunch.putExtras(extras!!)
        startActivityForResult(openLaunch, requestCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
