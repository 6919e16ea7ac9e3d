/*
 * Stateless function object that formats a price string through
 * InStoreHelper.formatPriceFromString; the private constructor makes instance the only object.
 */
package app.productscan.view

import com.jalladex.carrefour.instore.util.InStoreHelper

internal class FormatPriceLambda private constructor() : Function1<String, String> {
    override operator fun invoke(priceToDisplay: String): String {
        return InStoreHelper.formatPriceFromString(priceToDisplay)
    }

    companion object {
        val `instance` = FormatPriceLambda()
    }
}
