/*
 * Sends one POST per call with the JSON object as a UTF-8 JSON body. The reply's text, or the
 * Volley error, goes to the listener with the caller's request code, which lets one listener tell
 * its requests apart. Each call builds its own request queue and stops it in whichever callback
 * runs, so no queue outlives its single request.
 */
package com.torretix.kummarayuvasena.utilities;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.torretix.kummarayuvasena.interfaces.IParseListener;

import org.json.JSONObject;

import java.nio.charset.Charset;

/**
 * Posts a JSON object to the web service; the reply's body, or the failure, goes to the listener
 * with the caller's request code.
 */
public class ServerResponse {

    public void serviceRequest(Context context, String url, final JSONObject jsonObject, final IParseListener listener, final int requestCode) {
        final RequestQueue requestQueue = Volley.newRequestQueue(context);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Stopped before the listener runs, because the reply is already in hand. Any
                // request the listener starts builds its own queue.
                requestQueue.stop();
                listener.SuccessResponse(response, requestCode);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();
                listener.ErrorResponse(error, requestCode);
            }
        }) {
            @Override
            public byte[] getBody() {
                return jsonObject.toString().getBytes(Charset.forName("UTF-8"));
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        requestQueue.add(request);
    }
}
