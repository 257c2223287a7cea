/*
 * Tests the settings rows and the rate prompt in the launched main activity. The start helper
 * builds and sets up the activity and then drains the main looper. Each start counts toward the
 * prompt, whose counter and clicked flag live in preferences and are reset before every test. The
 * prompt test starts twice without a prompt, gets one on the third start, checks that recreation
 * adds no second copy, and follows the star rating through to the store.
 */
package com.animemusic.nightcore.anime

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.activity.MainActivity
import androidx.core.utils.PrefsUtils
import androidx.recyclerview.widget.RecyclerView
import app.ui.RatingFragment
import app.ui.SettingFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The settings rows and the rate prompt (every start also runs the in-app update check). */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The store page that both the rate row and the prompt's rate button open, built from the
     * app's package name.
     */
    private val storePage get() = "market://details?id=${app.packageName}"

    @Before
    fun setUp() {
        AppHost.start()
        // PrefsUtils keeps the preferences it opened first for the whole class: start each test as a fresh install.
        PrefsUtils.putInt("PREFS_RATE_COUNTER", 0)
        PrefsUtils.putInt("PREFS_RATE_IS_CLICKED", 0)
    }

    @After
    fun tearDown() = AppHost.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start(): ActivityController<MainActivity> {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // The idle() after setup runs work posted during start, so a prompt shown then is in place
        // before the checks.
        return Robolectric.buildActivity(MainActivity::class.java, launch).setup().also { idle() }
    }

    private fun prompt(activity: MainActivity) = activity.supportFragmentManager.findFragmentByTag("RatingFragment")

    @Test
    fun rateRowOpensTheStorePageAndShareRowSendsTheStoreLink() {
        val activity = start().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById<View>(R.id.navSetting).performClick()
        idle()
        val rows = (activity.supportFragmentManager.findFragmentByTag("f3") as SettingFragment).binding.recyclerView
        // Lays the list out by hand so rows 0 and 1 have view holders to click.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        fun row(position: Int) = rows.findViewHolderForAdapterPosition(position)!!.itemView

        // Row 0 opens the store page.
        row(0).performClick()
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(storePage, store.dataString)

        // Row 1 opens a chooser around an ACTION_SEND that carries the web store link.
        row(1).performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun ratePromptShowsFromTheThirdStartUntilRatedAndRatesAboveThreeStars() {
        // Two starts, each taken down to destroy, stay below the prompt threshold.
        repeat(2) {
            val controller = start()
            assertNull(prompt(controller.get()))
            controller.pause().stop().destroy()
        }
        val controller = start()
        // A recreated screen (dark mode, say) is no start: the restored prompt stays the only one.
        controller.recreate()
        idle()
        val activity = controller.get()
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is RatingFragment })
        assertEquals(3, PrefsUtils.getInt("PREFS_RATE_COUNTER", 0))
        val dialog = prompt(activity) as RatingFragment
        val button = dialog.binding.rateButton
        // The button is enabled only above three stars: 4 enables it, and 3 disables it again.
        assertFalse(button.isEnabled)
        dialog.binding.ratingBar.rating = 4f
        assertTrue(button.isEnabled)
        dialog.binding.ratingBar.rating = 3f
        assertFalse(button.isEnabled)
        dialog.binding.ratingBar.rating = 5f

        // Rating sets the clicked flag to 1, resets the counter to 0, opens the store and
        // dismisses the prompt.
        button.performClick()
        idle()
        assertEquals(1, PrefsUtils.getInt("PREFS_RATE_IS_CLICKED", 0))
        assertEquals(0, PrefsUtils.getInt("PREFS_RATE_COUNTER", -1))
        assertEquals(storePage, shadowOf(app).nextStartedActivity.dataString)
        assertNull(prompt(activity))

        // Once rated, later starts never show it again.
        repeat(3) { RatingFragment.showIfNeeded(activity.supportFragmentManager) }
        idle()
        assertNull(prompt(activity))
    }
}
