package com.teldatec.identity.ui.registration.fieldstate

import app.maf.inputfield.MafInputFieldStateV2

class FirstNameState() : MafInputFieldStateV2() {

    /**
     *@return true if input is valid else false. It should update error in inputfield
     * with proper error msg.
     */
    override fun isValid(): Boolean {
        // Any non-empty text passes, including whitespace only. error true means valid.
        if (text.value.isNotEmpty()) {
            error.value = true
            return true
        } else {
            error.value = false
        }
        return false
    }

    /**
     *Sets error msg to error msg view which is shown below text box
     */
    override fun showError() {
        errorMsg.value = ""
    }

    fun resetError() {
        error.value = true
    }

    /**
     * Marks the field invalid with a caller-supplied message. resetError restores only the flag
     * and leaves this message set.
     */
    fun setError(errorInPassword: String) {
        error.value = false
        errorMsg.value = errorInPassword
    }
}
