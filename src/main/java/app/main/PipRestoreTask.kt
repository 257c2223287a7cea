/*
 * As a Runnable it can be handed to a Handler or a view's post; both views are looked up by id on
 * each run.
 */
package app.main

import android.view.View
import androidx.activity.MainActivity
import com.animemusic.nightcore.anime.R

/**
 * Shows the pager and the bottom navigation again after onPlayerCollapsed hid them.
 */
class PipRestoreTask(private val activity: MainActivity) : Runnable {
    override fun run() {
        activity.findViewById<View>(R.id.bottomNavigationView).visibility = View.VISIBLE
        activity.findViewById<View>(R.id.appViewPager).visibility = View.VISIBLE
    }
}
