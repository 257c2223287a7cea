/*
 * Library screen that shows recent tracks in a horizontal row and playlists in a vertical list.
 * onCreate builds both adapters once around the fragment's own lists. onViewCreated attaches them
 * to the RecyclerViews and starts observing the DAO's playlist and recent-track streams through
 * PlaylistsObserver and RecentTracksObserver, which receive this fragment. Item taps and ivMore
 * taps go to separate listener classes that are also given the fragment. Each time the fragment
 * resumes, it asks for an interstitial ad to load.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.RecentTracksAdapter
import app.adapter.PlaylistAdapter
import app.binding.FragmentLibraryBinding
import app.decoration.SpaceItemDecoration
import app.item.TrackListItem
import app.model.TrackModel
import app.music.viewmodel.MusicViewModel
import app.sheet.MusicPlaybackFragment
import com.animemusic.nightcore.anime.R
import com.mediation.ads.AdManager

class LibraryFragment : MusicPlaybackFragment() {

    lateinit var binding: FragmentLibraryBinding
    @JvmField
    var recentTracksAdapter: RecentTracksAdapter? = null
    @JvmField
    var playlistAdapter: PlaylistAdapter? = null
    @JvmField
    var trackList = ArrayList<TrackModel>()
    @JvmField
    val playlistItems = ArrayList<TrackListItem>()
    /**
     * Scoped to this fragment's own ViewModelStore, so the instance is not shared with the
     * activity or other fragments; the first access needs an attached activity.
     */
    val viewModel: MusicViewModel by lazy {
        val application = requireActivity().application
        val factory = MusicViewModel.MusicViewModelFactory(application)
        ViewModelProvider(this.viewModelStore, factory)[MusicViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adapters are built in onCreate, before any view exists, and wrap trackList and
        // playlistItems directly; those lists must be changed in place, not reassigned.
        recentTracksAdapter = RecentTracksAdapter(trackList).apply {
            // Registering ivMore is required; without it, the child click listener below never
            // fires for that icon.
            addChildClickViewIds(R.id.ivMore)
            setOnItemClickListener(RecentTrackClickListener(this@LibraryFragment))
            setOnItemChildClickListener(LibraryMoreClickListener(this@LibraryFragment))
        }
        playlistAdapter = PlaylistAdapter(playlistItems).apply {
            addChildClickViewIds(R.id.ivMore)
            setOnItemClickListener(LibraryPlaylistClickListener(this@LibraryFragment))
            setOnItemChildClickListener(PlaylistMoreMenuListener(this@LibraryFragment))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_library, container, false)
        binding = FragmentLibraryBinding.bind(view)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // If AdManager.get() returns null, no ad is requested.
        AdManager.get()?.loadInterstitialAd(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvRecently.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(SpaceItemDecoration(resources.getDimensionPixelOffset(R.dimen.space_16dp)))
            setHasFixedSize(true)
            adapter = recentTracksAdapter
        }
        // rvLibrary is nullable in the binding, so the playlist list is set up only when that view
        // exists in the inflated layout.
        binding.rvLibrary?.apply {
            layoutManager = LinearLayoutManager(this@LibraryFragment.context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            adapter = playlistAdapter
        }
        // Shown in place of the row whenever trackList is empty.
        recentTracksAdapter?.setEmptyView(R.layout.layout_recently_empty_view)
        // Both observers use the activity as lifecycle owner, so updates follow the activity's
        // lifecycle rather than this fragment's view.
        viewModel.repository.dao.getPlaylists().observe(requireActivity(), PlaylistsObserver(this))
        viewModel.repository.dao.getRecentTracks().observe(requireActivity(), RecentTracksObserver(this))
    }
}
