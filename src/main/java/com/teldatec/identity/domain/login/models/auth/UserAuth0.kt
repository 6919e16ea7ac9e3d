/*
 * Extends User with mutable, nullable token and password fields; welcomeShare starts false and
 * every other field starts null.
 */
package com.teldatec.identity.domain.login.models.auth

import com.teldatec.identity.domain.login.models.user.User

class UserAuth0: User()  {
    var oldPassword: String?=null
    var expiresIn: Int? = null
    var welcomeShare: Boolean? = false
    var tokenType: String? = null
    var idToken: String? = null
    var accessToken: String? = null
    var refreshToken: String? = null
}
