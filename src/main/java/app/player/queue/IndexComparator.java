/*
 * Compares two media items by integer positions looked up in a shared map, which gives ascending
 * order when used in a sort. QueueShuffler.reorder builds that map from originalList and sorts
 * with this comparator to restore the unshuffled order.
 */
package app.player.queue;

import androidx.media.player.model.MediaItemModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;
import java.util.HashMap;

// Orders items by the position stored for them in the map; items without a usable position compare as equal
public final class IndexComparator implements Comparator<MediaItemModel> {
    public final HashMap positions;

    public IndexComparator(HashMap positions) {
        this.positions = positions;
    }

    @Override 
    public final int compare(MediaItemModel first, MediaItemModel second) {
        Intrinsics.checkNotNullParameter(positions, "$maps");
        try {
            // A missing entry fails checkNotNull and a non-numeric value fails the cast; the catch
            // turns both into 0.
            Object firstValue = positions.get(first);
            Intrinsics.checkNotNull(firstValue);
            Intrinsics.checkNotNullExpressionValue(firstValue, "maps[o]!!");
            int firstPosition = ((Number) firstValue).intValue();
            Object secondValue = positions.get(second);
            Intrinsics.checkNotNull(secondValue);
            Intrinsics.checkNotNullExpressionValue(secondValue, "maps[t1]!!");
            int secondPosition = ((Number) secondValue).intValue();

            // Example: positions 5 and 2 return 1, so the first item sorts after the second.
            if (firstPosition > secondPosition) {
                return 1;
            }
            if (firstPosition < secondPosition) {
                return -1;
            }
        } catch (Exception ignored) {
        }
        return 0;
    }
}
