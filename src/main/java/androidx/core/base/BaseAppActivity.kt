/*
 * Checks Google Play for an app update every time an activity built on this class is created. The
 * update info arrives asynchronously, and the success listener may start the immediate update
 * flow, tagged with REQUEST_CODE_UPDATE_APP_RESULT so that its result can be told apart in the
 * activity's result callback.
 */
package androidx.core.base

import android.os.Bundle
import androidx.annotation.Keep
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

@Keep
open class BaseAppActivity : BaseActivity() {

    /**
     * Replaced on each check and kept in a field, so the success listener starts the flow with the
     * same manager that supplied the info.
     */
    private var appUpdateManager: AppUpdateManager? = null

    companion object {
        private const val REQUEST_CODE_UPDATE_APP_RESULT = 1118481
    }

    // Kiểm tra update app cho người dùng
    private fun checkInAppUpdateImmediate() {
        // Falls back to the activity itself as the context when the application context is null.
        appUpdateManager = AppUpdateManagerFactory.create(applicationContext ?: this)
        // The update flow starts only when the info reports UPDATE_AVAILABLE and allows IMMEDIATE. Any
        // exception from starting it is swallowed, so onCreate always finishes.
        appUpdateManager!!.appUpdateInfo.addOnSuccessListener(OnSuccessListener<AppUpdateInfo> { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) try {
                appUpdateManager!!.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    this@BaseAppActivity,
                    REQUEST_CODE_UPDATE_APP_RESULT
                )
            }
            catch (e: Exception) {}
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the activity is fully set up before it can act as the one
        // launching the update flow.
        checkInAppUpdateImmediate()
    }

}
