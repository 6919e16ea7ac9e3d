/*
 * Mutable holder for a token response; expiresIn starts at 0, not null.
 */
package com.teldatec.identity.domain.login.models.auth

class RefreshAuth0TokenData {
    var accessToken: String? = null
    var idToken: String? = null
    var tokenType: String? = null
    var refreshToken: String? = null
    var expiresIn: Int? = 0
}
