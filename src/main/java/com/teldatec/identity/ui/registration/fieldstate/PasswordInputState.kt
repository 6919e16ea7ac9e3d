package com.teldatec.identity.ui.registration.fieldstate

import app.maf.inputfield.MafInputFieldStateV2

/**
 * Open so subclasses can reuse this check.
 */
open class PasswordInputState() : MafInputFieldStateV2() {

    /**
     *@return true if input is valid else false. It should update error in inputfield
     * with proper error msg.
     */
    override fun isValid(): Boolean {
        var isValid = false
        // Untrimmed text is checked, so surrounding spaces reach passwordValidationCheck. error
        // true means valid.
        if (passwordValidationCheck(text.value)) {
            error.value = true
            isValid = true
        } else {
            error.value = false
        }
        return isValid
    }

    fun resetError() {
        error.value = true
    }

    /**
     *Sets error msg to error msg view which is shown below text box
     */
    override fun showError() {
        errorMsg.value = ""
    }
}
