/*
 * Declares the Braze tracking calls for login status, sign-up by form or by social login, and
 * updates to the user's country and language.
 */
package com.teldatec.identity.data.registration

import android.content.Context
import com.teldatec.identity.data.models.register.RegisterDataModel

interface IdentityBrazeRepo {

    /**
     * Braze event tracking
     */
    fun loginStatusEvent(context: Context?, status: Boolean)
    /**
     * birthDate is passed through as given; the implementation labels it with a yyyy-MM-dd format.
     */
    fun signUpEvent(context: Context,registerDataModel: RegisterDataModel, birthDate: String)
    fun signUpEventSocialLogin(context: Context,baseSharedPreferences: com.cysanex.base.utils.BaseSharedPreferences)
    fun updateUserInformationEvent(context: Context, country: String?,language: String?)
}
