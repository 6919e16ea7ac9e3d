/*
 * Holds one shared OrderStatus whose text fields are blank and whose two flags are false.
 */
package app.ftg.cart

import app.instore.InstoreOrderItem

object EmptyProductHolder {
    private val EMPTY_PRODUCT = InstoreOrderItem.OrderStatus("", "", "", "", "", false, "", false)
    val emptyProduct get() = EMPTY_PRODUCT
}
