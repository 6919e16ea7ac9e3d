/*
 * Fluent builder over an executor fixed to t50.a_2 results and AuthenticationException errors;
 * each with-method returns the builder, so calls can chain before start.
 */
package auth0.authentication.requests;

import com.auth0.android.authentication.AuthenticationException;

import java.util.Map;

public interface AuthenticationRequestBuilder extends AuthenticationExecutor<t50.a_2, AuthenticationException> {

    AuthenticationRequestBuilder withParameters(Map<String, Object> parameters);

    AuthenticationRequestBuilder withScope(String scope);

    AuthenticationRequestBuilder withConnection(String connection);
}
