/*
 * Closed set of theme kinds that a LoyaltyCardColors instance is tagged with.
 */
package com.teldatec.identity.ui.loyaltycard.theme

sealed class ThemeType {
    object MyClubTheme : ThemeType()
    object ShareCardTheme : ThemeType()
    object SelectCustomer  : ThemeType()
}
