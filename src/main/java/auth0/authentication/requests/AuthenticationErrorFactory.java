/*
 * Builds U errors three ways: from a payload and cause, an HTTP body and status, or a value map.
 */
package auth0.authentication.requests;

import com.auth0.android.Auth0Exception;

import java.util.Map;

public interface AuthenticationErrorFactory<U extends Auth0Exception> {
    U createError(String payload, Auth0Exception cause);
    U createHttpError(String errorResponse, int statusCode);
    U createErrorFromPayload(Map<String,Object> values);
}
