// Stand-in for Auth0's AuthenticationException (com.auth0.android:auth0): a failed sign-in with its
// error code and description.
package com.auth0.android.authentication;

import com.auth0.android.Auth0Exception;

public class AuthenticationException extends Auth0Exception {
    private final String code;
    private final String description;

    public AuthenticationException(String code, String description) {
        super(description);
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
