/*
 * Matches the tapped item's id against the menu and uses its position as the pager index, so menu
 * order must follow page order.
 */
package app.main

import android.view.MenuItem
import androidx.activity.MainActivity
import androidx.viewpager2.widget.ViewPager2
import com.animemusic.nightcore.anime.R
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Moves the pager to the page of the selected navigation item; the pager's page-change callback
 * then checks the item.
 */
class NavigationListener(private val activity: MainActivity) : BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val menu = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu
        for (index in 0 until menu.size()) {
            if (menu.getItem(index).itemId == item.itemId) {
                activity.findViewById<ViewPager2>(R.id.appViewPager).currentItem = index
            }
        }
        // Returning true lets the navigation view mark the item selected.
        return true
    }
}
