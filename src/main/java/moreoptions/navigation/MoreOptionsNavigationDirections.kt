package moreoptions.navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalladex.carrefouruae.mobilefoodtogo.R

/**
 * The food-to-go landing screen's routes to the payment and more screens (ftg_main_nav); the more
 * route carries whether the user is a new customer.
 */
object MoreOptionsNavigationDirections {
    fun actionLandingFragmentToPaymentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_landing_fragment_to_payment_fragment)

    fun actionLandingFragmentToMoreFragment(isNewCustomer: Boolean): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_landing_fragment_to_more_fragment
        override val arguments: Bundle = bundleOf("isNewCustomer" to isNewCustomer)
    }
}
