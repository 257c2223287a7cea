/*
 * Sends the request named REQUEST_PLAY_TRACK, and createResponse wraps the generic reply in a
 * TrackUrlResponse that takes the url entry from the data map.
 */
package app.request;

import app.common.MapUtils;
import app.core.BaseRequest;
import app.core.BaseResponse;

import java.util.Map;

public final class PlayTrackRequest extends BaseRequest {
    @Override
    public BaseResponse createResponse(final BaseResponse response) {
        return new TrackUrlResponse(response);
    }

    public PlayTrackRequest() {
        super();
        requestName = "REQUEST_PLAY_TRACK";
    }

    public final class TrackUrlResponse extends BaseResponse {
        public String url;
        public TrackUrlResponse(final BaseResponse response) {
            super(response.data, response.error);
            // status 0 means the request succeeded
            if (status == 0) {
                // When status is nonzero this line is skipped and url stays null, so callers must
                // check status first.
                url = MapUtils.getValue((Map) data, "url", "");
            }
        }
    }
}
