// Stand-in for Auth0's AuthenticationRequest (com.auth0.android:auth0 1.x) with no Auth0 service:
// starting it reports a failure to the callback, never credentials.
package com.auth0.android.request;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.callback.BaseCallback;
import com.auth0.android.result.Credentials;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends nothing, unlike Auth0: the parameters are gathered but never read.
 */
public class AuthenticationRequest {
    private final Auth0 auth0;
    private final Map<String, Object> parameters = new HashMap<>();

    public AuthenticationRequest(Auth0 auth0) {
        this.auth0 = auth0;
    }

    public AuthenticationRequest setScope(String scope) {
        parameters.put("scope", scope);
        return this;
    }

    public AuthenticationRequest setAudience(String audience) {
        parameters.put("audience", audience);
        return this;
    }

    public AuthenticationRequest addAuthenticationParameters(Map<String, Object> parameters) {
        this.parameters.putAll(parameters);
        return this;
    }

    /**
     * Reports failure before returning, where Auth0 answers later from its service.
     */
    public void start(BaseCallback<Credentials, AuthenticationException> callback) {
        callback.onFailure(new AuthenticationException("a0.sdk.internal_error.unknown",
                "Auth0 is not available: " + auth0.getDomain()));
    }
}
