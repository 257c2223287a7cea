/*
 * Keeps the list being played, the unshuffled list it came from, the current index and the repeat
 * and shuffle modes, and drives a Playback from them. skip is the one method here that moves the
 * index. The UI calls it with explicit set to true, while the playback's completion callback calls
 * skip(1, false), so automatic advance follows the repeat mode. Each skip past the -1 check
 * notifies listeners of a track change and then a queue change. The fields are public and other
 * classes edit playingList and the modes directly, so those writers reach listeners only by
 * calling notifyQueueChanged or skip, as setShuffleMode and the up-next listener do.
 */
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

public final class PlaybackQueue {
    public final ArrayList<Listener> listeners;
    /**
     * originalList holds the unshuffled order that QueueShuffler.reorder sorts back to;
     * playingList is the order actually played and indexed by currentIndex.
     */
    public ArrayList<MediaItemModel> originalList;
    public ArrayList<MediaItemModel> playingList;
    public final Playback playback;
    public int shuffleMode = 0;
    public int repeatMode = 0;
    /**
     * Rotates the restored order: originalList items below this index sort after the rest.
     */
    public int originalOffset = 0;
    /**
     * A value of -1 means no current item; getCurrentItem, getUpNext and skip each check for it.
     */
    public int currentIndex;
    public PlaybackQueue(Playback playback) {
        super();
        Intrinsics.checkNotNullParameter(playback, "playback");
        this.playback = playback;
        this.listeners = new ArrayList<>();
        this.originalList = new ArrayList<>();
        this.playingList = new ArrayList<>();
        // On completion the queue advances with explicit set to false, so the end of a track obeys
        // the repeat mode. The setCallback call after this casts playback to VideoPlayer, so any
        // other Playback type fails construction with a ClassCastException.
        Playback.Callback callback = new Playback.Callback() {
            @Override
            public void onCompletion() {
                PlaybackQueue.this.skip(1, false);
            }
        };
        ((VideoPlayer) playback).setCallback(callback);
    }

    /**
     * Returns null for a null or empty list, for -1 and for any index outside 0..size-1, rather
     * than throwing.
     */
    public final MediaItemModel getCurrentItem() {
        boolean isEmpty = true;
        if (this.playingList != null && !this.playingList.isEmpty()) {
            isEmpty = false;
        }
        if (isEmpty) {
            return null;
        }
        if (this.currentIndex == -1) {
            return null;
        }
        return this.currentIndex < 0 || this.currentIndex >= this.playingList.size() ? null : this.playingList.get(this.currentIndex);
    }

    /**
     * Copies the items after currentIndex into a new list, so callers can change it without
     * touching playingList; the items themselves are shared. Example: with size 5, index 1 returns
     * items 2, 3 and 4, and index 4 returns an empty list.
     */
    public final ArrayList<MediaItemModel> getUpNext() {
        if (this.playingList == null || this.playingList.size() == 0) {
            return new ArrayList<>();
        }
        if (this.currentIndex == -1) {
            return new ArrayList<>();
        }
        ArrayList<MediaItemModel> items = this.playingList;
        Intrinsics.checkNotNullParameter(items, "originalArrayList");
        ArrayList<MediaItemModel> upNext = new ArrayList<>();

        for (int i = this.currentIndex + 1; i < items.size(); i++) {
            upNext.add(items.get(i));
        }
        return new ArrayList<>(upNext);
    }

    /**
     * Passes the playback's state straight through; PlayerController counts 2 and 0 as playing.
     */
    public final int getPlaybackState() {
        return this.playback.getState();
    }

    public final void notifyQueueChanged() {
        Iterator<Listener> it = this.listeners.iterator();
        while (it.hasNext()) {
            Listener listener = it.next();
            listener.onQueueChanged(this);
        }
    }

