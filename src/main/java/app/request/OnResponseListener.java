/*
 * Callback that takes one BaseResponse once a request finishes.
 */
package app.request;

import app.core.BaseResponse;

public interface OnResponseListener {
    void onResponse(BaseResponse response);
}
