/*
 * Looks up the selected country's terms, about-us and privacy page URLs from string resources. It
 * makes CountryConfigManager load the country first, then reads its code. The code is matched
 * ignoring case against PK, BH and KW, and an InAppStaticContent is built from that country's
 * strings. Any other code, or no selected country, yields null.
 */
package app.country

import android.content.Context
import com.cysanex.base.R

class InAppStaticContentSource {
    companion object {
        data class InAppStaticContent(
            val termsConditionUrl: String,
            val aboutUsUrl: String,
            val gdprNotAcceptedUrl: String,
            val gdprAcceptedUrl: String
        )
        
        fun getStaticContent(context: Context): InAppStaticContent? {
            /**
             * This runs before getSelectedCountry so the lookup reads a loaded country.
             */
            CountryConfigManager.ensureCountryLoaded(context)
            val selectedCountry = CountryConfigManager.getSelectedCountry()
            val code = selectedCountry?.code
            return when {
                // A null code is not equal to "PK", so a missing country falls through every
                // branch to null.
                code.equals("PK", ignoreCase = true) -> InAppStaticContent(
                    termsConditionUrl = context.getString(R.string.pak_terms_condition),
                    aboutUsUrl = context.getString(R.string.pak_about_us),
                    gdprNotAcceptedUrl = context.getString(R.string.pak_privacy_policy_url),
                    gdprAcceptedUrl = context.getString(R.string.pak_privacy_policy_existing_url)
                )
                code.equals("BH", ignoreCase = true) -> InAppStaticContent(
                    termsConditionUrl = context.getString(R.string.bah_terms_condition),
                    aboutUsUrl = context.getString(R.string.bah_about_us),
                    gdprNotAcceptedUrl = context.getString(R.string.bah_gdpr_not_accepted_url),
                    gdprAcceptedUrl = context.getString(R.string.bah_gdpr_not_accepted_url)
                )
                code.equals("KW", ignoreCase = true) -> InAppStaticContent(
                    termsConditionUrl = context.getString(R.string.kwt_terms_condition),
                    aboutUsUrl = context.getString(R.string.kwt_about_us),
                    gdprNotAcceptedUrl = context.getString(R.string.kwt_gdpr_not_accepted_url),
                    gdprAcceptedUrl = context.getString(R.string.kwt_gdpr_not_accepted_url)
                )
                else -> null
            }
        }

    }

}
