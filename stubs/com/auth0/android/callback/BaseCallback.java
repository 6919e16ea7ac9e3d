// Stand-in for Auth0's BaseCallback (com.auth0.android:auth0 1.x): the result of a request.
package com.auth0.android.callback;

import com.auth0.android.Auth0Exception;

public interface BaseCallback<T, U extends Auth0Exception> {
    void onSuccess(T payload);

    void onFailure(U error);
}
