/*
 * Runs the app's main screen: a ViewPager2 of pages driven by a bottom navigation bar, with the
 * player view inherited from BasePlayerActivity laid over it. onCreate inflates the layout by
 * hand, checks that each required child view exists, wraps them in MainBinding, then brings the
 * player view in line with any playback already running in the shared PlayerController instance. A
 * page-change callback keeps one menu item checked, tracked through selectedMenuItem. Player
 * collapse and entering picture-in-picture hide the navigation bar and pages, while expanding or
 * leaving picture-in-picture posts a PipRestoreTask to the main looper 250 ms later.
 */
package androidx.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media.player.model.MediaItemModel
import androidx.media.player.ui.PlayerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.MainPagerAdapter
import app.main.NavigationListener
import app.main.PipRestoreTask
import app.player.control.PlayerController
import app.player.ui.BasePlayerActivity
import app.util.FragmentUtils
import app.ui.RatingFragment
import com.animemusic.nightcore.anime.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.binding.MainBinding
import java.util.ArrayList

class MainActivity : BasePlayerActivity() {

    /**
     * Holds the root and the three child views found in onCreate; being lateinit, it must not be
     * read before onCreate assigns it.
     */
    private lateinit var binding: MainBinding
    private lateinit var mainAdapter: MainPagerAdapter
    /**
     * The menu item checked by the last page change; while it is null, the item at START_INDEX is
     * taken as the checked one.
     */
    private var selectedMenuItem: MenuItem? = null

    companion object {
        const val START_INDEX = 0
    }

    /**
     * Built with this activity when the activity is constructed, and attached to the bottom
     * navigation bar in onCreate.
     */
    private val navigationListener = NavigationListener(this)

    override fun onPipModeChanged(isInPIPMode: Boolean) {
        if (isInPIPMode) {
            binding.playerView.playerListener.changeViewState(binding.playerView.currentViewState, 4)
            onPlayerCollapsed()
        } else {
            // The task is posted before the next line but runs 250 ms later, so it always runs
            // after that state change has already been made.
            Handler(Looper.getMainLooper()).postDelayed(PipRestoreTask(this), 250)
            binding.playerView.playerListener.changeViewState(4, 2)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout root must be a ConstraintLayout, because it is cast to one when the binding
        // is built, and a different root throws ClassCastException there.
        val rootView = layoutInflater.inflate(R.layout.activity_main, null, false)
        // Each lookup fails fast with a NullPointerException that names the missing view's
        // resource, instead of failing later on first use.
        val appViewPager = rootView.findViewById<ViewPager2>(R.id.appViewPager)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.appViewPager))
        val bottomNavigationView = rootView.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.bottomNavigationView))
        val mainPlayerView = rootView.findViewById<PlayerView>(R.id.playerView)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.playerView))
        binding = MainBinding(rootView as ConstraintLayout, appViewPager, bottomNavigationView, mainPlayerView)
        setContentView(binding.root)

        mainAdapter = MainPagerAdapter(this)

        playerView = binding.playerView
        // Creates the shared controller on first use; the same guard is repeated before each later
        // use of it below.
        if (PlayerController.instance == null) PlayerController.instance = PlayerController()
        if (PlayerController.instance?.isPlaying() == true) {
            // Playback is already running: show the current item in the hidden player
            if (!playerView.isShown) {
                playerView.playerListener.changeViewState(0, 1)
                if (PlayerController.instance == null) PlayerController.instance = PlayerController()
                // When the controller has no current item, the mini view and the control view are
                // left as they were.
                PlayerController.instance?.getCurrentItem()?.let { model ->
                    playerView.binding.miniView.updateMetadata(model)
                    playerView.binding.controlView.setItem(model)
                }
                if (PlayerController.instance == null) PlayerController.instance = PlayerController()
                PlayerController.instance?.let { controller ->
                    // getUpNext() hands out a copy: the playing queue itself goes on.
                    controller.service?.queueManager?.upNext?.clear()
                    // The up-next view is handed an empty list so that it shows no entries after
                    // the queue clear above.
                    playerView.binding.upNextView.updateQueue(ArrayList<MediaItemModel>())
                }
            }
        }

        binding.bottomNavigationView.setOnNavigationItemSelectedListener(navigationListener)

        binding.appViewPager.apply {
            // Swiping is turned off, so pages change only when code sets the pager's current item.
            isUserInputEnabled = false
            // Keeps up to five pages alive on each side of the current one, so switching tabs does
            // not rebuild them.
            offscreenPageLimit = 5
            adapter = mainAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Unchecks the previous item, then checks the item at the new position; for
                // example, moving from page 0 to page 2 unchecks item 0, checks item 2 and stores
                // it. The menu needs at least as many items as the adapter has pages, or getItem
                // throws.
                override fun onPageSelected(adapterPosition: Int) {
                    if (selectedMenuItem != null) {
                        selectedMenuItem?.isChecked = false
                    } else {
                        binding.bottomNavigationView.menu.getItem(START_INDEX).isChecked = false
                    }
                    binding.bottomNavigationView.menu.getItem(adapterPosition).isChecked = true
                    selectedMenuItem = binding.bottomNavigationView.menu.getItem(adapterPosition)
                }
            })
        }

        FragmentUtils.trimBackStack(supportFragmentManager, 1)
        // A recreation (saved state) is not a start, and the open prompt comes back by itself.
        if (savedInstanceState == null) RatingFragment.showIfNeeded(supportFragmentManager)
    }

    /**
     * GONE rather than INVISIBLE, so neither view takes up layout space while the player is
     * collapsed.
     */
    override fun onPlayerCollapsed() {
        binding.bottomNavigationView.visibility = View.GONE
        binding.appViewPager.visibility = View.GONE
    }

    /**
     * Changes no visibility directly; it only posts the same delayed PipRestoreTask used when
     * leaving picture-in-picture.
     */
    override fun onPlayerExpanded() {
        Handler(Looper.getMainLooper()).postDelayed(PipRestoreTask(this), 250)
    }

}
