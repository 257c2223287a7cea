/*
 * Handles taps on the settings list. A type 1 entry opens the app's store page through a market
 * URI, and a type 2 entry opens a share chooser with a store link. Any other type does nothing.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.utils.AppUtils
import app.model.SettingInfo
import com.animemusic.nightcore.anime.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class SettingItemClickListener(val owner: SettingFragment) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only rows of view type 2 carry a setting entry
        if (adapter.getItemViewType(position) != 2) return
        // Indexes owner.settingItems by adapter position, so both lists must keep the same order.
        val item = owner.settingItems[position].value as SettingInfo
        when (item.type) {
            // If no app handles the market scheme, startActivity throws ActivityNotFoundException.
            // That is caught here, so the tap silently does nothing.
            1 -> try {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=${AppUtils.packageName}"),
                )
                // NEW_TASK starts the store page in its own task, apart from this app's back
                // stack.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                owner.startActivity(intent)
            } catch (e: Exception) {
                // ignored
            }
            2 -> try {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_SUBJECT, owner.getString(R.string.app_name))
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    owner.getString(R.string.link_play_store, AppUtils.packageName),
                )
                // createChooser shows the app picker on every share, titled with share_via,
                // instead of reusing a remembered default.
                owner.startActivity(Intent.createChooser(intent, owner.getString(R.string.share_via)))
            } catch (e: Exception) {
                // ignored
            }
        }
    }
}
