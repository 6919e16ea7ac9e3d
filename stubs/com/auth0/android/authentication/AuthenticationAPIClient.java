// Stand-in for Auth0's AuthenticationAPIClient (com.auth0.android:auth0 1.x) with no Auth0 service:
// its requests end in an AuthenticationException.
package com.auth0.android.authentication;

import com.auth0.android.Auth0;
import com.auth0.android.request.AuthenticationRequest;

public class AuthenticationAPIClient {
    private final Auth0 auth0;

    public AuthenticationAPIClient(Auth0 auth0) {
        this.auth0 = auth0;
    }

    public AuthenticationRequest loginWithNativeSocialToken(String token, String tokenType) {
        return new AuthenticationRequest(auth0);
    }
}
