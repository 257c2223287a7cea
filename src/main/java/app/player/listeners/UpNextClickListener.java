/*
 * Handles a click in the up-next list by moving that track to the slot just after the current item
 * in the service's playingList and skipping to it. The track's position is found by trackId in the
 * view's list. That position is mapped to playingList as currentIndex plus position plus one, the
 * layout getUpNext produces. If the result is past the end of the list, nothing changes.
 */
package app.player.listeners;

import android.view.View;

import androidx.media.player.service.MusicService;
import androidx.media.player.ui.PlayerUpNextView;

import androidx.media.player.model.MediaItemModel;

import app.model.TrackModel;
import app.player.control.PlayerController;
import app.player.queue.PlaybackQueue;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.jvm.internal.Intrinsics;

// Moves the clicked up-next track right behind the current item and skips to it
public final class UpNextClickListener implements OnItemClickListener {
    public final PlayerUpNextView upNextView;
    public UpNextClickListener(PlayerUpNextView playerUpNextView) {
        super();
        this.upNextView = playerUpNextView;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(upNextView, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // Reads the view's list directly and casts the entry to TrackModel; the adapter is only
        // null-checked and is not used to fetch the item.
        Object clickedItem = upNextView.queueItems.get(position);
        Intrinsics.checkNotNullExpressionValue(clickedItem, "trackList[position]");

        TrackModel trackModel = (TrackModel) clickedItem;
        if (PlayerController.instance == null) {
            PlayerController.instance = new PlayerController();
        }
        PlayerController playerController = PlayerController.instance;
        if (playerController != null) {
            int upNextIndex = 0;
            // Finds the first entry with the clicked trackId, so duplicates resolve to the
            // earliest one. With no match, upNextIndex ends at the list size.
            for (TrackModel next : upNextView.queueItems) {
                if (Intrinsics.areEqual(trackModel.trackId, next.trackId)) {
                    break;
                }
                upNextIndex++;
            }
            int offset = upNextIndex + 1;
            MusicService musicService = playerController.service;
            if (musicService == null) {
                return;
            }
            PlaybackQueue playbackQueue = musicService.getQueueManager();
            // Example: currentIndex 3 and the third up-next entry (upNextIndex 2) give offset 3
            // and index 6. The item at 6 is removed, reinserted at 4, and skip(1, true) moves to 4
            // and plays it.
            int index = playbackQueue.currentIndex + offset;
            if (index < playbackQueue.playingList.size()) {
                Object queueItem = playbackQueue.playingList.get(index);
                Intrinsics.checkNotNullExpressionValue(queueItem, "playingArrayList[index]");

                MediaItemModel itemModel = (MediaItemModel) queueItem;
                // Removing first does not shift the insert slot, because index is at least
                // currentIndex + 1; when index equals currentIndex + 1, the item lands back where
                // it was.
                playbackQueue.playingList.remove(index);
                playbackQueue.playingList.add(playbackQueue.currentIndex + 1, itemModel);
                // skip notifies track and queue listeners, which covers the list edit made just
                // above.
                playbackQueue.skip(1, true);
            }
        }
    }
}
