/*
 * Formats a nullable Float price through InStoreHelper, yielding an empty string for null.
 */
package app.payment.confirmation

import com.jalladex.carrefour.instore.util.InStoreHelper

object PriceFormatter {
    operator fun invoke(
        price: Float?
    ): String {
        return price?.let {
            InStoreHelper.formatPrice(it.toDouble())
        }.orEmpty()
    }
}
