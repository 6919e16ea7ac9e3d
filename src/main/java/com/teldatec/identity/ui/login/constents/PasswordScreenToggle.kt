/*
 * Maps the password and OTP options to indices 0 and 1.
 */
package com.teldatec.identity.ui.login.constents

sealed class PasswordScreenToggle(val index: Int) {
    data object Password : PasswordScreenToggle(0)
    data object OTP : PasswordScreenToggle(1)
}
