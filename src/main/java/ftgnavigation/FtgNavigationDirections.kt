package ftgnavigation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalladex.carrefouruae.mobilefoodtogo.R

/**
 * The food-to-go home screen's global routes (ftg_main_nav), first to sixth in the graph's order:
 * add-ons, cart, basket creation, home, instructions, landing; the flagged one opens the store
 * list with its flag. The cart, basket and home routes are navigation.FtgNavigationDirections' own.
 */
object FtgNavigationDirections {

    data class ActionWithFlag(val flag: Boolean) : NavDirections {
        override val actionId: Int get() = R.id.global_action_store_list_fragment
        override val arguments: Bundle get() = bundleOf("flag" to flag)
    }

    @JvmStatic
    fun actionToFirstTarget(): NavDirections = ActionOnlyNavDirections(R.id.global_action_add_ons_fragment)

    @JvmStatic
    fun actionToSecondTarget(): NavDirections = navigation.FtgNavigationDirections.actionToFtgCart()

    @JvmStatic
    fun actionToThirdTarget(): NavDirections = navigation.FtgNavigationDirections.actionToFtgCheckout()

    @JvmStatic
    fun actionToFourthTarget(): NavDirections = navigation.FtgNavigationDirections.actionToFtgHome()

    @JvmStatic
    fun actionToFifthTarget(): NavDirections = ActionOnlyNavDirections(R.id.global_action_instruction_fragment)

    @JvmStatic
    fun actionToSixthTarget(): NavDirections = ActionOnlyNavDirections(R.id.global_action_landing_fragment)

    @JvmStatic
    fun actionWithFlag(flag: Boolean) = ActionWithFlag(flag)
}
