/*
 * Shows one playlist and its tracks in a sheet. onCreate reads the PlaylistModel from the
 * arguments, starts LoadPlaylistTracksCoroutine and wires the adapter's click listeners.
 * onCreateView builds the binding by hand from the inflated layout. onViewCreated fills the header
 * from the model and attaches the click listeners, layout manager, decoration and adapter. The
 * listeners and coroutines each receive the fragment itself, so they can reach its binding, model
 * and track lists.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentLocalPlaylistBinding
import app.model.PlaylistModel
import app.model.TrackModel
import app.sheet.MusicSheetFragment
import app.adapter.TrackAdapter
import app.decoration.SpaceItemDecoration
import com.animemusic.nightcore.anime.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import android.widget.ImageView
import kotlinx.coroutines.launch
import app.adapter.onItemChildClickListener
import app.adapter.onItemClickListener

class PlaylistDetailFragment : MusicSheetFragment() {

    /**
     * Some information about the current playlist
     */
    var playlistModel: PlaylistModel? = null
    /**
     * Assigned only in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentLocalPlaylistBinding

    var tracks = ArrayList<TrackModel>()

    //The list of tracks that the adapter inserts into the recycler view
    var trackListInPlaylist =  ArrayList<TrackModel>()
    /**
     * The adapter gets the list object held by trackListInPlaylist when the fragment is
     * constructed. Assigning a new list to that var later would leave the adapter with the old
     * one.
     */
    val adapter: TrackAdapter = TrackAdapter(
        trackListInPlaylist
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one the caller used when it put the playlist into the arguments.
        playlistModel =  arguments?.getParcelable("EXTRAS_PLAYLIST_MODEL")
        // onCreate does not return here, so the coroutine and the listeners below are still set up
        // after dismiss is requested.
        if(playlistModel == null){
            //something went wrong
            handleMissingPlaylist()
        }

        lifecycleScope.launch {
            LoadPlaylistTracksCoroutine(this@PlaylistDetailFragment)
        }
        // Registering ivMore sends taps on that icon to onItemChildClickListener rather than
        // onItemClickListener.
        adapter.addChildClickViewIds(R.id.ivMore)
        adapter.onItemClickListener =
            PlayTrackClickListener(this)
        adapter.onItemChildClickListener =
            TrackChildClickListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_local_playlist, container, false)
        // The root must be a CoordinatorLayout or the cast throws ClassCastException. Each child
        // lookup that returns null throws through missingView, naming the missing resource.
        binding = FragmentLocalPlaylistBinding(
            rootView as CoordinatorLayout,
            rootView.findViewById<AppBarLayout>(R.id.appBar) ?: throw missingView(rootView, R.id.appBar),
            rootView.findViewById<FloatingActionButton>(R.id.fabPlay) ?: throw missingView(rootView, R.id.fabPlay),
            rootView.findViewById<ImageView>(R.id.ivAvatar) ?: throw missingView(rootView, R.id.ivAvatar),
            rootView.findViewById<ImageView>(R.id.ivBack) ?: throw missingView(rootView, R.id.ivBack),
            rootView.findViewById<ImageView>(R.id.ivRepeat) ?: throw missingView(rootView, R.id.ivRepeat),
            rootView.findViewById<ImageView>(R.id.ivShuffle) ?: throw missingView(rootView, R.id.ivShuffle),
            rootView.findViewById<RecyclerView>(R.id.rvSongList) ?: throw missingView(rootView, R.id.rvSongList),
            rootView.findViewById<TextView>(R.id.tvSubtitle) ?: throw missingView(rootView, R.id.tvSubtitle),
            rootView.findViewById<TextView>(R.id.tvTitle) ?: throw missingView(rootView, R.id.tvTitle),
        )
        return rootView
    }

    // error thrown when a view required by the binding is not in the layout
    private fun missingView(rootView: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener(DismissClickListener(this))
        binding.titleText.text = playlistModel?.title
        // playlistModel must be non-null here, or the !! throws. A count below 2 picks the
        // singular string: 0 or 1 gives n_track, while 5 gives n_tracks.
        binding.subtitleText.text = if (playlistModel?.trackCount!! < 2L) {
            getString(R.string.n_track, playlistModel?.trackCount)
        } else {
            getString(R.string.n_tracks, playlistModel?.trackCount)
        }
        binding.repeatButton.setOnClickListener(RepeatClickListener(thisFragment =  this))
        binding.shuffleButton.setOnClickListener(ShuffleClickListener(thisFragment = this))
        val rvSongList = binding.recyclerView
        rvSongList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // This tells the RecyclerView that changes to its items do not change its own size, so it
        // can skip a full re-layout.
        rvSongList.setHasFixedSize(true)
        //add a spaceitemdecorator for visual separation
        val space = rvSongList.resources.getDimensionPixelOffset(R.dimen.space_30dp)
        rvSongList.addItemDecoration(SpaceItemDecoration(space))
        rvSongList.adapter = adapter
        binding.fab.setOnClickListener(PlayAllClickListener(this))
    }

    // Without a playlist there is nothing to show, so the sheet is dismissed.
    private fun handleMissingPlaylist() {
        dismiss()
    }

}
