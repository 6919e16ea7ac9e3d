/*
 * Gives the login form short calls that fill in fixed screen names, screen types and module names
 * before delegating to the login or sign-up analytics interfaces. Authentication and login-screen
 * events share one underlying method and differ only in the screen name passed.
 */
package com.teldatec.identity.ui.login.analytics

import com.cysanex.base.utils.StringUtils
import com.teldatec.identity.ui.registration.analytics.IRegisterAnalytics

class LoginFormAnalytics(
    private val loginAnalytics: ILoginAnalytics,
    private val signUpAnalytics: IRegisterAnalytics
) {
    /**
     * The label goes through StringUtils.getNonNullString before it reaches the Facebook event,
     * and socialLoginThrough becomes its action.
     */
    fun sendLoginFacebookEvents(label: String, socialLoginThrough: String) {
        loginAnalytics.loginFacebookEvents(
            screenType = "login",
            screenName = "login",
            label = StringUtils.getNonNullString(label),
            action = socialLoginThrough
        )
    }

    /**
     * Sends through forgetPasswordEvents with module c4_main, whereas sendForgotPasswordEvents
     * uses logoutEvent for the same screen.
     */
    fun sendForgotPassword(label: String) {
        loginAnalytics.forgetPasswordEvents(
            screenType = "password_reset",
            screenName = "password_reset",
            label = label,
            moduleName = "c4_main"
        )
    }

    fun sendForgotPasswordEvents(label: String) {
        // Password reset flow events are sent through logoutEvent
        loginAnalytics.logoutEvent(
            screenType = "password_reset",
            screenName = "password_reset",
            label = label
        )
    }

    /**
     * Reported with screen name authentication; hitLoginEvents makes the same call with screen
     * name login.
     */
    fun hitAuthenticationEvents(action: String, label: String) {
        loginAnalytics.hitAuthenticationScreenEvent(
            screenName = "authentication",
            action = action,
            label = label
        )
    }

    fun hitLoginEvents(action: String, label: String) {
        loginAnalytics.hitAuthenticationScreenEvent(
            screenName = "login",
            action = action,
            label = label
        )
    }

    /**
     * Goes to the sign-up analytics rather than the login analytics, with the action fixed to
     * signup.
     */
    fun hitSignupEvents(label: String) {
        signUpAnalytics.hitSignUpEvent(
            action = "signup",
            label = label
        )
    }
}
