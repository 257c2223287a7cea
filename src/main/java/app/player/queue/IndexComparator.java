package app.player.queue;

import androidx.media.player.model.MediaItemModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;
import java.util.HashMap;

// Orders items by the position stored for them in the map; items without a usable position compare as equal
public final class IndexComparator implements Comparator<MediaItemModel> {
    /**
     * Keys are items and values their sort positions; this class only reads the map and never
     * changes it.
     */
    public final HashMap maps;

    public IndexComparator(HashMap hashMap) {
        this.maps = hashMap;
    }

    @Override 
    public final int compare(MediaItemModel mediaItemModel, MediaItemModel mediaItemModel2) {
        HashMap hashMap = this.maps;
        MediaItemModel o = mediaItemModel;
        MediaItemModel t = mediaItemModel2;

        Intrinsics.checkNotNullParameter(hashMap, "$maps");
        // Any exception from the lookup or the unboxing, such as an item with no entry, is
        // swallowed, and the pair falls through to 0.
        try {
            Object objA = hashMap.get(o);
            Intrinsics.checkNotNull(objA);
            Intrinsics.checkNotNullExpressionValue(objA, "maps[o]!!");
            int iIntValue = ((Number) objA).intValue();
            Object objB = hashMap.get(t);
            Intrinsics.checkNotNull(objB);
            Intrinsics.checkNotNullExpressionValue(objB, "maps[t1]!!");
            int iIntValue2 = ((Number) objB).intValue();

            if (iIntValue > iIntValue2) {
                return 1;
            }
            if (iIntValue < iIntValue2) {
                return -1;
            }
        } catch (Exception ignored) {
        }
        return 0;
    }
}
