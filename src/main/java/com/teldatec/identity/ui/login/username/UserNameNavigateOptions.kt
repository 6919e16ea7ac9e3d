/*
 * Navigation options that pop the back stack up to the user-name screen route, which itself stays
 * on the stack because popUpTo is not inclusive here.
 */
package com.teldatec.identity.ui.login.username

import androidx.navigation.NavOptionsBuilder

import com.teldatec.identity.ui.login.constents.LoginScreens

internal object UserNameNavigateOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(LoginScreens.UserNameScreen.name)
    }
}
