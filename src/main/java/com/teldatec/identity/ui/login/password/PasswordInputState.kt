package com.teldatec.identity.ui.login.password

import app.maf.inputfield.TextFieldState

class PasswordInputState : TextFieldState() {

    override val isValid: Boolean
        get() {
            // Any non-empty text passes, including whitespace alone. Length is not checked beyond
            // that.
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
