package com.jalladex.carrefouruae.feature.login.viewmodel

import android.app.Application
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2

/**
 * NewPasswordViewModel
 *
 * This ViewModel is responsible only for:
 * - Storing newPassword / confirmPassword from UI
 * - Managing config values (minLength, visibility)
 * - Holding UI state events
 */
class NewPasswordViewModel(
    application: Application,
    schedulerProvider: SchedulerProvider
) : DataViewModel(application, schedulerProvider) {

    /* --------------------------------------------------
     * Password Fields
     * -------------------------------------------------- */

    /**
     * New password input.
     */
    var newPassword: String = ""

    /**
     * Confirmation password input.
     */
    var confirmPassword: String = ""


    /* --------------------------------------------------
     * Configuration
     * -------------------------------------------------- */

    /**
     * Minimum allowed password length, taken from LoginViewModel.
     */
    val minPasswordLength = SingleLiveEvent2<Int>().apply { setValue(LoginViewModel.getMinPasswordLength()) }

    /**
     * Toggle visibility of password field.
     */
    val passwordVisible = SingleLiveEvent2<Boolean>().apply { setValue(true) }

    /**
     * Toggle visibility of confirm password field.
     */
    val confirmPasswordVisible = SingleLiveEvent2<Boolean>().apply { setValue(true) }


    /* --------------------------------------------------
     * Loading State
     * -------------------------------------------------- */

    val loading = SingleLiveEvent2<Boolean>()

    /* --------------------------------------------------
     * UI Events
     * -------------------------------------------------- */

    val resetSuccess = SingleLiveEvent2<Boolean>()

    /**
     * Clears the password fields.
     */
    fun clearInputs() {
        // Only the two typed strings are reset; the length, visibility and event values keep
        // whatever they currently hold.
        newPassword = ""
        confirmPassword = ""
    }

    /**
     * Declared without an initial value, so observers receive nothing until it is set.
     */
    val success = SingleLiveEvent2<Boolean>()

    /**
     * Carries an error message.
     */
    val errorMessage = SingleLiveEvent2<String>()
    /**
     * Unlike the configuration events above, this starts with no value, so the submit state stays
     * unset until something assigns it.
     */
    val submitEnabled = SingleLiveEvent2<Boolean>()
}
