package ads

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import app.ads.compose.CriteoBanner
import com.jalladex.persistence.data.criteo.Criteo
import destinations.DeepLinkNavigator

/**
 * Ad row of a list: shows the Criteo banner given to bind, or nothing while there is none. A tap
 * opens the banner's link.
 */
class AdViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    ComposeView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
) {

    fun bind(criteo: Criteo?) {
        (itemView as ComposeView).setContent {
            criteo?.let { banner ->
                CriteoBanner(
                    key = banner.placementId ?: "criteo_ad_view",
                    height = 110.dp,
                    criteoAd = banner,
                    onItemViewed = {},
                    onItemClick = { _, _, _, _, _, ad ->
                        ad?.ctaUrl?.takeIf { it.isNotEmpty() }?.let { DeepLinkNavigator.navigate(it) }
                    }
                )
            }
        }
    }
}
