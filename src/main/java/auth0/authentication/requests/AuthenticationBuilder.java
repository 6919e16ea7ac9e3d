/*
 * Adds no members; it only renames the AuthenticationRequestBuilder contract.
 */
package auth0.authentication.requests;

public interface AuthenticationBuilder extends AuthenticationRequestBuilder {
}
