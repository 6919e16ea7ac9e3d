// Stand-in for the Facebook SDK's LoginResult (com.facebook.android:facebook-login).
package com.facebook.login;

import com.facebook.AccessToken;

import java.util.Set;

/**
 * Lacks the SDK's granted permissions and authentication token.
 */
public final class LoginResult {
    private final AccessToken accessToken;
    private final Set<String> recentlyDeniedPermissions;

    public LoginResult(AccessToken accessToken, Set<String> recentlyDeniedPermissions) {
        this.accessToken = accessToken;
        this.recentlyDeniedPermissions = recentlyDeniedPermissions;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public Set<String> getRecentlyDeniedPermissions() {
        return recentlyDeniedPermissions;
    }
}
