/*
 * Holds validation state for a phone number field. isValid trims the text, parses it with the
 * country ISO given at construction and checks the result. An error recorded through setApiError
 * keeps the field invalid until resetError clears it. getErrorId uses the same state to choose the
 * message resource.
 */
package com.teldatec.identity.ui.registration.fieldstate

import app.maf.inputfield.MafInputFieldStateV2
import com.cysanex.base.utils.PhoneNumberUtils
import com.teldatec.identity.R
import com.teldatec.identity.data.registration.CustomerCheck
import com.teldatec.identity.ui.login.widgets.isValidPhoneNumber

class PhoneNumberInputState(private val defaultCountryISO: String) : MafInputFieldStateV2() {

    /**
     * Error code from the backend; null or empty means no server-side error is pending.
     */
    private var isApiErrorStr: String? = null

    /**
     *@return true if input is valid else false. It should update error in inputfield
     * with proper error msg.
     */
    override fun isValid(): Boolean {
        var isValid = false
        // The trimmed text must be non-empty, so input made only of spaces fails before any
        // parsing.
        if (text.value.trim().isNotEmpty()
            && isValidPhoneNumber(
                text.value.trim(),
                PhoneNumberUtils.parseNumber(text.value.trim(), defaultCountryISO)
            )
        ) {
            // A number that passes the local checks still fails while an API error is recorded.
            if (isApiErrorStr.isNullOrEmpty()) {
                error.value = true
                isValid = true
            }
        }
        if (!isValid) {
            error.value = false
        }
        return isValid
    }

    /**
     *Sets error msg to error msg view which is shown below text box
     */
    override fun showError() {
        errorMsg.value = ""
    }

    fun setApiError(errorStr: String) {
        isApiErrorStr = errorStr
    }

    fun resetError() {
        isApiErrorStr = null
        error.value = true
    }

    fun getErrorId(): Int {
       // This checks the untrimmed text, so input made only of spaces gets the invalid-number
       // message rather than the enter-number one.
       return if (text.value.isEmpty()) {
            R.string.error_enter_phone_no
        } else {
            if (isApiErrorStr == CustomerCheck.PhoneConflict.value) {
                R.string.error_phone_conflict
            } else {
                R.string.error_enter_valid_phone_number
            }
        }
    }
}
