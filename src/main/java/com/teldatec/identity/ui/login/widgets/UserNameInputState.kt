/*
 * Holds the state of a user-name field that accepts either an email address or a phone number
 * parsed for the device locale, keeping the check result in error and the message in errorMsg.
 */
package com.teldatec.identity.ui.login.widgets

import android.content.Context
import app.impression.getContextString
import app.maf.inputfield.MafInputFieldStateV2
import com.cysanex.base.utils.PhoneNumberUtils
import com.teldatec.identity.R

class UserNameInputState(val context: Context) : MafInputFieldStateV2() {
    override fun isValid(): Boolean {
        // Valid means non-empty text that passes the email pattern or parses to a valid phone
        // number; the result is stored in error and returned.
        error.value = text.value.isNotEmpty() && (emailValidationCheck(text.value) || isValidPhoneNumber(
            text.value,
            PhoneNumberUtils.parseNumberForLocale(text.value.trim(), context)
        ))
        return error.value
    }

    fun showError(msg: String){
        error.value = false
        errorMsg.value = msg
    }

    override fun showError() {
        // Empty text gets the empty-input message, text failing both checks gets the invalid
        // message, and anything else clears the message.
        errorMsg.value = if (text.value.isEmpty()) {
            context.getContextString(R.string.error_txt_empty_email)
        } else {
            if (!isValidPhoneNumber(
                    text.value,
                    PhoneNumberUtils.parseNumberForLocale(text.value.trim(), context)
                ) && !emailValidationCheck(text.value)
            ) context.getContextString(R.string.error_txt_invalid_email) else ""
        }
    }
}
