/*
 * Represents one list row that holds either a text label or a shop, along with its position.
 */
package norronia

import com.jalladex.carrefouruae.feature.landingpages.mall.models.Shop

class MallItem {
    val type: Int
    val shop: Shop?
    val position: Int
    val label: String?

    constructor(label: String?, position: Int) {
        // Label rows get type 4 and a null shop.
        type = 4
        shop = null
        this.position = position
        this.label = label
    }

    constructor(shop: Shop?, position: Int) {
        // Shop rows get type 3 and a null label.
        type = 3
        this.shop = shop
        this.position = position
        label = null
    }

}
