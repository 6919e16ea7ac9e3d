/*
 * Names the two bottom-sheet screens of the loyalty-card flow as singletons.
 */
package com.teldatec.identity.ui.loyaltycard

sealed class BottomSheetScreens {
    object HowItWorks : BottomSheetScreens()
    object SelectUserBenefits : BottomSheetScreens()
}
