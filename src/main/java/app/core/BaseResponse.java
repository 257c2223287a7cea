/*
 * status follows from error alone: a null error means success, even when data is null.
 */
package app.core;

public class BaseResponse {
    public Object data;
    public String error;
    // 0 means the request succeeded
    public int status;

    public BaseResponse(final Object data, final String error) {
        this.data = data;
        this.error = error;
        status = error == null ? 0 : 1;
    }
}
