// Stand-in for the Facebook SDK's GraphResponse (com.facebook.android:facebook-core).
package com.facebook;

import org.json.JSONObject;

/**
 * Holds no request or connection, unlike the SDK's response.
 */
public final class GraphResponse {
    private final JSONObject jsonObject;
    private final String rawResponse;
    private final FacebookRequestError error;

    public GraphResponse(JSONObject jsonObject, String rawResponse, FacebookRequestError error) {
        this.jsonObject = jsonObject;
        this.rawResponse = rawResponse;
        this.error = error;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }

    public String getRawResponse() {
        return rawResponse;
    }

    public FacebookRequestError getError() {
        return error;
    }
}
