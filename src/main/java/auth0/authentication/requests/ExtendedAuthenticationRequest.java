/*
 * Adds chainable setters for extra parameters, headers and options to an executor of T with error
 * U; each returns an ExtendedAuthenticationRequest, so configuration can precede start.
 */
package auth0.authentication.requests;

import com.auth0.android.Auth0Exception;

import java.util.Map;

public interface ExtendedAuthenticationRequest<T, U extends Auth0Exception> extends AuthenticationExecutor<T, U> {

    ExtendedAuthenticationRequest<T, U> withExtraParameters(Map<String, Object> parameters);

    ExtendedAuthenticationRequest<T, U> withHeader(String name, String value);

    ExtendedAuthenticationRequest<T, U> withOption(String name, Object value);

}
