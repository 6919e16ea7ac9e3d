package pdpanalytics

import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract

/** The product's tracking parameters, handed with the page's cart actions. */
interface PdpAnalyticsUtils {
    fun getAnalyticsMap(product: ProductContract): HashMap<String, String>
}
