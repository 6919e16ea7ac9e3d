// Stand-in for the Facebook SDK's FacebookRequestError (com.facebook.android:facebook-core).
package com.facebook;

/**
 * Carries only the exception, with no error codes.
 */
public final class FacebookRequestError {
    private final FacebookException exception;

    public FacebookRequestError(FacebookException exception) {
        this.exception = exception;
    }

    public FacebookException getException() {
        return exception;
    }
}
