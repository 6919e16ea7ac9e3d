/*
 * Holds registration input and derives a Base64 form of the password and a username from the
 * email.
 */
package com.teldatec.identity.data.models.register

import android.util.Base64
import com.cysanex.base.utils.StringUtils

data class RegisterDataModel(
    val firstName: String,
    val lastName: String,
    val uuid: String,
    val email: String,
    val countryCode: String,
    val phoneNumber: String,
    val password: String,
    val optInLoyalty: Boolean,
    val birthday: String,
    val title: String,
    val nationality: String,
    val termsPrivacyPolicyCheck: Boolean,
    val marketingCommunicationCheck: Boolean?
) {
    /**
     * NO_WRAP keeps the output on one line; body properties stay out of equals, hashCode and copy.
     */
    val encryptedPassword: String = Base64.encodeToString(password.toByteArray(), Base64.NO_WRAP)
    val username: String = StringUtils.getTrimmedString(email)
}
