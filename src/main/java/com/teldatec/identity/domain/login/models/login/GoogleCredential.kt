/*
 * Holds the Google audience together with the Auth0 client id and domain.
 */
package com.teldatec.identity.domain.login.models.login

data class GoogleCredential(
    val googleAudience: String,
    val auth0ClientId: String,
    val auth0Domain: String
)
