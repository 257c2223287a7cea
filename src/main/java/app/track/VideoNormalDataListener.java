/*
 * Applies a search response to a VideoNormalView: tracks with a positive duration are either
 * appended for a load-more page or replace the list, and the adapter and the view's dataList are
 * updated together so row positions keep matching dataList indexes.
 */
package app.track;

import androidx.customview.VideoNormalView;

import app.model.TrackModel;
import app.core.BaseResponse;
import app.request.OnResponseListener;
import app.request.SearchRequest;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

import java.util.ArrayList;

public final class VideoNormalDataListener implements OnResponseListener {
    public final VideoNormalView videoNormalView;

    public VideoNormalDataListener(VideoNormalView videoNormalView) {
        this.videoNormalView = videoNormalView;
    }

    @Override
    public final void onResponse(BaseResponse baseResponse) {
        SearchRequest.SearchResponse searchResponse = (SearchRequest.SearchResponse) baseResponse;
        // A non-zero status leaves both the adapter and dataList as they were, and the load-more
        // footer is not completed.
        if (searchResponse.status == 0) {
            // Only tracks with a positive duration.
            ArrayList tracks = new ArrayList();
            for (TrackModel trackModel : searchResponse.tracks) {
                if (trackModel.duration > 0) {
                    tracks.add(trackModel);
                }
            }
            BaseQuickAdapter quickAdapter = videoNormalView.adapter;
            if (quickAdapter != null) {
                // Append while loading more, otherwise replace the shown data.
                if (videoNormalView.loadMoreEnabled) {
                    quickAdapter.addData(tracks);
                    // Only a footer still in the Loading state gets loadMoreComplete(), and other
                    // states are left as they are.
                    if (quickAdapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Loading) {
                        quickAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    quickAdapter.setList(tracks);
                    // Cleared after setList and before the addAll below, so dataList ends equal to
                    // the new page; e.g. 8 shown rows and 3 kept tracks leave 3 in each.
                    videoNormalView.dataList.clear();
                }
                videoNormalView.dataList.addAll(tracks);
            }
        }
    }
}
