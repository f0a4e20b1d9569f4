/*
 * Callback receiving either a response string or a Volley error, each tagged with its service id.
 */
package com.torretix.kummarayuvasena.interfaces;

import com.android.volley.VolleyError;

public interface IParseListener {
    void SuccessResponse(String string, int service_id);

    void ErrorResponse(VolleyError error, int service_id);

}
