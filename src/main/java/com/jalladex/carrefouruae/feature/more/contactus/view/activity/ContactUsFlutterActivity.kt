/*
 * Hosts the contact-us page in Flutter. It chooses the engine id from the home-revamp toggle,
 * applies the saved language, opens the "contact-us" route and records the screen view.
 */
package com.jalladex.carrefouruae.feature.more.contactus.view.activity

import android.os.Bundle

import app.analytics.tracker.AnalyticsTracker
import app.config.BaseFlutterActivity
import com.jalladex.carrefouruae.app.CarrefourApplication
import flutterhost.openFlutterRoute

import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp

class ContactUsFlutterActivity : BaseFlutterActivity("", "teldatec") {
  /**
   * Evaluated once per activity instance. A toggle change while the page is open does not switch
   * engines.
   */
  private val moduleNameLazy by lazy {
    if (FeatureToggleHelperImp.isHomeRevampEnabled()) {
      "profile"
    } else {
      "teldatec"
    }
  }
  override val engineId: String
    get() = moduleNameLazy

  override fun onCreate(savedInstanceState: Bundle?) {
    // The Flutter host's members first: FlutterActivity.onCreate asks for the engine through them.
    CarrefourApplication.getInstance().appComponent.inject(this)
    super.onCreate(savedInstanceState)
    val lang = basePreferences.currentLanguage
    applyLanguage(lang, context)
    openFlutterRoute(
      "contact-us",
      context
    )
    AnalyticsTracker
      .trackScreen(this, "/my_account$flutterRoute", false)
  }

  companion object {
    /**
     * Yields "/contact_us_flutter", so the tracked screen becomes
     * "/my_account/contact_us_flutter".
     */
    private val flutterRoute = "/" + "contact-us".replace("-", "_") + "_flutter"
  }
}
