/*
 * Starts a background search on each non-empty edit of the search box. Any previous SearchTask is
 * cancelled and replaced in the fragment's searchTask field by a new one whose callback receives
 * the typed text.
 */
package app.ui;

import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.binding.SearchFragmentBinding;
import app.request.SearchTask;

import kotlin.text.StringsKt;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchFragment fragment;

    public SearchTextWatcher(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Empty text hides the cancel button and shows the mic. Any other text starts a search and
        // does the reverse.
        if (charSequence.length() > 0) {
            AsyncTask previousTask = this.fragment.searchTask;
            if (previousTask != null) {
                // cancel(true) may interrupt the old task's thread, and the field is overwritten
                // right after, so only the newest task is kept.
                previousTask.cancel(true);
            }
            this.fragment.searchTask = new SearchTask(new SearchCallback(this.fragment, charSequence));
            String[] queries = new String[1];
            String query = charSequence.toString();
            // " anime" is appended unless the query equals anime ignoring case: "naruto" becomes
            // "naruto anime", "Anime" stays as it is, and "anime ost" becomes "anime ost anime".
            queries[0] = !StringsKt.equals(query, "anime", true) ? query + " anime" : query;
            this.fragment.searchTask.execute(queries);
            SearchFragmentBinding binding = this.fragment.binding;
            binding.clearButton.setVisibility(View.VISIBLE);
            binding.voiceButton.setVisibility(View.GONE);
            return;
        }
        SearchFragmentBinding binding = this.fragment.binding;
        binding.clearButton.setVisibility(View.GONE);
        binding.voiceButton.setVisibility(View.VISIBLE);
    }
}
