/*
 * Maps an order status string to a localized message shown to the user.
 */
package app.ftg.cart

import android.content.Context
import app.impression.getContextString
import com.jalladex.carrefouruae.mobilefoodtogo.R

fun String.orderStatusMessage(context: Context): String {
    // Matching is exact and case-sensitive. Any other value, for example "Cooking" or "closed",
    // gets the waiting-for-confirmation message.
    return when (this) {
        "CookingStarted" -> context.getContextString(R.string.ftg_your_food_is_in_the_pan)
        "CookingCompleted" -> context.getContextString(R.string.ftg_your_order_is_ready_for_pick_up)
        "Closed" -> context.getContextString(R.string.ftg_your_order_has_been_delivered)
        else -> context.getContextString(R.string.ftg_your_order_confirmation_in_waiting)
    }
}
