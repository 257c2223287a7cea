/*
 * Builds a search request and turns its reply into track and playlist lists. setQuery and setType
 * fill the params map held by the base request, and setQuery clears pageToken when the query
 * changes. createResponse wraps the raw reply in a SearchResponse, which walks the data's array
 * and sorts each entry by its type field.
 */
package app.request;

import android.util.Log;

import app.common.MapUtils;
import app.core.BaseRequest;
import app.core.BaseResponse;
import app.util.EnumOrdinals;

import app.model.PlaylistModel;
import app.model.TrackModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SearchRequest extends BaseRequest {
    public String query;

    @Override
    public BaseResponse createResponse(final BaseResponse response) {
        return new SearchResponse(response);
    }

    public SearchRequest() {
        super();
        requestName = "REQUEST_SEARCH";
        // Sets a type filter at construction, so a new request carries a type param even before
        // setType is called again.
        setType(1);
    }

    public class SearchResponse extends BaseResponse {
        public ArrayList<TrackModel> tracks;
        public ArrayList<PlaylistModel> playlists;

        public SearchResponse(final BaseResponse response) {
            super(response.data, response.error);
            // Both lists are created before parsing, so they are empty rather than null when
            // status is nonzero or parsing stops early.
            tracks = new ArrayList<>();
            playlists = new ArrayList<>();
            // Any exception ends the loop, and the lists keep only the entries added before it.
            try {
                // status 0 means the request succeeded
                if (status == 0) {
                    // metadata is read but its value is not used
                    MapUtils.getValue((Map) data, "metadata", new ArrayList<>());
                    ArrayList<Map<String, Object>> array = MapUtils.getValue((Map) data, "array", new ArrayList<>());
                    for (int i = 0; i < array.size(); i++) {
                        Map<String, Object> object = array.get(i);
                        String type = MapUtils.getValue(object, "type", "");
                        // Entries with no type are skipped. Matching is case-sensitive, so only
                        // exactly track or PLAYLIST produce models.
                        if (type.equals("")) continue;
                        String name = MapUtils.getValue(object, "title", "");
                        String artist = MapUtils.getValue(object, "artist", "");
                        String largeImage = MapUtils.getValue(object, "largeImage", "");
                        String smallImage = MapUtils.getValue(object, "smallImage", "");
                        if (type.equals("track")) {
                            final String views = MapUtils.getValue(object, "view", "");
                            long viewsLong = 0L;
                            // The literal text null leaves the count at 0. Any other text is
                            // trimmed and parsed, and a parse failure jumps to the catch.
                            if (!views.equals("null")) viewsLong = Long.parseLong(views.trim());
                            long duration = MapUtils.getValue(object, "duration", 0).intValue();
                            String videoId = MapUtils.getValue(object, "trackId", "");
                            final TrackModel trackModel = new TrackModel(
                                    videoId,
                                    name,
                                    artist,
                                    largeImage,
                                    smallImage,
                                    duration,
                                    viewsLong
                            );
                            tracks.add(trackModel);
                        } else if (type.equals("PLAYLIST")) {
                            final String playlistId = MapUtils.getValue(object, "playlistID", "");
                            int videoCount = MapUtils.getValue(object, "videoCount", 0).intValue();
                            final PlaylistModel playlistModel = new PlaylistModel(
                                    playlistId, name, artist, largeImage, videoCount, (byte) 2
                            );
                            playlists.add(playlistModel);
                        }
                    }
                } else {
                    Log.i("REQUEST", "FAIL");
                }
            } catch (Exception ignored) {}
        }
    }

    public void setQuery(final String query) {
        // On the first call this.query is null, so equals returns false and the short-circuit
        // skips length(). A new or previously empty query resets pageToken, while a repeated one
        // keeps it; q is written either way.
        if (!query.equals(this.query) || this.query.length() == 0) {
            this.query = query;
            pageToken = null;
        }
        params.put("q", query);
    }

    public void setType(int type) {
        // Ordinals 0, 1 and 2 set type to empty, VIDEO or PLAYLIST; any other ordinal leaves
        // params unchanged.
        switch (EnumOrdinals.ordinal(type)) {
            case 0 -> params.put("type", "");
            case 1 -> params.put("type", "VIDEO");
            case 2 -> params.put("type", "PLAYLIST");
        }
    }
}
