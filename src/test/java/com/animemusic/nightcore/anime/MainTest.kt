/*
 * Launches the main activity under Robolectric, with AppHost started before and stopped after each
 * test, and taps each bottom navigation item in turn. After each tap it checks that the ViewPager2
 * moved to the matching page, that the item stays checked and that the fragment at that page is of
 * the expected class.
 */
package com.animemusic.nightcore.anime

import android.content.Intent
import android.os.Looper
import androidx.activity.MainActivity
import androidx.viewpager2.widget.ViewPager2
import app.ui.AnimeFragment
import app.ui.LibraryFragment
import app.ui.SearchFragment
import app.ui.SettingFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainTest {
    @Before
    fun setUp() = AppHost.start()

    @After
    fun tearDown() = AppHost.stop()

    @Test
    fun eachNavigationItemShowsItsPageAndStaysChecked() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.appViewPager)
        val navigation = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        assertEquals(MainActivity.START_INDEX, pager.currentItem)

        val pages = listOf(AnimeFragment::class.java, SearchFragment::class.java, LibraryFragment::class.java, SettingFragment::class.java)
        // Visits 1, 2, 3 and then 0, so the first item is also reached by a tap from another page.
        for (index in listOf(1, 2, 3, 0)) {
            // Clicks the item's own view, found by its menu item id, so the navigation listener
            // runs as it would for a user tap.
            navigation.findViewById<android.view.View>(navigation.menu.getItem(index).itemId).performClick()
            // Runs the posted main-looper work so the page change and fragment creation finish
            // before the checks.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(index, pager.currentItem)
            assertTrue(navigation.menu.getItem(index).isChecked)
            // Finds the page's fragment by the "f" plus item-id tag that ViewPager2's fragment
            // adapter gives it, which matches the index while item ids equal positions.
            assertTrue(pages[index].isInstance(activity.supportFragmentManager.findFragmentByTag("f$index")))
        }
    }
}
