package com.teldatec.identity.domain.login.models.login

import com.cysanex.base.model.error.ErrorEntity
import com.google.gson.Gson
import com.teldatec.identity.data.models.profile.ProfileData
import com.teldatec.identity.domain.login.models.auth.UserAuth0
import com.teldatec.identity.ui.login.constents.ApiErrorCodes
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import javax.inject.Inject

@Instrumented
class LoginModelsAdapter @Inject constructor() {

    /**
     * Any failure to read a login error ends in this response, so callers always get a non-null
     * body whose error code is the TechnicalError name and whose message is empty.
     */
    private fun createTechnicalErrorResponse(): LoginErrorResponse {
        val errorBody = LoginErrorBody(errorCode = ApiErrorCodes.TechnicalError.name, message = "")
        return LoginErrorResponse(meta = errorBody)
    }

    /**
     * Only these profile fields are copied; every other UserAuth0 field keeps whatever its
     * constructor sets.
     */
    fun convertProfileToAuth0(response: ProfileData): UserAuth0 {
        val userAuth0 = UserAuth0()
        response.apply {
            userAuth0.firstName = this.profileDataDetails.firstName
            userAuth0.lastName = this.profileDataDetails.lastName
            userAuth0.userContactNumberList = this.profileDataDetails.userContactNumberList
            userAuth0.birthday = this.profileDataDetails.birthday
            userAuth0.userLoyalty = this.profileDataDetails.userLoyalty
            userAuth0.username = this.profileDataDetails.username
            userAuth0.title = this.profileDataDetails.title
            userAuth0.userAddressList = this.profileDataDetails.userAddressList
            userAuth0.nationality = this.profileDataDetails.nationality
            userAuth0.isPhoneVerified = this.profileDataDetails.isPhoneVerified
        }
        return userAuth0
    }

    /**
     * Converts an ErrorEntity to an ApigeeError.
     * Falls back to a technical error when the message can't be parsed.
     */
    fun errorEntityToApigeeError(entity: ErrorEntity?): LoginErrorResponse {
        var err: LoginErrorResponse? = null
        return if (entity != null) {
            // Any exception while parsing the message, such as malformed JSON, is turned into the
            // technical error instead of being thrown.
            err = try {
                GsonInstrumentation.fromJson(Gson(), entity.message, LoginErrorResponse::class.java)
            } catch (e:Exception) {
                createTechnicalErrorResponse()
            }
            // Gson returns null for a null or empty message, so that case also falls back.
            err ?: createTechnicalErrorResponse()
        } else createTechnicalErrorResponse()
    }
}
