/*
 * Supplies the two checks behind the user-name field: a regex test for email addresses, and a
 * phone check that needs a non-empty string with no invalid characters plus an already parsed
 * number that libphonenumber accepts.
 */
@file:JvmName("UserNameInputStateKt")

package com.teldatec.identity.ui.login.widgets

import com.cysanex.base.utils.InputValidator
import com.cysanex.base.utils.StringUtils
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

fun emailValidationCheck(data: String): Boolean {
    val matcher =
        "^(([a-zA-Z0-9]+(((\\.)|(\\_)|(\\+)|(\\-))[a-zA-Z0-9+_-]+|([a-zA-Z0-9]+[_\\-+]))*))@(([a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,8})\$".toRegex()
            .matches(data)
    // A blank value also passes this check
    return matcher || data.isBlank()

}

fun isValidPhoneNumber(s: String?, number: Phonenumber.PhoneNumber?): Boolean {
    if (StringUtils.isEmpty(s)) {
        return false
    }
    if (s != null) {
        if (InputValidator.hasInvalidCharacters(s)) {
            return false
        }
        // A null number gives false even when the string passed the character check.
        if (number != null) {
            return PhoneNumberUtil.getInstance().isValidNumber(number)
        }
    }
    return false
}
