/*
 * Exposes the LoginColors provided through LocalColors, readable only inside composables.
 */
package com.teldatec.identity.ui.login.theme

import androidx.compose.runtime.Composable

 object LoginTheme {
     val colors: LoginColors
         @Composable
         get() = LocalColors.current
 }
