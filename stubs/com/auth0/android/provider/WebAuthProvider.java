// Stand-in for Auth0's WebAuthProvider (com.auth0.android:auth0 1.x) with no Auth0 service: a web
// sign-in ends in an AuthenticationException.
package com.auth0.android.provider;

import android.app.Activity;
import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationException;

/**
 * Opens no browser page, unlike Auth0, and each with method ignores its argument.
 */
public class WebAuthProvider {
    private WebAuthProvider() {
    }

    public static Builder login(Auth0 account) {
        return new Builder(account);
    }

    public static class Builder {
        private final Auth0 account;

        Builder(Auth0 account) {
            this.account = account;
        }

        public Builder withConnection(String connectionName) {
            return this;
        }

        public Builder withScheme(String scheme) {
            return this;
        }

        public Builder withAudience(String audience) {
            return this;
        }

        public Builder withScope(String scope) {
            return this;
        }

        /**
         * Fails at once, before returning, instead of waiting for a sign-in.
         */
        public void start(Activity activity, AuthCallback callback) {
            callback.onFailure(new AuthenticationException("a0.sdk.internal_error.unknown",
                    "Auth0 is not available: " + account.getDomain()));
        }
    }
}
