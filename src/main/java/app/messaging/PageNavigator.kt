/*
 * Records the last viewed page with BrazeEventTracker based on an activity's simple class name.
 * Both category activities map to the categories page path, and both cart activities map to the
 * cart page path. Names that match none of these record nothing.
 */
package app.messaging

import android.content.Context
import app.braze.BrazeEventTracker
import com.jalladex.carrefouruae.feature.category.redesignv2.activity.CategoryActivity
import com.jalladex.carrefouruae.feature.categoryv2.activity.CategoryActivityV2
import com.jalladex.carrefouruae.feature.checkout.cart.view.activity.CartActivity
import com.jalladex.carrefouruae.feature.checkout.cart.view.activity.CartActivityV2
import com.cysanex.base.utils.StringUtils

object PageNavigator {
    @JvmStatic
    fun navigateToPageByClass(context: Context, simpleName: String) {
        // Names that StringUtils.isEmpty reports as empty are skipped before any comparison.
        if (!StringUtils.isEmpty(simpleName)) {
            // The match is an exact string comparison against simpleName, so a renamed activity
            // class stops matching.
            if (simpleName == CategoryActivity::class.simpleName) {
                BrazeEventTracker.setLastViewedPage(context, "mafuae/en/page/categories")
            } else if (simpleName == CategoryActivityV2::class.simpleName) {
                BrazeEventTracker.setLastViewedPage(context, "mafuae/en/page/categories")
            } else if (simpleName == CartActivity::class.simpleName || simpleName == CartActivityV2::class.simpleName) {
                BrazeEventTracker.setLastViewedPage(context, "mafuae/en/page/cart")
            }
        }
    }
}
