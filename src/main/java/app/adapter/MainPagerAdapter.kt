/*
 * Creates the main pager's four pages by position; FragmentStateAdapter calls createFragment when
 * a page is first needed.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.AnimeFragment
import app.ui.LibraryFragment
import app.ui.SearchFragment
import app.ui.SettingFragment

/**
 * The main pager's pages, in the order of the bottom navigation's items.
 */
class MainPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> AnimeFragment()
        1 -> SearchFragment()
        2 -> LibraryFragment()
        else -> SettingFragment()
    }
}
