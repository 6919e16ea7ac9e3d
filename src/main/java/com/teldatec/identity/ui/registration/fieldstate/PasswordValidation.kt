package com.teldatec.identity.ui.registration.fieldstate

/**
 * The registration password rule, the same as the password screens' (PasswordRuleViewModel): an
 * uppercase letter, a digit, a lowercase letter and at least 8 characters; "Passw0rd" passes.
 */
fun passwordValidationCheck(data: String): Boolean =
    "^(?=.*[A-Z])(?=.*[0-9])(?=.*[a-z]).{8,}$".toRegex().matches(data)
