/*
 * Kinds of bottom sheet used during registration, one object each.
 */
package com.teldatec.identity.ui.login.constents

/**
 * s is a plain parameter, not a property, so instances expose no string and differ only by object
 * identity.
 */
sealed class RegistrationBottomSheetTypes(s: String) {
    data object NationalitySelectorBottomSheet : RegistrationBottomSheetTypes("nationality")
    data object DatePickerBottomSheet : RegistrationBottomSheetTypes("date-picker")
    data object PhoneConflictBottomSheet : RegistrationBottomSheetTypes(("phoneConflict"))
    data object ErrorBottomSheet : RegistrationBottomSheetTypes("error")
}
