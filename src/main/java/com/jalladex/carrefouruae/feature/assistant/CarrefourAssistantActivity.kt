/*
 * Holds the assistant chat screen's injected collaborators: onCreate has the application's main
 * component fill the five public fields and then runs the base screen's onCreate, and createIntent
 * builds the explicit intent that opens the screen.
 */
package com.jalladex.carrefouruae.feature.assistant

import android.content.Context
import android.content.Intent
import android.os.Bundle
import analytics2.EventTracker
import app.assistant.AssistantAnalytics
import app.assistant2.AssistantViewModel
import app.cart7.CartViewModel
import com.cysanex.base.utils.BaseSharedPreferences
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.BaseActivity
import di.mainAppComponent

/**
 * The shopping assistant's chat screen. CarrefourAssistantActivityInjector writes its fields from
 * another package, so they stay public.
 */
class CarrefourAssistantActivity : BaseActivity() {

    @JvmField
    var cartViewModel: CartViewModel? = null

    @JvmField
    var assistantAnalytics: AssistantAnalytics? = null

    @JvmField
    var baseSharedPreferences: BaseSharedPreferences? = null

    @JvmField
    var eventTracker: EventTracker? = null

    @JvmField
    var assistantViewModel: AssistantViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the fields are already set when the base
        // screen's onCreate runs.
        CarrefourApplication.getInstance().mainAppComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, CarrefourAssistantActivity::class.java)
        }
    }
}
