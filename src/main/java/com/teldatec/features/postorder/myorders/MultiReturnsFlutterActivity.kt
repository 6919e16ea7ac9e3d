/*
 * Hosts the Flutter multi-return screen. After injection and engine setup, it reads the shipment
 * id and order code from the launching intent and applies the saved language. It then sends the
 * Flutter side to the "multi-return" route with both values as route parameters.
 */
package com.teldatec.features.postorder.myorders

import android.os.Bundle
import app.config.BaseFlutterActivity
import app.flutter.channel.FlutterRouteConfig
import com.jalladex.carrefouruae.app.CarrefourApplication

class MultiReturnsFlutterActivity : BaseFlutterActivity("teldatec", "teldatec") {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The Flutter host's members first: FlutterActivity.onCreate asks for the engine through them.
        CarrefourApplication.getInstance().appComponent.inject(this)
        super.onCreate(savedInstanceState)
        val preferences = basePreferences

        // A missing extra becomes an empty string, so the route map always carries both keys.
        val shipmentIdValue = intent.getStringExtra("shipmentId") ?: ""
        val orderCodeValue = intent.getStringExtra("orderCode") ?: ""

        applyLanguage(
            preferences.getCurrentLanguage(),
            context
        )

        navigateToRoute(
            "multi-return",
            context,
            FlutterRouteConfig(
                routeParams = mapOf(
                    "shipmentId" to shipmentIdValue,
                    "orderCode" to orderCodeValue
                )
            )
        )
    }

}
