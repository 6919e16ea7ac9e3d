package content.navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalladex.carrefouruae.mobilefoodtogo.R

/**
 * The food-to-go landing screen's routes to the orders and discover screens (ftg_main_nav).
 */
object ContentNavigationDirections {
    fun actionLandingFragmentToOrdersFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_landing_fragment_to_orders_fragment)

    fun actionLandingFragmentToDiscoverFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_landing_fragment_to_discover_fragment)
}
