package com.jalladex.carrefouruae.feature.checkout.cart.view.activity

import app.base.AppComponentHolder
import com.cysanex.base.utils.BaseSharedPreferences

/**
 * Looks up the app's shared preferences through AppComponentHolder on every call, as a function
 * value.
 */
private object SettingsProvider : () -> BaseSharedPreferences {

    override fun invoke(): BaseSharedPreferences =
        AppComponentHolder.get()
            .preferences()
}
