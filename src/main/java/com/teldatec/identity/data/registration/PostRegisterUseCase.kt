/*
 * Builds a registration request from the form model, sends it through the registration repository,
 * and turns the outcome into the caller's success or error callbacks. On success, the returned
 * mobile number and username are stored in shared preferences, and the user data and credentials
 * are saved through the authentication helper before onSuccess runs. On failure, the HTTP code
 * picks a message key and a string resource for onError. onLoading is passed straight through to
 * the repository.
 */
package com.teldatec.identity.data.registration

import com.cysanex.base.R
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.utils.ApigeeError
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.ErrorConstants
import com.cysanex.base.utils.Labeled
import com.cysanex.base.utils.PhoneNumberUtils
import com.cysanex.base.utils.StringUtils
import com.google.gson.Gson
import com.teldatec.identity.data.login.AuthenticationHelper
import com.teldatec.identity.data.models.register.RegisterDataModel
import com.teldatec.identity.data.models.register.RegisterRequestBody
import com.teldatec.identity.data.models.register.RegisterV3Response
import com.teldatec.identity.data.repository.registration.IRegistrationRepository
import com.teldatec.identity.domain.login.models.auth.UserAuth0
import java.util.Locale
import app.logging.Logger2

class PostRegisterUseCase(
    private val registrationRepository: IRegistrationRepository,
    private val phoneNumberRepo: Labeled,
    private val authenticationHelper: AuthenticationHelper,
    private val baseSharedPreferences: BaseSharedPreferences
) {

    /**
     * Formats the number with the country code through PhoneNumberUtils and the injected Labeled,
     * turning a null result into a non-null string for the request body.
     */
    private fun getFullPhoneNumber(countryCode: String, phoneNumber: String): String {
        return StringUtils.toNonNullString(
            PhoneNumberUtils.formatPhoneNumber(countryCode, phoneNumber, phoneNumberRepo)
        )
    }


    suspend operator fun invoke(
        model: RegisterDataModel,
        onLoading: (Boolean) -> Unit,
        onSuccess: (RegisterV3Response) -> Unit,
        onError: (message: String, errorResourceString: Int) -> Unit
    ) {
        // Arguments are positional and must follow the constructor order of RegisterRequestBody.
        // The username is lowercased with Locale.ROOT so the result does not depend on the device
        // locale, and the terms check is sent as a PolicyCheck value rather than a Boolean.
        val registerRequestBody: RegisterRequestBody = RegisterRequestBody(
            model.uuid,
            model.firstName,
            model.lastName,
            getFullPhoneNumber(model.countryCode, model.phoneNumber),
            model.encryptedPassword,
            model.username.lowercase(Locale.ROOT),
            model.optInLoyalty,
            if (model.termsPrivacyPolicyCheck) PolicyCheck.Yes.value else PolicyCheck.NO.value,
            model.marketingCommunicationCheck,
            model.birthday,
            model.nationality,
            model.title
        )
        // The toggle is read on every call, so a change takes effect on the next registration
        // attempt.
        val isEnableExistingRegistration = FeatureToggleHelperImp.isFeatureSupported("existing_number_registration")
        registrationRepository.register(
            isEnableExistingRegistration ,
            registerRequestBody,
            onLoading = onLoading,
            onSuccess = { response: RegisterV3Response? ->
                response?.run {
                    // run returns the response itself, so a non-null response reaches onSuccess
                    // after it is stored. A null response falls through to onError with the
                    // generic registration message.
                    baseSharedPreferences.saveMobileNumber(response.mobileNumber)
                    baseSharedPreferences.saveUsername(response.username)
                    // The request carries the encrypted password and the lowercased username,
                    // whereas these saved credentials take the model's password and username as
                    // entered.
                    authenticationHelper.saveUserDataLocallyRegistration(response, credentials = UserAuth0()
                        .apply {
                            this.password = model.password
                            this.username = model.username
                        })
                    this
                }?.let { onSuccess(it) } ?: onError(
                    "details_entered_failure|{ Something_went_wrong_please_try_again }",
                    R.string.registration_generic_error_message
                )
            },
            onError = { error: ErrorEntity? ->
                error?.let {
                    // A null error entity triggers no callback at all. A resource value of 0 means
                    // no specific string resource was chosen.
                    var errorResourceString = 0
                    var errorMessageString = ""
                    when (it.code) {
                        // A conflict is either an existing phone number or an existing e-mail account
                        409 -> {
                            try {
                                // The 409 body is parsed as Apigee error JSON. A parse failure is
                                // logged and handled like a conflict without the phone-number
                                // code.
                                val apiGeeError = Gson().fromJson(it.message, ApigeeError::class.java)
                                val meta = apiGeeError.meta
                                if (meta != null && StringUtils.toNonNullString(meta.errorCode) == ErrorConstants.conflictErrorName) {
                                    errorResourceString = R.string.error_phone_number_conflict
                                    errorMessageString = "error|details|an_account_with_phone_number_already_exists_with_us."
                                }
                            } catch (e: Exception) {
                                Logger2.logException(e)
                            }
                            // Any other 409, including one whose meta code differs or is missing,
                            // is reported as an existing e-mail account and keeps resource 0.
                            if (errorResourceString == 0) {
                                errorMessageString = "error|details|customer_already_exists_for_email_id"
                            }
                        }

                        in 500..599 -> {
                            // Every code from 500 through 599, for example 503, is shown as
                            // maintenance.
                            errorResourceString = R.string.under_maintenance_message
                            errorMessageString = "Sorry_for_the_inconvenience._we_will_be_back_up_and_running_as_fast_as_possible"
                        }

                        else -> {
                            // Any remaining code, such as 400 or 401, gets the generic message.
                            errorResourceString = R.string.something_wrong_error_message
                            errorMessageString = "Something_went_wrong_please_try_again"
                        }
                    }
                    onError(
                        errorMessageString,
                        errorResourceString
                    )
                }
            }
        )
    }
}
