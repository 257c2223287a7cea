package app.ui;

public final class LoadMoreListener implements b.a.a.a.a.e.c {
    public final TrackListFragment fragment;

    @Override
    public final void a() {
        // This must be set before the request so the next page is appended instead of replacing
        // the rows.
        fragment.isRefreshLoad = true;
        fragment.requestTracks();
    }

    public LoadMoreListener(TrackListFragment fragment) {
        this.fragment = fragment;
    }
}
