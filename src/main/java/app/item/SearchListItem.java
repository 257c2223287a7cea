/*
 * getItemType returns type, which picks the layout registered in SearchHistoryAdapter; value's
 * class must match it because the adapter casts it.
 */
package app.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the search list: type 1 holds a recent search (String), type 2 a result (TrackModel).
 */
public final class SearchListItem implements MultiItemEntity {
    public final int type;
    public final Object value;

    public SearchListItem(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public int getItemType() {
        return this.type;
    }
}
