/*
 * Declares the analytics calls the login screens make, each taking the screen identifiers plus a
 * label and either an action or a module name, so screens can report events without knowing the
 * tracking backend.
 */
package com.teldatec.identity.ui.login.analytics

interface ILoginAnalytics {
    fun loginFacebookEvents(
        screenType: String,
        screenName: String,
        label: String,
        action: String
    )

    /**
     * A null label is allowed here and in loginEvents and logoutEvent.
     */
    fun forgetPasswordEvents(
        screenType: String,
        screenName: String,
        label: String?,
        moduleName: String
    )

    fun loginEvents(
        screenType: String,
        screenName: String,
        label: String?,
        moduleName: String
    )

    fun logoutEvent(
        screenType: String,
        screenName: String,
        label: String?
    )
    fun hitAuthenticationScreenEvent(screenName: String, action: String, label: String)
}
