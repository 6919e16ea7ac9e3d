/*
 * Factory used as the lazy initializer for the view's prefs; each call builds a new
 * BaseSharedPreferences from the held context.
 */
package com.jalladex.carrefouruae.feature.pdp.presentation.customview

import android.content.Context
import com.cysanex.base.utils.BaseSharedPreferences

class PrefsProvider(private val context: Context) : () -> BaseSharedPreferences  {

    override fun invoke(): BaseSharedPreferences {
        return BaseSharedPreferences(context)
    }
}
