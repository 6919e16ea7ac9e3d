// Stand-in for the Facebook SDK's AccessToken (com.facebook.android:facebook-core).
package com.facebook;

/**
 * Carries no expiry or permissions, unlike the SDK's token.
 */
public final class AccessToken {
    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
