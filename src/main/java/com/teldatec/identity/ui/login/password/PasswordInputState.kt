/*
 * Holds the password field's input state, treating any non-empty text as valid and setting or
 * clearing the error message.
 */
package com.teldatec.identity.ui.login.password

import app.maf.inputfield.MafInputFieldStateV2

class PasswordInputState : MafInputFieldStateV2() {

    override fun isValid(): Boolean {
        return text.value.length > 0
    }

    fun setError(errorInPassword: String) {
        error.value = false
        errorMsg.value = errorInPassword
    }

    override fun showError() {
        errorMsg.value = ""
    }
}
