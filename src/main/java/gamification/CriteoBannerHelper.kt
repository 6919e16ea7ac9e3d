package gamification

import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import app.ads.compose.CriteoBanner
import app.ui.callbacks.CriteoCallbacks
import com.jalladex.persistence.data.criteo.Criteo

/**
 * Shows the Criteo banner of a screen in its ComposeView, redrawn whenever the banner data changes.
 */
object CriteoBannerHelper {

    /**
     * A view of the banner reaches onCriteoLoaded; a click reaches onCriteoSlotLoaded with the
     * banner's link.
     */
    fun refreshBanner(composeView: ComposeView, criteoLiveData: LiveData<Criteo>, callbacks: CriteoCallbacks) {
        composeView.setContent {
            val criteo by criteoLiveData.observeAsState()
            criteo?.let { banner ->
                CriteoBanner(
                    key = banner.placementId ?: "criteo_ad_view",
                    height = 110.dp,
                    criteoAd = banner,
                    onItemViewed = { ad -> ad?.let { callbacks.onCriteoLoaded(it) } },
                    onItemClick = { _, _, _, _, _, ad -> ad?.let { callbacks.onCriteoSlotLoaded(it.ctaUrl.orEmpty(), it) } }
                )
            }
        }
    }
}
