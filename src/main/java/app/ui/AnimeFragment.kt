package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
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

    val animeItems = ArrayList<AnimeItem>()
    private var adapter: AnimeAdapter? = null
    private lateinit var binding: FragmentAnimeBinding

    override fun J(savedInstanceState: Bundle?) {
        super.J(savedInstanceState)
        // The list always starts with exactly two fixed rows, with types 1 and 2.
        animeItems.add(AnimeItem(1))
        animeItems.add(AnimeItem(2))
        adapter = AnimeAdapter(animeItems)
    }

    override fun M(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        state: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_anime, parent, false)
        // missingId follows each lookup, so the exception names the first view not found.
        var missingId = R.id.rvAnime
        val rvAnime = view.findViewById<RecyclerView>(R.id.rvAnime)
        if (rvAnime != null) {
            missingId = R.id.srlReload
            val srlReload = view.findViewById<SwipeRefreshLayout>(R.id.srlReload)
            if (srlReload != null) {
                // The layout root must be a ConstraintLayout, or this cast throws.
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

    override fun Y() {
        super.Y()
        // An interstitial is requested every time this runs. It is skipped while c() is null or
        // AdManager.get() returns null.
        val activity = c()
        if (activity != null) {
            AdManager.get()?.loadInterstitialAd(activity)
        }
    }

    override fun c0(view: View, state: Bundle?) {
        val refreshLayout = binding.srlReload
        refreshLayout.setColorSchemeColors(f.k.o.a.b(l0(), R.color.colorAccent))
        refreshLayout.setOnRefreshListener(RefreshListener(this))
        val recyclerView = binding.rvAnime
        // This layout manager uses the RecyclerView's own context rather than l0().
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
    }
}
