// Stand-in for the Facebook SDK's GraphRequest (com.facebook.android:facebook-core) with no
// Facebook servers: a request completes at once with an error response.
package com.facebook;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class GraphRequest {
    private AccessToken accessToken;
    private String graphPath;
    private Bundle parameters = new Bundle();
    private HttpMethod httpMethod = HttpMethod.GET;
    private Callback callback;

    public GraphRequest() {
    }

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters != null ? parameters : new Bundle();
        this.httpMethod = httpMethod != null ? httpMethod : HttpMethod.GET;
        this.callback = callback;
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public String getGraphPath() {
        return graphPath;
    }

    public void setGraphPath(String graphPath) {
        this.graphPath = graphPath;
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Calls back on the calling thread before returning, and returns no task as the SDK's
     * executeAsync does.
     */
    public void executeAsync() {
        if (callback != null) {
            callback.onCompleted(new GraphResponse(null, null,
                    new FacebookRequestError(new FacebookException("Facebook is not available: " + graphPath))));
        }
    }

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    /**
     * No CREATOR here, so unlike the SDK's class it cannot be read from a parcel.
     */
    public static final class ParcelableResourceWithMimeType<RESOURCE extends Parcelable> implements Parcelable {
        private final RESOURCE resource;
        private final String mimeType;

        public ParcelableResourceWithMimeType(RESOURCE resource, String mimeType) {
            this.resource = resource;
            this.mimeType = mimeType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(mimeType);
            out.writeParcelable(resource, flags);
        }
    }
}
