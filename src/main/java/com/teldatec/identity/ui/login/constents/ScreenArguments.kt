/*
 * Navigation argument names that match the brace placeholders in the LoginScreens route patterns.
 */
package com.teldatec.identity.ui.login.constents

sealed class ScreenArguments(val arg: String) {
    data object EmailId : ScreenArguments("emailId")
    data object Mode : ScreenArguments("mode")
    data object Url : ScreenArguments("url")
    data object title : ScreenArguments("title")
}
