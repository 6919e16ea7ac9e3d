/*
 * Listener contract for two events: filter text chosen, or a Shop picked.
 */
package landingpages.callbacks

import com.jalladex.carrefouruae.feature.landingpages.mall.models.Shop

interface ShopCallback {
    fun onTextSelected(filter: String)
    fun onShopSelected(holder: Shop)
}
