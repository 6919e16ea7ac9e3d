package order.status

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalladex.carrefouruae.mobilefoodtogo.R

/**
 * The food-to-go landing screen's route to the home screen (ftg_main_nav).
 */
object OrderStatusNavigationDirections {
    fun actionLandingFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_landing_fragment_to_home_fragment)
}
