package app.request;

/** Declared by SearchFragment (searchLoader); nothing calls into it. */
public final class SearchLoader {
}
