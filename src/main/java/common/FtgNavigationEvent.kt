package common

import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDirections

/**
 * A food-to-go screen's navigation requests: a route to follow, or a dialog to show with the
 * screen's fragment manager.
 */
sealed class FtgNavigationEvent {
    data class Navigate(val destination: NavDirections) : FtgNavigationEvent()

    data class ShowDialog(
        val baseRatingDialog: Dialog,
        val fragmentManager: FragmentManager
    ) : FtgNavigationEvent()

    fun interface Dialog {
        fun showDialog(fragmentManager: FragmentManager)
    }
}
