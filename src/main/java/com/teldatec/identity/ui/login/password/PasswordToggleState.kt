/*
 * Defines a closed set of exactly two singleton states, Otp and Password.
 */
package com.teldatec.identity.ui.login.password

sealed class PasswordToggleState {
    data object Otp : PasswordToggleState()
    data object Password : PasswordToggleState()
}
