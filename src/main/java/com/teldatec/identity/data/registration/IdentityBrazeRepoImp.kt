/*
 * Builds key-value maps from registration or profile data and hands them to BrazeEventTracker for
 * login, sign-up and locale events. Form sign-up reads a RegisterDataModel, while social sign-up
 * reads saved preferences. The two sign-up paths send the same keys but differ in the flag passed
 * to trackSignUp.
 */
package com.teldatec.identity.data.registration

import android.content.Context
import app.braze.BrazeEventTracker
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.StringUtils
import com.teldatec.identity.data.models.register.RegisterDataModel
import java.util.Locale

class IdentityBrazeRepoImp : IdentityBrazeRepo {

    /**
     * Braze event tracking
     */
    override fun loginStatusEvent(context: Context?, status: Boolean) {
        // context may be null here, and the status is sent under the login_status key.
        BrazeEventTracker.trackLoginStatus(
            context, mapOf("login_status" to status)
        )
    }

    override fun signUpEvent(context: Context, registerDataModel: RegisterDataModel, birthDate: String) {
        // hashedEmail is the md5Base64 of the username lowercased with Locale.ROOT, so letter case
        // does not change the hash. The plain username is also sent under email.
        val hashmap = hashMapOf<String, Any>(Pair("hashedEmail", AndroidUtils.md5Base64(registerDataModel.username.lowercase(Locale.ROOT)) ),
            "firstName" to registerDataModel.firstName,
            "lastName" to registerDataModel.lastName,
            "phoneNumber" to registerDataModel.phoneNumber,
            "email" to registerDataModel.username,
            "birthday" to birthDate, "dateFormat" to "yyyy-MM-dd",
            "title" to StringUtils.safeString(registerDataModel.title))
        // The third argument is false here and true in signUpEventSocialLogin.
        BrazeEventTracker.trackSignUp(context, hashmap, false)
    }

    /**
     * Every value is read from saved preferences through safeString. Unlike signUpEvent, the email
     * is hashed without lowercasing, and the birthday is labelled with a full timestamp format.
     */
    override fun signUpEventSocialLogin(context: Context, baseSharedPreferences:
    com.cysanex.base.utils.BaseSharedPreferences) { val hashmap = hashMapOf<String, Any>(
        Pair("hashedEmail", AndroidUtils.md5Base64(StringUtils.safeString(baseSharedPreferences.getEmail()))),
        "firstName" to StringUtils.safeString(baseSharedPreferences.getFirstName()),
        "lastName" to StringUtils.safeString(baseSharedPreferences.getLastName()),
        "phoneNumber" to StringUtils.safeString((baseSharedPreferences.getPhoneNumber())),
        "email" to StringUtils.safeString(baseSharedPreferences.getEmail()),
        "birthday" to StringUtils.safeString(baseSharedPreferences.getBirthday()), "dateFormat" to "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        "title" to StringUtils.safeString(baseSharedPreferences.getTitle()),
    )
    BrazeEventTracker.trackSignUp(context, hashmap, true)
    }

    override fun updateUserInformationEvent(context: Context, country: String?,language: String?) {
        // When country or language is null, toString sends the text "null" under that key instead
        // of leaving the key out.
        BrazeEventTracker.setAppLocale(
            context, hashMapOf(
                "selectedCountry" to country.toString(), "languageCode" to language.toString()
            )
        )
    }
}
