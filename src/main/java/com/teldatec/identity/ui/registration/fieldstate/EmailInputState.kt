package com.teldatec.identity.ui.registration.fieldstate

import app.maf.inputfield.MafInputFieldStateV2
import com.teldatec.identity.R
import com.teldatec.identity.data.registration.CustomerCheck
import com.teldatec.identity.ui.login.widgets.emailValidationCheck

class EmailInputState() : MafInputFieldStateV2() {

    /**
     * Conflict code from the server. While set, isValid fails even for a well-formed address until
     * resetError clears it.
     */
    private var isApiErrorStr: String? = null

    /**
     *@return true if input is valid else false. It should update error in inputfield
     * with proper error msg.
     */
    override fun isValid(): Boolean {
        var isEmailvalid = false
        // Emptiness is tested on the raw text, but the format check gets trimmed text. error true
        // means valid, false means invalid.
        if (text.value.isNotEmpty() && emailValidationCheck(text.value.trim())) {
            if (isApiErrorStr.isNullOrEmpty()) {
                error.value = true
                isEmailvalid = true
            }
        }
        if (!isEmailvalid)
            error.value = false
        return isEmailvalid
    }

    /**
     * Return ID for String to show Corresponding Error String
     */
    fun getErrorId(): Int {
       // Empty text wins over any API error. A conflict code gets its own message, and any other
       // API code gets the generic invalid message.
       return if (text.value.isEmpty()) {
            R.string.error_enter_email
        } else {
            if (isApiErrorStr == CustomerCheck.EmailConflict.value) {
                R.string.error_txt_email_conflict
            }
            else {
                R.string.error_txt_invalid_email
            }
        }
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

    fun setText(defaultValue: String) {
        text.value = defaultValue
    }
}
