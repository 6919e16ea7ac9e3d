package ftgdirections

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalladex.carrefouruae.mobilefoodtogo.R

/**
 * The food-to-go payment screen's route to the add-new-card screen (ftg_main_nav).
 */
object FtgFragmentDirections {
    fun addNewCard(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_payment_to_fragment_add_new_card)
}
