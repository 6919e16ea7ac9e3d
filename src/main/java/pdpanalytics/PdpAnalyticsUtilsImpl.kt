/*
 * Collects a product's tracking values into a string map for the page's cart actions. Every value
 * is read once from the product, and a key is only put in when its value exists.
 */
package pdpanalytics

import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract

/** The product's id, name, brand, type and category path; missing values are left out. */
class PdpAnalyticsUtilsImpl : PdpAnalyticsUtils {

    override fun getAnalyticsMap(product: ProductContract): HashMap<String, String> {
        // A new map is built on each call, so callers may change it without touching later
        // results.
        val map = HashMap<String, String>()
        product.getProductId()?.let { map["product_id"] = it }
        product.getName()?.let { map["product_name"] = it }
        product.getBrandName()?.let { map["product_brand"] = it }
        product.getProductType()?.let { map["product_type"] = it }
        // Nameless categories are dropped before joining: names "Food", null and "Dairy" give
        // "Food/Dairy".
        val categories = product.getCategory()?.mapNotNull { it.name }
        // No category list, or one whose names are all null, leaves the key out instead of storing
        // an empty path.
        if (!categories.isNullOrEmpty()) {
            map["product_category"] = categories.joinToString("/")
        }
        return map
    }
}