    public final void notifyTrackChanged() {
        Iterator<Listener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onTrackChanged(this);
        }
    }

    /**
     * Moves by step items, and negative moves stop at 0, so skip(-1, true) at index 0 replays the
     * first item. With explicit the index wraps forward: with size 5 and index 4, skip(1, true) gives 0.
     */
    public final void skip(int step, boolean explicit) {
        if (this.currentIndex == -1) {
            return;
        }
        int previousIndex = this.currentIndex;
        // Backward moves are clamped to 0 before any mode applies; forward moves can pass the end
        // and each branch below handles that.
        this.currentIndex = Math.max(0, this.currentIndex + step);
        boolean shouldPlay = false;
        if (explicit) {
            // Explicit moves wrap with modulo and always play, ignoring the repeat mode.
            this.currentIndex = this.playingList == null ? -1 : this.currentIndex % this.playingList.size();
            shouldPlay = true;
        } else if (this.repeatMode != 0) {
            // repeat mode 2 replays the same item, repeat mode 1 wraps around the list
            if (2 == this.repeatMode) {
                // Repeat mode 2 discards the step and restarts the same item.
                this.currentIndex = previousIndex;
                shouldPlay = true;
            } else if (1 == this.repeatMode) {
                // Example for mode 1: with size 5, index 4 and step 1, the index becomes 5 % 5 =
                // 0, the first item.
                this.currentIndex %= this.playingList.size();
                shouldPlay = true;
            }
        } else if (this.currentIndex >= this.playingList.size()) {
            // end of the list without repeat: stay on the last item and pause
            this.currentIndex = previousIndex;
            // Example: with size 5, index 4 and step 1, the index returns to 4 and the playback is
            // paused.
            this.currentIndex %= this.playingList.size();
        } else {
            // Within range and without repeat, the modulo leaves the index unchanged; for example,
            // with size 5, index 2 moves to 3 and plays.
            this.currentIndex %= this.playingList.size();
            shouldPlay = true;
        }
        if (shouldPlay) {
            // setMedia is skipped when there is no current item, but play is still called.
            MediaItemModel currentItem = getCurrentItem();
            if (currentItem != null) {
                this.playback.setMedia(currentItem);
            }
            this.playback.play();
        } else {
            this.playback.pause();
        }
        // Listeners hear about the track before the queue, on both the play and the pause path.
        notifyTrackChanged();
        notifyQueueChanged();
    }
    /**
     * Callbacks receive the queue itself so they can read currentIndex and the lists directly.
     */
    public interface Listener {
        void onTrackChanged(PlaybackQueue object);

        void onQueueChanged(PlaybackQueue object);
    }

    public final static class QueueShuffler {
        // Reorders the items after currentIndex: shuffled, or back to their order in originalList (rotated by offset)
        public static void reorder(ArrayList<MediaItemModel> originalList, ArrayList<MediaItemModel> playingList, int currentIndex, boolean shuffle, int offset) {
            int taken = 0;
            Intrinsics.checkNotNullParameter(originalList, "originalList");
            Intrinsics.checkNotNullParameter(playingList, "playingList");
            ArrayList<MediaItemModel> following = new ArrayList<>();
            // Only items after currentIndex are collected; the current item and those before it
            // keep their places.
            for (int position = currentIndex + 1; position < playingList.size(); position++) {
                following.add(playingList.get(position));
            }
            HashMap<MediaItemModel, Integer> map = new HashMap<>(playingList.size() - currentIndex);

            int size = originalList.size();
            if (size > 0) {
                int originalIndex = 0;
                while (true) {
                    int nextOriginalIndex = originalIndex + 1;
                    // Example: with size 5 and offset 2, indexes 0 and 1 get keys 5 and 6 while 2
                    // to 4 keep theirs, so sorting restores the order 2, 3, 4, 0, 1.
                    int key = originalIndex < offset ? originalIndex + size : originalIndex;
                    MediaItemModel item = originalList.get(originalIndex);
                    Intrinsics.checkNotNullExpressionValue(item, "originalList[i]");
                    // Keys are looked up by MediaItemModel equality; if an item occurs twice in
                    // originalList, the later index overwrites the earlier one.
                    map.put(item, Integer.valueOf(key));
                    if (nextOriginalIndex >= size) {
                        break;
                    } else {
                        originalIndex = nextOriginalIndex;
                    }
                }
            }
            ArrayList<MediaItemModel> reordered;
            if (shuffle) {
                Random random = new Random();
                reordered = new ArrayList<>();
                int followingCount = following.size();
                if (followingCount > 0) {
                    do {
                        // Draws without replacement: each pick is removed from following, so every
                        // item appears once and the loop runs followingCount times.
                        int picked = random.nextInt(following.size());
                        reordered.add(following.get(picked));
                        following.remove(picked);
                        taken++;
                    } while (taken < followingCount);
                }
            } else {
                // Unshuffling sorts following in place by the map keys and reuses it as the
                // result.
                Collections.sort(following, new IndexComparator(map));
                reordered = following;
            }
            int playingSize = playingList.size();
            int index = currentIndex + 1;
            if (index < playingSize) {
                while (true) {
                    int nextIndex = index + 1;
                    // Writes back slot by slot, so position i takes reordered[i - currentIndex -
                    // 1] and the list size stays the same.
                    playingList.set(index, reordered.get(index - currentIndex - 1));
                    if (nextIndex >= playingSize) {
                        break;
                    } else {
                        index = nextIndex;
                    }
                }
            }
            map.clear();
        }
    }
}
