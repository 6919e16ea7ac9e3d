package directions

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalladex.carrefouruae.mobilefoodtogo.R

/**
 * The food-to-go more screen's routes (ftg_main_nav). Its one discover action serves both the
 * discover and the dine-in and reserve entries.
 */
object MoreFragmentDirections {
    fun actionMoreToMyOrders(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_more_to_fragment_orders)

    fun actionMoreToPaymentMethods(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_more_to_fragment_payment_cards)

    fun actionMoreToDiscover(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_more_to_fragment_discover)

    fun actionMoreToDineInAndReserve(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_more_to_fragment_discover)
}
