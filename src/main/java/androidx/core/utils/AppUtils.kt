/*
 * Reads the running app's package name through the base application and its user-visible label
 * through the package manager.
 */
package androidx.core.utils

import android.content.Context
import androidx.core.base.BaseApplication

object AppUtils {

    /** The package of the running application. */
    val packageName: String
        get() = BaseApplication.get()!!.packageName

    @JvmStatic
    fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()
}
