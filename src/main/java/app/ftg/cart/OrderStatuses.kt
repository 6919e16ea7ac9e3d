/*
 * Lists four order status names in a fixed order.
 */
package app.ftg.cart

object OrderStatuses {

    val statuses = listOf("WaitCooking", "CookingStarted",
                          "CookingCompleted", "Closed")

}
