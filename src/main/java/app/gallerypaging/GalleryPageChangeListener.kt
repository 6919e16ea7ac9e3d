package app.gallerypaging

import android.content.Context
import androidx.viewpager.widget.ViewPager
import analytics.AnalyticsTracker
import app.analytics.FirebaseEvents
import app.country.CountryConfigManager

/**
 * Reports each gallery page the user turns to as a product-gallery view, labelled with the
 * product's name and the page's number (from 1).
 */
class GalleryPageChangeListener(
    private val context: Context,
    private val productName: String?,
    private val screenName: String
) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        AnalyticsTracker.getInstance(context).trackEvent(
            FirebaseEvents.productGalleryEvent(
                productName.orEmpty() + "_" + (position + 1),
                screenName,
                screenName,
                CountryConfigManager.getDefaultCurrencyCode()
            )
        )
    }
}
