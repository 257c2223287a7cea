/*
 * getItemType returns itemType to pick a layout in SettingsAdapter, which registers only type 2
 * and casts value to SettingInfo.
 */
package app.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the settings list. itemType picks the row layout; value holds the row's data
 * (a SettingInfo for type 2).
 */
public final class SettingItem implements MultiItemEntity {
    public final int itemType;
    public final Object value;

    public SettingItem(int itemType, Object value) {
        this.itemType = itemType;
        this.value = value;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }
}
