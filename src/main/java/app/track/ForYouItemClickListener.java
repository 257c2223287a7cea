package app.track;

import android.view.View;

import androidx.customview.ForYouView;

import app.playlist.Playlist;

public final class ForYouItemClickListener implements b.a.a.a.a.e.b_2 {
    public final ForYouView forYouView;

    public ForYouItemClickListener(ForYouView forYouView) {
        this.forYouView = forYouView;
    }

    @Override
    public final void a(b.a.a.a.a.c adapter, View view, int position) {
        ForYouView forYouView = this.forYouView;
        int style = ForYouView.DEFAULT_STYLE;
        // The position is used as a direct index, so dataList must match the adapter's order, and
        // every element must be a Playlist.
        Object obj = forYouView.dataList.get(position);
        forYouView.gotoPlaylistDetail((Playlist) obj);
    }
}
