package app.player.queue;

import androidx.media.player.model.MediaItemModel;

import app.player.Playback;
import app.player.VideoPlayer;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

/**
 * Keeps the original order, the order being played, and the position of the current item in
 * playingList. A currentIndex of -1 means nothing is current, and skip then does nothing.
 */
public final class PlaybackQueue {
    public final ArrayList<Listener> listeners;
    public ArrayList<MediaItemModel> originalList;
    public ArrayList<MediaItemModel> playingList;
    public final Playback playback;
    public int shuffleMode = 0;
    public int repeatMode = 0;
    public int originalOffset = 0;
    public int currentIndex;
    public PlaybackQueue(Playback playback) {
        super();
        Intrinsics.checkNotNullParameter(playback, "playback");
        this.playback = playback;
        this.listeners = new ArrayList<>();
        this.originalList = new ArrayList<>();
        this.playingList = new ArrayList<>();
        // Only the automatic advance at the end of an item passes false. So the repeat mode
        // applies there, but not to explicit next or previous.
        Playback.Callback callback = new Playback.Callback() {
            @Override
            public void onCompletion() {
                PlaybackQueue.this.skip(1, false);
            }
        };
        ((VideoPlayer) playback).setCallback(callback);
    }

    /**
     * Returns null for an empty list, for -1, or for any index outside playingList.
     */
    public final MediaItemModel getCurrentItem() {
        boolean b = true;
        if (this.playingList != null && !this.playingList.isEmpty()) {
            b = false;
        }
        if (b) {
            return null;
        }
        if (this.currentIndex == -1) {
            return null;
        }
        return this.currentIndex < 0 || this.currentIndex >= this.playingList.size() ? null : this.playingList.get(this.currentIndex);
    }

    /**
     * Returns a new list of the items after the current one, so changing it leaves playingList as
     * it is.
     */
    public final ArrayList<MediaItemModel> getUpNext() {
        if (this.playingList == null || this.playingList.size() == 0) {
            return new ArrayList<>();
        }
        if (this.currentIndex == -1) {
            return new ArrayList<>();
        }
        ArrayList<MediaItemModel> arrayListA = this.playingList;
        Intrinsics.checkNotNullParameter(arrayListA, "originalArrayList");
        ArrayList<MediaItemModel> arrayList = new ArrayList<>();

        for (int i = this.currentIndex + 1; i < arrayListA.size(); i++) {
            arrayList.add(arrayListA.get(i));
        }
        return new ArrayList<>(arrayList);
    }

    public final int getPlaybackState() {
        return this.playback.getState();
    }

    public final void notifyQueueChanged() {
        Iterator<Listener> it = this.listeners.iterator();
        while (it.hasNext()) {
            Listener next = it.next();
            next.onQueueChanged(this);
        }
    }

    public final void notifyTrackChanged() {
        Iterator<Listener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onTrackChanged(this);
        }
    }

    /**
     * Moves by i items, and negative moves stop at 0, so skip(-1, true) at index 0 replays the
     * first item. With z the index wraps forward: with size 5 and index 4, skip(1, true) gives 0.
     */
    public final void skip(int i, boolean z) {
        if (this.currentIndex == -1) {
            return;
        }
        int previousIndex = this.currentIndex;
        this.currentIndex = Math.max(0, this.currentIndex + i);
        boolean z2 = false;
        if (z) {
            this.currentIndex = this.playingList == null ? -1 : this.currentIndex % this.playingList.size();
            z2 = true;
        } else if (this.repeatMode != 0) {
            // repeat mode 2 replays the same item, repeat mode 1 wraps around the list
            if (2 == this.repeatMode) {
                this.currentIndex = previousIndex;
                z2 = true;
            } else if (1 == this.repeatMode) {
                this.currentIndex %= this.playingList.size();
                z2 = true;
            }
        } else if (this.currentIndex >= this.playingList.size()) {
            // end of the list without repeat: stay on the last item and pause
            this.currentIndex = previousIndex;
            this.currentIndex %= this.playingList.size();
        } else {
            this.currentIndex %= this.playingList.size();
            z2 = true;
        }
        // Playback restarts even when the item is unchanged, as in repeat mode 2. At the end of
        // the list without repeat, it pauses instead.
        if (z2) {
            MediaItemModel currentItem = getCurrentItem();
            if (currentItem != null) {
                this.playback.setMedia(currentItem);
            }
            this.playback.play();
        } else {
            this.playback.pause();
        }
        // Listeners always hear of the track change before the queue change.
        notifyTrackChanged();
        notifyQueueChanged();
    }
    public interface Listener {
        void onTrackChanged(PlaybackQueue object);

        void onQueueChanged(PlaybackQueue object);
    }

    public final static class QueueShuffler {
        // Reorders the items after currentIndex: shuffled, or back to their order in originalList (rotated by offset)
        public static void reorder(ArrayList<MediaItemModel> originalList, ArrayList<MediaItemModel> playingList, int currentIndex, boolean shuffle, int offset) {
            int i = 0;
            Intrinsics.checkNotNullParameter(originalList, "originalList");
            Intrinsics.checkNotNullParameter(playingList, "playingList");
            ArrayList<MediaItemModel> arrayList = new ArrayList<>();
            // Only items after currentIndex move, and earlier items keep their places. With -1,
            // the whole list is reordered.
            for (int i3 = currentIndex + 1; i3 < playingList.size(); i3++) {
                arrayList.add(playingList.get(i3));
            }
            HashMap<MediaItemModel, Integer> map = new HashMap<>(playingList.size() - currentIndex);

            int size = originalList.size();
            if (size > 0) {
                int i4 = 0;
                while (true) {
                    int i5 = i4 + 1;
                    // Indices before offset are pushed past the end, so the sorted order starts at
                    // offset. With size 5 and offset 2, the keys are 5,6,2,3,4 and the order is
                    // 2,3,4,0,1.
                    int i6 = i4 < offset ? i4 + size : i4;
                    MediaItemModel mediaItemModelClone = originalList.get(i4);
                    Intrinsics.checkNotNullExpressionValue(mediaItemModelClone, "originalList[i]");
                    map.put(mediaItemModelClone, Integer.valueOf(i6));
                    if (i5 >= size) {
                        break;
                    } else {
                        i4 = i5;
                    }
                }
            }
            ArrayList<MediaItemModel> arrayList2;
            if (shuffle) {
                Random random = new Random();
                arrayList2 = new ArrayList<>();
                int size2 = arrayList.size();
                if (size2 > 0) {
                    do {
                        // Each round takes a random item from those left, so every item appears
                        // exactly once.
                        int iNextInt = random.nextInt(arrayList.size());
                        arrayList2.add(arrayList.get(iNextInt));
                        arrayList.remove(iNextInt);
                        i++;
                    } while (i < size2);
                }
            } else {
                // Collections.sort is stable, so items with equal or missing keys keep their
                // current relative order.
                Collections.sort(arrayList, new IndexComparator(map));
                arrayList2 = arrayList;
            }
            int size3 = playingList.size();
            int index = currentIndex + 1;
            if (index < size3) {
                while (true) {
                    int i7 = index + 1;
                    // Writes back in place and the size stays the same, so callers holding
                    // playingList see the new order.
                    playingList.set(index, arrayList2.get(index - currentIndex - 1));
                    if (i7 >= size3) {
                        break;
                    } else {
                        index = i7;
                    }
                }
            }
            map.clear();
        }
    }
}
