/*
 * Settings screen showing two fixed entries, rate and share, in a RecyclerView. onCreate builds
 * the item list and its adapter, and onCreateView builds the view and the binding by hand.
 * onViewCreated then attaches the adapter to the list, so it relies on that order. Taps on entries
 * go to SettingItemClickListener.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SettingsAdapter
import app.binding.ListBinding
import app.model.SettingInfo
import app.model.SettingItem
import app.sheet.MusicPlaybackFragment
import com.animemusic.nightcore.anime.R
import app.adapter.onItemClickListener

class SettingFragment : MusicPlaybackFragment() {

    var settingsAdapter: SettingsAdapter? = null
    val settingItems: ArrayList<SettingItem> = ArrayList()
    lateinit var binding: ListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getString works here because onCreate runs after the fragment has a context; the entries
        // are shown in the order added, rate before share.
        settingItems.add(
            SettingItem(
                2,
                SettingInfo(
                    1,
                    R.drawable.ic_rate,
                    getString(R.string.rate)
                )
            )
        )
        settingItems.add(
            SettingItem(
                2,
                SettingInfo(
                    2,
                    R.drawable.ic_share_1,
                    getString(R.string.share_via)
                )
            )
        )
        settingsAdapter = SettingsAdapter(settingItems)
        // Set before any view exists, so the listener is in place as soon as onViewCreated
        // attaches the adapter.
        settingsAdapter!!.onItemClickListener = SettingItemClickListener(this@SettingFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_setting, container, false)
        // Views are looked up one by one; a missing one fails with its resource name
        var missingId = R.id.rvSetting
        val rvSetting = view.findViewById<RecyclerView>(R.id.rvSetting)
        if (rvSetting != null) {
            missingId = R.id.tvTitle
            val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
            if (tvTitle != null) {
                // The cast throws ClassCastException unless the layout's root is a
                // ConstraintLayout.
                val root = view as ConstraintLayout
                binding = ListBinding(root, rvSetting, tvTitle)
                return root
            }
        }
        // missingId names the lookup that failed, e.g. R.id.tvTitle when only the list view was
        // found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding is always set by the time this runs, because onCreateView either assigns it or
        // throws.
        val recyclerView: androidx.recyclerview.widget.RecyclerView = binding.recyclerView

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = settingsAdapter

    }
}
