/*
 * Controls the product page's nicotine disclaimer block and fills in its text. The block is shown
 * only when the country's nicotine toggle is supported and the product has an age disclaimer. The
 * text comes from the country config or from localized resources and is rendered as HTML.
 */
@file:JvmName("NicotineDisclaimer")

package ui.pdp

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.text.HtmlCompat
import app.cart2.ProductContractUtils
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import app.country.CountryConfigManager
import app.impression.getContextString
import java.util.Locale

internal fun applyNicotineVisibility(
    parent: LinearLayoutCompat,
    contract: ProductContract?,
) {
    // A missing country config or key passes an empty key to the toggle check.
    if (FeatureToggleHelperImp.isFeatureSupported(CountryConfigManager.getCountryConfig()?.nicotinePdp.orEmpty()) &&
        ProductContractUtils.hasAgeDisclaimer(contract)
    ) {
        parent.visibility = View.VISIBLE
    } else {
        parent.visibility = View.GONE
    }
}

internal fun applyDisclaimerText(
    textView: TextView,
    contract: ProductContract?,
) {
    // The country config's warning wins; otherwise the localized default disclaimer is built.
    val disclaimerText =
        if (CountryConfigManager.getCountryConfig()?.nicotineWarning.isNullOrEmpty()) {
            // Locale.ENGLISH keeps formatting independent of the device locale, and the format
            // string receives the heading and the body text as its two arguments.
            String.format(
                Locale.ENGLISH,
                textView.context.getContextString(R.string.nicotine_product_disclaimer_format),
                textView.context.getContextString(R.string.nicotine_product_disclaimer_heading),
                textView.context.getContextString(R.string.nicotine_product_disclaimer_txt),
            )
        } else {
            CountryConfigManager.getCountryConfig()?.nicotineWarning.orEmpty()
        }
    // Legacy HTML mode lets markup from either source show as styled text.
    textView.text = HtmlCompat.fromHtml(disclaimerText, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
