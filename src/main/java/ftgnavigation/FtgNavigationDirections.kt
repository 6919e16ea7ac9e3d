package ftgnavigation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalladex.carrefouruae.mobilefoodtogo.R

/**
 * The food-to-go home screen's global routes (ftg_main_nav), first to sixth in the graph's order:
 * add-ons, cart, basket creation, home, instructions, landing; the flagged one opens the store
 * list with its flag.
 */
object FtgNavigationDirections {

    data class ActionWithFlag(val flag: Boolean) : NavDirections {
        override val actionId: Int get() = R.id.global_action_store_list_fragment
        override val arguments: Bundle get() = bundleOf("flag" to flag)
    }

    @JvmStatic
    fun actionToFirstTarget(): NavDirections = ActionOnlyNavDirections(R.id.global_action_add_ons_fragment)

    @JvmStatic
    fun actionToSecondTarget(): NavDirections = ActionOnlyNavDirections(R.id.global_action_cart_fragment)

    @JvmStatic
    fun actionToThirdTarget(): NavDirections = ActionOnlyNavDirections(R.id.global_action_create_basket_api_fragment)

    @JvmStatic
    fun actionToFourthTarget(): NavDirections = ActionOnlyNavDirections(R.id.global_action_home_fragment)

    @JvmStatic
    fun actionToFifthTarget(): NavDirections = ActionOnlyNavDirections(R.id.global_action_instruction_fragment)

    @JvmStatic
    fun actionToSixthTarget(): NavDirections = ActionOnlyNavDirections(R.id.global_action_landing_fragment)

    @JvmStatic
    fun actionWithFlag(flag: Boolean) = ActionWithFlag(flag)
}
