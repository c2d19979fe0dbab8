/*
 * Sends GET and POST requests through the application's shared Volley queue and returns the body
 * as a string. On success the body can first be written to a private file, replacing any earlier
 * content, so it can be read back later; then the callback, if there is one, receives it. A
 * failure is logged and passed on as the error's text. Both request kinds share the same two
 * listener builders.
 */
package com.zenlavel.ooredoo4g.tools.ZenlavelNetworkingLib;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class JsonRequestHelper {
    private Context context;

    public JsonRequestHelper(Context context) {
        this.context = context;
    }

    public void makeStringRequestGet(String url, String fileName, ResponseCompleteInterface callback) {
        QuatGApplication.getInstance().getRequestQueue()
                .add(new StringRequest(Request.Method.GET, url, listener(fileName, callback), errorListener(callback)));
    }

    public void makeStringRequestPost(String url, final Map<String, String> params, String fileName, ResponseCompleteInterface callback) {
        QuatGApplication.getInstance().getRequestQueue()
                .add(new StringRequest(Request.Method.POST, url, listener(fileName, callback), errorListener(callback)) {
                    @Override
                    protected Map<String, String> getParams() {
                        // If the map is null or empty, Volley sends no body.
                        return params;
                    }
                });
    }

    /**
     * on success the response is saved in the private file fileName (when given) before the callback is told
     */
    private Response.Listener<String> listener(final String fileName, final ResponseCompleteInterface callback) {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (fileName != null) {
                    // MODE_PRIVATE replaces any earlier file of that name.
                    try (FileOutputStream outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
                        outputStream.write(response.getBytes(StandardCharsets.UTF_8));
                    } catch (IOException e) {
                        // A failed write is only logged; the callback below still receives the
                        // response.
                        Log.e("JsonRequestHelper", "cannot save " + fileName, e);
                    }
                }
                // With a null callback, the request only refreshes the saved file.
                if (callback != null)
                    callback.onResponseComplete(response);
            }
        };
    }

    private Response.ErrorListener errorListener(final ResponseCompleteInterface callback) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The callback receives the error's string form, not the VolleyError itself, so
                // the callback cannot inspect the status code or network response.
                Log.e("JsonRequestHelper", String.valueOf(error));
                if (callback != null)
                    callback.onResponseError(String.valueOf(error));
            }
        };
    }
}
