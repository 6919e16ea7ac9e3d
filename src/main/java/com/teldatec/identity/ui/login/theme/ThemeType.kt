/*
 * A closed set of three singleton theme kinds that LoginColors carries.
 */
package com.teldatec.identity.ui.login.theme

sealed class ThemeType {

    object MyClubTheme : ThemeType()

    object ShareCardTheme : ThemeType()

    object SelectCustomer : ThemeType()
}
