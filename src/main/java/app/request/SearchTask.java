/*
 * Runs the suggest request off the main thread with BaseRequest.call, then passes the resulting
 * list to its SearchCallback on the main thread.
 */
package app.request;

import android.os.AsyncTask;

import app.core.BaseRequest;
import app.core.BaseResponse;
import app.ui.SearchCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Asks the server for suggestions for queries[0]; a failure gives an empty list. */
public final class SearchTask extends AsyncTask<String, Void, List<String>> {
    private final SearchCallback callback;

    public SearchTask(SearchCallback callback) {
        this.callback = callback;
    }

    @Override
    protected List<String> doInBackground(String... queries) {
        final Map<String, Object> params = new HashMap<>();
        // Only the first argument is sent; execute with none throws
        // ArrayIndexOutOfBoundsException.
        params.put("q", queries[0]);
        final BaseResponse response = BaseRequest.call("REQUEST_SUGGEST", params);
        final List<String> suggestions = new ArrayList<>();
        // Status 0 counts as success, and data must then hold strings, or the casts throw.
        if (response.status == 0) {
            for (Object suggestion : (List) response.data) suggestions.add((String) suggestion);
        }
        return suggestions;
    }

    @Override
    protected void onPostExecute(List<String> suggestions) {
        callback.onSuggestions(suggestions);
    }
}
