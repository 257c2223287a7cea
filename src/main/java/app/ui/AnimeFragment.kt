/*
 * Shows a fixed two-item list in a RecyclerView inside a swipe-to-refresh layout, and requests an
 * interstitial ad each time the fragment resumes. onCreate builds the list and adapter before any
 * view exists. onCreateView inflates the layout and binds its two required children by hand,
 * throwing if either is absent. onViewCreated reads binding, so it depends on onCreateView having
 * assigned it first. Refresh gestures go to RefreshListener, which receives this fragment.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.AnimeAdapter
import app.binding.FragmentAnimeBinding
import app.item.AnimeItem
import app.sheet.MusicPlaybackFragment
import com.animemusic.nightcore.anime.R
import com.mediation.ads.AdManager

class AnimeFragment : MusicPlaybackFragment() {

    @JvmField
    val animeItems = ArrayList<AnimeItem>()
    @JvmField
    var adapter: AnimeAdapter? = null
    lateinit var binding: FragmentAnimeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs once per fragment instance, so the items are added once. The adapter and
        // its list then outlive view recreation and are reattached in onViewCreated.
        animeItems.add(AnimeItem(1))
        animeItems.add(AnimeItem(2))
        adapter = AnimeAdapter(animeItems)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        state: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_anime, parent, false)
        // missingId records which lookup is in progress, so the exception names the first absent
        // view. It starts as rvAnime and switches to srlReload only after rvAnime is found.
        var missingId = R.id.rvAnime
        val rvAnime = view.findViewById<RecyclerView>(R.id.rvAnime)
        if (rvAnime != null) {
            missingId = R.id.srlReload
            val srlReload = view.findViewById<SwipeRefreshLayout>(R.id.srlReload)
            if (srlReload != null) {
                // The cast assumes the layout's root is a ConstraintLayout. Any other root type
                // throws ClassCastException here.
                binding = FragmentAnimeBinding(
                    view as ConstraintLayout,
                    rvAnime,
                    srlReload,
                )
                return binding.root
            }
        }
        // A required child view is absent from the inflated layout
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        // An interstitial is requested every time this runs. It is skipped while getActivity() is null or
        // AdManager.get() returns null.
        val activity = activity
        if (activity != null) {
            AdManager.get()?.loadInterstitialAd(activity)
        }
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        // binding is lateinit, so reaching this line before onCreateView assigned it throws
        // UninitializedPropertyAccessException.
        val refreshLayout = binding.refreshLayout
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorAccent))
        refreshLayout.setOnRefreshListener(RefreshListener(this))
        val recyclerView = binding.rvAnime
        // This layout manager uses the RecyclerView's own context rather than requireContext().
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // relayout of itself.
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
    }
}
