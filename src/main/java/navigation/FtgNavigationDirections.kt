package navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalladex.carrefouruae.mobilefoodtogo.R
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.local.FtgSummaryPageOperation

/**
 * The food-to-go global routes to the order summary (ftg_main_nav); the summary reads its page
 * operation as "operationData". SummaryPageAction clears the food-to-go back stack first. The
 * instructions screen's routes to the cart, basket creation, home and order preference (with its
 * flag) are here too.
 */
object FtgNavigationDirections {

    data class SummaryPageAction(val operationData: FtgSummaryPageOperation) : NavDirections {
        override val actionId: Int get() = R.id.global_action_summary_fragment_and_clear
        override val arguments: Bundle get() = bundleOf("operationData" to operationData)
    }

    data class SummaryPageFromAction(val operationData: FtgSummaryPageOperation) : NavDirections {
        override val actionId: Int get() = R.id.global_action_summary_fragment
        override val arguments: Bundle get() = bundleOf("operationData" to operationData)
    }

    @JvmStatic
    fun summaryPageAction(operationData: FtgSummaryPageOperation) = SummaryPageAction(operationData)

    @JvmStatic
    fun summaryPageFromAction(operationData: FtgSummaryPageOperation) = SummaryPageFromAction(operationData)

    data class FtgNavigationArgs(val flag: Boolean) : NavDirections {
        override val actionId: Int get() = R.id.global_action_order_preference
        override val arguments: Bundle get() = bundleOf("flag" to flag)
    }

    @JvmStatic
    fun actionToFtgCart(): NavDirections = ActionOnlyNavDirections(R.id.global_action_cart_fragment)

    @JvmStatic
    fun actionToFtgCheckout(): NavDirections = ActionOnlyNavDirections(R.id.global_action_create_basket_api_fragment)

    @JvmStatic
    fun actionToFtgHome(): NavDirections = ActionOnlyNavDirections(R.id.global_action_home_fragment)

    @JvmStatic
    fun actionToFtgOption(flag: Boolean) = FtgNavigationArgs(flag)
}
