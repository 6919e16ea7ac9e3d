package directions

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalladex.carrefouruae.mobilefoodtogo.R

/**
 * The food-to-go more screen's routes (ftg_main_nav): discover goes to the Flutter discover page,
 * dine-in and reserve to the native discover page.
 */
object MoreFragmentDirections {
    fun actionMoreToMyOrders(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_more_to_fragment_orders)

    fun actionMoreToPaymentMethods(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_more_to_fragment_payment_cards)

    fun actionMoreToDiscover(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_more_to_discover_flutter_fragment)

    fun actionMoreToDineInAndReserve(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_more_to_fragment_discover)
}
