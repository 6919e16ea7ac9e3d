package firebase

import android.app.Activity
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract

/** The product page's analytics events: the page and item views, its sections, and sharing. */
interface PdpFirebaseEvents {
    fun trackProductViewed(activity: Activity, product: ProductContract, screenName: String, isLoggedIn: Boolean)
    fun trackViewItem(activity: Activity, product: ProductContract, listName: String, screenName: String, isLoggedIn: Boolean)
    fun trackIngredientsViewed(activity: Activity, product: ProductContract, screenName: String)
    fun trackShare(activity: Activity, product: ProductContract, listName: String)
    fun trackSeeMore(activity: Activity, product: ProductContract, listName: String, label: String)
}
