package app.ui;

public final class ReloadAction implements b.a.a.a.a.e.c {
    public final PlaylistFragment fragment;

    public ReloadAction(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        PlaylistFragment fragment = this.fragment;
        int initialIndex = PlaylistFragment.INITIAL_INDEX;
        // Set before loadData: SearchResultsObserver skips clearing tracks while isLoadMore is
        // true.
        fragment.isLoadMore = true;
        fragment.loadData();
    }
}
