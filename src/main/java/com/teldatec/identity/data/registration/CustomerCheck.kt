package com.teldatec.identity.data.registration

/**
 * Each state carries a fixed string value. Unknown covers both a null response and a failed call,
 * so callers cannot tell those two apart.
 */
sealed class CustomerCheck(val value: String) {
    /** The entered email is new and reachable */
    data object NewEmail : CustomerCheck("newEmail")

    /** The entered email is invalid or unreachable */
    data object InvalidEmail : CustomerCheck("invalidEmail")

    /** No email is entered; the phone is available to be overridden */
    data object PhoneOverridable : CustomerCheck("phoneOverridable")

    /** The entered email is already registered */
    data object EmailConflict : CustomerCheck("emailConflict")

    /** No email entered; the phone is already registered */
    data object PhoneConflict : CustomerCheck("phoneConflict")

    /** Unknown state (missing response or error) */
    data object Unknown : CustomerCheck("unknown")
}
