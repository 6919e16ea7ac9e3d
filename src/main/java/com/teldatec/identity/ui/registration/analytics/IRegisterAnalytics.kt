/*
 * Declares the registration analytics calls: a screen event built from four strings, and a sign-up
 * action event.
 */
package com.teldatec.identity.ui.registration.analytics

interface IRegisterAnalytics {
    fun registerEvents(
        screenType: String,
        screenName: String,
        label: String,
        moduleName: String
    )

    fun hitSignUpEvent(action: String, label: String)
}
