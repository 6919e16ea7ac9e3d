/*
 * Contract for saving a signed-in user's tokens and profile locally, with one entry point each for
 * normal login, social login and registration.
 */
package com.teldatec.identity.data.login

import com.teldatec.identity.data.models.register.RegisterV3Response
import com.teldatec.identity.domain.login.models.auth.UserAuth0

interface AuthenticationHelper {
    fun saveUserDataLocally(user: UserAuth0?)

    fun saveUserDataLocallyAfterSocialLogin(user: UserAuth0)

    fun saveUserDataLocallyRegistration(
        user: RegisterV3Response,
        credentials: UserAuth0
    )
}
