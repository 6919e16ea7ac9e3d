/*
 * Defines a composable screen that applies LoginTheme around an empty content block, so it places
 * no elements of its own.
 */
package com.teldatec.identity.ui.login.forgotpassword

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.identity.ui.login.theme.LoginTheme

@Composable
fun ForgotPasswordScreen(navController: NavHostController,baseSharedPreferences: BaseSharedPreferences) {
    LoginTheme {
    }
}
