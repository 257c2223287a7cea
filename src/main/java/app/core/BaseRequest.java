/*
 * A subclass sets requestName and params and builds, in createResponse, the response to deliver;
 * execute runs the blocking call on a new thread and delivers on the main looper. pageToken is
 * state shared across calls on one instance: each successful answer replaces it, and the next
 * execute sends it, so repeated execute calls walk through pages. toJava turns the JSON answer
 * into plain Maps, Lists and values.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import androidx.core.base.BaseApplication;

import com.animemusic.nightcore.anime.R;

import app.request.OnResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class BaseRequest {
    public String requestName;
    public Map<String, Object> params = new HashMap<>();
    public String pageToken;
    public OnResponseListener callback;
    private int type;

    public abstract BaseResponse createResponse(BaseResponse response);

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Sends requestName and params (with pageToken when set) off the main thread, remembers the
     * answer's next page token and hands createResponse's result to the listener on the main thread.
     */
    public void execute(final OnResponseListener listener) {
        callback = listener;
        // Copying keeps later edits to params out of the request in flight and keeps pageToken out
        // of params itself.
        final Map<String, Object> sent = new HashMap<>(params);
        if (pageToken != null) sent.put("pageToken", pageToken);
        // Built on the main looper, so the response arrives on the main thread whichever thread
        // calls execute.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // createResponse runs on the worker thread, so it must not touch views.
            final BaseResponse response = createResponse(call(requestName, sent));
            handler.post(() -> {
                // Only a successful answer moves the token, so after a failure the next execute
                // asks for the same page again. data must be a Map here; if it has no pageToken,
                // the token becomes null and the next call sends none.
                if (response.status == 0) pageToken = (String) ((Map) response.data).get("pageToken");
                // callback is read when this runs, so it is the listener of the latest execute on
                // this instance.
                callback.onResponse(response);
            });
        }).start();
    }

    /**
     * One blocking call to the server: POST {"request": name, "params": {...}}, answered by
     * {"status": 0, "data": ...} or {"status": n, "error": "..."}. data comes back as Maps and Lists.
     */
    public static BaseResponse call(final String requestName, final Map<String, Object> params) {
        try {
            final JSONObject body = new JSONObject();
            body.put("request", requestName);
            body.put("params", new JSONObject(params));
            final URL url = new URL(BaseApplication.get().getString(R.string.server_url));
            final HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            final int code = connection.getResponseCode();
            // For codes 400 and above the body is on the error stream, which may be null; then
            // nothing is read and the JSON parse below throws.
            final InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            final byte[] buffer = new byte[4096];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            connection.disconnect();
            final JSONObject answer = new JSONObject(bytes.toString("UTF-8"));
            // A body without status takes the HTTP code, which is never 0: a 200 answer lacking
            // status becomes the error "HTTP 200" unless it carries an error text.
            if (answer.optInt("status", code) != 0) {
                return new BaseResponse(null, answer.optString("error", "HTTP " + code));
            }
            return new BaseResponse(toJava(answer.opt("data")), null);
        } catch (Exception e) {
            // Any exception, such as a timeout or unparsable body, becomes a failed response
            // holding the exception's text; nothing is thrown to the caller.
            return new BaseResponse(null, String.valueOf(e));
        }
    }

    /**
     * Recursive: objects become HashMaps, arrays ArrayLists and JSONObject.NULL becomes null,
     * while strings, numbers and booleans pass through, so {"a":[1,null]} becomes {a=[1, null]}.
     */
    private static Object toJava(final Object json) throws Exception {
        if (json instanceof JSONObject) {
            final JSONObject object = (JSONObject) json;
            final Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                final String key = keys.next();
                map.put(key, toJava(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            final JSONArray array = (JSONArray) json;
            final ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(toJava(array.get(i)));
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
