/*
 * Declares start, which takes a callback parameterized by result type T and error type U.
 */
package auth0.authentication.requests;

import com.auth0.android.Auth0Exception;

public interface AuthenticationExecutor<T, U extends Auth0Exception> {

    void start(q50.a_2<T, U> callback);

}
