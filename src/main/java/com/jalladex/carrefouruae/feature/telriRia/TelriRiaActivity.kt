package com.jalladex.carrefouruae.feature.telriRia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.BaseActivity
import di.mainAppComponent

/** The leaflets screen the services list opens at the tapped service's position. */
class TelriRiaActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        CarrefourApplication.getInstance().mainAppComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    class IntentFactory {
        fun create(context: Context, position: Int, isMultipleLeaflet: Boolean): Intent {
            return Intent(context, TelriRiaActivity::class.java)
                .putExtra(EXTRA_POSITION, position)
                .putExtra(EXTRA_MULTIPLE_LEAFLET, isMultipleLeaflet)
        }
    }

    companion object {
        const val EXTRA_POSITION = "position"
        const val EXTRA_MULTIPLE_LEAFLET = "is_multiple_leaflet"

        @JvmField
        val intentFactory = IntentFactory()
    }
}
