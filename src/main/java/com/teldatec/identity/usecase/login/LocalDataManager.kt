package com.teldatec.identity.usecase.login

import com.teldatec.identity.domain.login.models.auth.UserAuth0

/**
 * The contract for treating local data.
 * */
interface LocalDataManager {

    /**
     * Resets the Facebook login flag and clears stored auth and session data.
     * */
    fun resetFacebookOnErrorExchangeToken()

    /**
     * Save all user data received from Auth0 Token to local storage.
     * */
    fun saveUserDataLocally(auth: UserAuth0?)

    /**
     * Save all user useful data received from Auth0 Login to local storage.
     * */
    fun saveUserDataLocallyAfterSocialLogin(user: UserAuth0)
}
