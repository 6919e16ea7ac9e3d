/*
 * Groups the Facebook app and token settings with the Auth0 client id and domain.
 */
package com.teldatec.identity.domain.login.models.login

data class FacebookCredential(
    val facebookAppId: String,
    val facebookSubjectTokenType: String,
    val facebookAudience: String,
    val auth0ClientId: String,
    val auth0Domain: String
)
