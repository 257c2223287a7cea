/*
 * ArrayAdapter uses toString for each row's text too, so the same query shows in the list.
 */
package app.model;

/**
 * A suggestion under the search box. toString is what the box shows when the suggestion is picked.
 */
public final class SuggestionItem {
    public final String query;

    public SuggestionItem(String query) {
        this.query = query;
    }

    @Override
    public String toString() {
        return this.query;
    }
}
