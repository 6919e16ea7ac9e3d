package com.jalladex.carrefouruae.feature.privacypolicy.view

import app.analytics.tracker.AnalyticsTracker
import android.os.Bundle
import app.country.CountryConfigManager
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.termsandcondition.view.activity.TermsAndConditionsActivity

/**
 * The privacy policy page that the registration terms, the profile and the more menu open: the
 * terms screen's web page, on the page_url the caller passes (account deletion), else the
 * country's share or privacy policy link.
 */
class PrivacyPolicyActivity : TermsAndConditionsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val url = intent.getStringExtra("page_url")
            ?: if (intent.getBooleanExtra("isShare", false)) CountryConfigManager.getSharePrivacyPolicyUrl()
            else CountryConfigManager.getOneTrustPrivacyPolicyUrl()
        intent.putExtra("url", url ?: "")
        if (intent.getStringExtra("title") == null) {
            intent.putExtra("title", getString(R.string.more_privacy_policy_label))
        }
        super.onCreate(savedInstanceState)
    }

    override fun logScreenOpenEvent() {
        AnalyticsTracker.trackScreen(this, "/my_account/privacy_policy", false)
    }
}
