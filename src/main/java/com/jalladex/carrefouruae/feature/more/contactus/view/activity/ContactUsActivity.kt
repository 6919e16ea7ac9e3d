/*
 * Dials customer care without showing a screen. On creation it joins the country code and care
 * number from the "contact.us.config" feature config, read as a ContactInfo. It then hands the
 * result to the system dialer and finishes straight away.
 */
package com.jalladex.carrefouruae.feature.more.contactus.view.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import app.analytics.tracker.AnalyticsTracker
import app.support.model.ContactInfo

import com.jalladex.carrefouruae.app.base.BaseActivity
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp

class ContactUsActivity : BaseActivity() {

  /**
   * Built on first access in onCreate. The result may be null, so each read goes through a safe
   * call.
   */
  private val configModel by lazy {
    FeatureToggleHelperImp.getFeatureConfigDataModel(
        ContactInfo::class.java,
        "contact.us.config"
    )
  }

  val layoutResId: Int
    // This activity has no layout, it exists merely for the purpose of dialing the phone
    get() = 0

  override fun setupToolbar(toolbar: Toolbar, toolbarTitle: TextView?) {
    // This activity has no toolbar
  }

  override fun isHomeAsUpEnabled(): Boolean = false

  override fun logScreenOpenEvent() {
    AnalyticsTracker.trackScreen(this,
        "/my_account/contact_us", false)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val countryCode = configModel?.getPhoneCountryCode()
    val careNumber = configModel?.getCustomerCareNumber()
    // The two parts are joined with no separator, so "+971" and "123" give "+971123". If either
    // part is null, the dialer receives "tel:" with no number.
    dialPhone(if (countryCode != null && careNumber != null) "$countryCode$careNumber" else "")
    // Finishing right after the dial intent starts leaves the dialer on top and keeps this
    // activity off the back stack.
    finish()
  }

  private fun dialPhone(phoneNumber: String?) {
    val callIntent = Intent(Intent.ACTION_DIAL)
    callIntent.data = Uri.parse("tel:$phoneNumber")
    startActivity(callIntent)
  }

  companion object
}
