// Stand-in for Auth0's Credentials (com.auth0.android:auth0 1.x): the tokens of a sign-in.
package com.auth0.android.result;

/**
 * Only three tokens, where Auth0's also holds type, expiry and scope.
 */
public class Credentials {
    private final String idToken;
    private final String accessToken;
    private final String refreshToken;

    public Credentials(String idToken, String accessToken, String refreshToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
