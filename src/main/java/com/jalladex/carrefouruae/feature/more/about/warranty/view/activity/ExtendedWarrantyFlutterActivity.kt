/*
 * Opens the extended-warranty info screen in Flutter. After injection and the host's own setup, it
 * applies the saved language, reads a PdpEWConfig from the launching intent, and takes that
 * config's terms link and threshold plus the country's care number. These three values go to the
 * route as parameters, and then a screen view is recorded. A missing value is sent as an empty
 * string, so the route always receives all three keys.
 */
package com.jalladex.carrefouruae.feature.more.about.warranty.view.activity

import android.os.Build
import android.os.Bundle

import app.config.BaseFlutterActivity
import app.country.CountryConfigManager
import app.analytics.tracker.AnalyticsTracker
import app.flutter.channel.FlutterRouteConfig
import com.jalladex.carrefouruae.app.CarrefourApplication

import com.cysanex.base.feature.featuretoggle.model.PdpEWConfig

class ExtendedWarrantyFlutterActivity : BaseFlutterActivity("teldatec", "teldatec") {

  companion object {
    /**
     * Evaluates to "pdp_extended_warranty_info_flutter": hyphens become underscores and the suffix
     * is appended. It is used only as the analytics screen name.
     */
    private val flutterRoute = "pdp-extended-warranty-info".replace("-", "_") +
        "_flutter"
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // The Flutter host's members first: FlutterActivity.onCreate asks for the engine through them.
    CarrefourApplication.getInstance().appComponent.inject(this)
    super.onCreate(savedInstanceState)
    val lang = basePreferences.currentLanguage
    applyLanguage(lang, context)
    // API 33 and newer use the typed getParcelableExtra overload, which the platform added at that
    // level. Older releases fall back to the untyped call.
    val config: PdpEWConfig? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      intent.getParcelableExtra(
        "key_bundle_data",
        PdpEWConfig::class.java
      )
    } else {
      intent.getParcelableExtra("key_bundle_data")
    }
    val tncLink = config?.tncLink ?: ""
    val threshold = config?.thresholdValue ?: ""
    val hotline = CountryConfigManager.getCustomerCareNumber() ?: ""
    // The route uses the hyphenated name, not the underscored analytics name.
    navigateToRoute(
      "pdp-extended-warranty-info",
      context,
      FlutterRouteConfig(
        routeParams = mapOf(
          "tncLink" to tncLink,
          "threshold" to threshold,
          "hotline" to hotline
        )
      )
    )
    AnalyticsTracker.trackScreen(this, flutterRoute, false)
  }
}
