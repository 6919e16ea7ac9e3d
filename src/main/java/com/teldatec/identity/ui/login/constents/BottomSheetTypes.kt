/*
 * Lists the three bottom sheet kinds, error, warning and info, each with a lowercase label.
 */
package com.teldatec.identity.ui.login.constents

/**
 * name is a plain constructor parameter, not a property, so the label cannot be read back from an
 * instance.
 */
sealed class BottomSheetTypes(name: String) {
    data object ErrorBottomSheet : BottomSheetTypes("error")
    data object WarningBottomSheet : BottomSheetTypes("warning")

    data object InfoBottomSheet : BottomSheetTypes("info")
}
