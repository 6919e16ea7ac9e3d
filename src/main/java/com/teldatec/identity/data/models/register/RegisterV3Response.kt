/*
 * Holds the access, refresh and id tokens from registration as a NewUser; expiresIn defaults to
 * zero.
 */
package com.teldatec.identity.data.models.register

import com.teldatec.identity.domain.login.models.user.NewUser

data class RegisterV3Response(
    var accessToken: String,
    val refreshToken: String,
    val idToken: String,
    val tokenType: String?,
    val expiresIn: Int = 0,
) : NewUser()
