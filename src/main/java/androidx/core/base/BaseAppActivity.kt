package androidx.core.base

import android.os.Bundle
import androidx.annotation.Keep
import b.g.b.d.a.a.b_2
import b.g.b.d.a.a.c
import b.g.b.d.a.a.g_2
import b.g.b.d.a.a.r
import b.g.b.d.a.h.d_2

@Keep
open class BaseAppActivity : BaseActivity() {

    private var appUpdateManager: b_2? = null

    companion object {
        /**
         * The update flow is started with this request code, and its result comes back to
         * onActivityResult under it.
         */
        private const val REQUEST_CODE_UPDATE_APP_RESULT = 1118481
    }

    // Kiểm tra update app cho người dùng
    private fun checkInAppUpdateImmediate() {
        // The component is built once per process under a lock on the class, then reused by every
        // activity.
        val component: r = synchronized(b.g.b.c.a::class.java) {
            if (b.g.b.c.a.a_4 == null) {
                val module = g_2(applicationContext ?: this)
                b.g.b.c.a.W(module, g_2::class.java)
                b.g.b.c.a.a_4 = r(module)
            }
            b.g.b.c.a.a_4
        }
        appUpdateManager = component.f.a()
        // The update flow starts only when the info reports 2 and passes the check for type 1. Any
        // exception from starting it is swallowed, so onCreate always finishes.
        appUpdateManager!!.a().b(d_2.a, b.g.b.d.a.h.b_2<b.g.b.d.a.a.a> { appUpdateInfo ->
            if (appUpdateInfo.o() == 2 && appUpdateInfo.j(c.c(1)) != null) try {
                appUpdateManager!!.b(
                    appUpdateInfo,
                    1,
                    this@BaseAppActivity,
                    REQUEST_CODE_UPDATE_APP_RESULT
                )
            }
            catch (e: Exception) {}
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkInAppUpdateImmediate()
    }

}
