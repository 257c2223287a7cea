/*
 * Fills a VideoLiveView from a search response, keeping only tracks whose duration is zero and
 * pushing the result into the adapter when one is set.
 */
package app.track;

import androidx.customview.VideoLiveView;

import app.model.TrackModel;
import app.core.BaseResponse;
import app.request.OnResponseListener;
import app.request.SearchRequest;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class VideoLiveDataListener implements OnResponseListener {
    public final VideoLiveView videoLiveView;

    public VideoLiveDataListener(VideoLiveView videoLiveView) {
        this.videoLiveView = videoLiveView;
    }

    @Override
    public final void onResponse(BaseResponse baseResponse) {
        SearchRequest.SearchResponse searchResponse = (SearchRequest.SearchResponse) baseResponse;
        // Any status other than 0 is ignored, leaving the current list untouched.
        if (searchResponse.status == 0) {
            videoLiveView.dataList.clear();
            // Only tracks without a duration, at most 10 of them.
            for (TrackModel trackModel : searchResponse.tracks) {
                // The loop still walks every track but stops adding at 10; e.g. 25 zero-duration
                // tracks yield the first 10.
                if (trackModel.duration == 0 && videoLiveView.dataList.size() < 10) {
                    videoLiveView.dataList.add(trackModel);
                }
            }
            BaseQuickAdapter quickAdapter = videoLiveView.adapter;
            // With no adapter, dataList is still replaced but nothing is displayed.
            if (quickAdapter != null) {
                quickAdapter.setList(videoLiveView.dataList);
            }
        }
    }
}
