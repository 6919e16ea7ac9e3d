package navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalladex.carrefouruae.mobilefoodtogo.R

/**
 * The food-to-go saved cards screen's route to the add-card screen (ftg_main_nav).
 */
object CardsNavigation {
    @JvmStatic
    fun actionFragmentCardsToFragmentAddNewCard(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_cards_to_fragment_add_new_card)
}
