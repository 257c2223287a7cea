/*
 * Add-to-playlist sheet for the track passed as EXTRAS_TRACK_MODEL. onCreate reads the track,
 * observes the stored playlists and builds the adapter over selectableItems; onCreateView builds
 * the binding by hand; onViewCreated attaches the adapter and wires back and done. The @JvmField
 * fields are plain Java fields, so the listener classes given this fragment can reach them
 * directly.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SelectableAdapter
import app.binding.AddToPlaylistBinding
import app.item.TrackListItem
import app.model.PlaylistModel
import app.model.TrackModel
import app.sheet.MusicSheetFragment
import com.animemusic.nightcore.anime.R
import com.google.android.material.appbar.AppBarLayout

class SelectTracksFragment : MusicSheetFragment() {

    @JvmField
    val selectableItems = ArrayList<TrackListItem>()
    @JvmField
    val selectedPlaylists = ArrayList<PlaylistModel>()
    @JvmField
    var adapter: SelectableAdapter? = null
    @JvmField
    var trackModel: TrackModel? = null
    private lateinit var binding: AddToPlaylistBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackModel = arguments?.getParcelable("EXTRAS_TRACK_MODEL")
        // Without a track there is nothing to add, so the sheet is dismissed, but the setup below
        // still runs.
        if (trackModel == null) {
            dismiss()
        }
        // This fragment is passed as the owner of the playlist observation, alongside its
        // PlaylistListObserver.
        viewModel.repository.dao.getPlaylists().observe(this, PlaylistListObserver(this))
        // The adapter is built here, so it exists before onViewCreated attaches it to the list.
        adapter = SelectableAdapter(selectableItems)
        // Taps on a row's chkSelect go to TrackSelectListener; a tap elsewhere on the row goes to
        // LibraryItemClickListener.
        adapter!!.addChildClickViewIds(R.id.chkSelect)
        adapter!!.setOnItemChildClickListener(TrackSelectListener(this))
        adapter!!.setOnItemClickListener(LibraryItemClickListener(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        state: Bundle?,
    ): View {
        // attachToRoot is false, so the fragment adds the returned view itself.
        val view = inflater.inflate(R.layout.fragment_add_to_playlist, parent, false)
        // missingId always holds the ID being looked up. If a lookup fails, the exception names
        // the first absent view.
        var missingId = R.id.appBar
        val appBar = view.findViewById<AppBarLayout>(R.id.appBar)
        if (appBar != null) {
            missingId = R.id.ivBack
            val ivBack = view.findViewById<ImageView>(R.id.ivBack)
            if (ivBack != null) {
                missingId = R.id.rvAddTo
                val rvAddTo = view.findViewById<RecyclerView>(R.id.rvAddTo)
                if (rvAddTo != null) {
                    missingId = R.id.tvDone
                    val tvDone = view.findViewById<TextView>(R.id.tvDone)
                    if (tvDone != null) {
                        missingId = R.id.tvTitle
                        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
                        if (tvTitle != null) {
                            // The cast requires the layout root to be a ConstraintLayout. Any
                            // other root throws ClassCastException.
                            binding = AddToPlaylistBinding(
                                view as ConstraintLayout,
                                appBar,
                                ivBack,
                                rvAddTo,
                                tvDone,
                                tvTitle,
                            )
                            // binding.root is the inflated view itself.
                            return binding.root
                        }
                    }
                }
            }
        }
        // A required child view is absent from the inflated layout
        val resourceName = view.resources.getResourceName(missingId)
        // e.g. if only tvDone is absent, the first three lookups pass and the message names
        // tvDone's full resource name.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Runs after onCreateView, so binding is set and the adapter from onCreate already exists.
     */
    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        // The back icon gets a SheetDismissClickListener holding this fragment.
        binding.ivBack.setOnClickListener(SheetDismissClickListener(this))
        val recyclerView = binding.rvAddTo
        // LinearLayoutManager lays rows out vertically by default.
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Tells RecyclerView that item changes never change its own size, so it can skip a full
        // layout pass.
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        // tvDone, not a list row, triggers the actual add to playlist.
        binding.tvDone.setOnClickListener(AddTrackToPlaylistClickListener(this))
    }
}
