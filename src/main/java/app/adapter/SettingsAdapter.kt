/*
 * Only one layout is registered, so every SettingItem in the list is expected to be type 2; its
 * SettingInfo supplies the icon resource and the title.
 */
package app.adapter

import app.model.SettingInfo
import app.model.SettingItem
import com.animemusic.nightcore.anime.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Settings rows. Type 2 is a setting entry (icon + title); the list is the fragment's own
 * settingItems, so adapter positions index it directly.
 */
class SettingsAdapter(items: MutableList<SettingItem>) :
    BaseMultiItemQuickAdapter<SettingItem, BaseViewHolder>(items) {

    init {
        addItemType(2, R.layout.item_setting)
    }

    override fun convert(holder: BaseViewHolder, item: SettingItem) {
        // Throws ClassCastException if an item's value is not a SettingInfo.
        val info = item.value as SettingInfo
        holder.setImageResource(R.id.ivIcon, info.icon)
        holder.setText(R.id.tvTitle, info.title)
    }
}
