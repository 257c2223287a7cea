package app.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.utils.AppUtils
import app.item.SettingItemModel
import com.animemusic.nightcore.anime.R

class SettingItemClickListener(val owner: SettingsFragment) : b.a.a.a.a.e.b_2 {

    override fun a(adapter: b.a.a.a.a.c<*, *>, view: View, position: Int) {
        // Only rows of view type 2 carry a setting entry
        if (adapter.e(position) != 2) return
        // Indexes owner.items by adapter position, so both lists must keep the same order.
        val item = owner.items[position].value as SettingItemModel
        when (item.type) {
            // With no app handling the market scheme, starting the activity throws; that is
            // swallowed and the click does nothing.
            1 -> try {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=${AppUtils.packageName}"),
                )
                // NEW_TASK replaces any flags already set on this intent.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                owner.w0(intent)
            } catch (e: Exception) {
                // ignored
            }
            2 -> try {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_SUBJECT, owner.x(R.string.app_name))
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    owner.y(R.string.link_play_store, AppUtils.packageName),
                )
                owner.w0(Intent.createChooser(intent, owner.x(R.string.share_via)))
            } catch (e: Exception) {
                // ignored
            }
        }
    }
}
