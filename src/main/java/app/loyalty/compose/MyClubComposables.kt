/*
 * Holds shared loading and error composables that render SetRewardWidgetView in the matching
 * state.
 */
package app.loyalty.compose

import androidx.compose.runtime.Composable
import ui.theme.SetRewardWidgetView

object MyClubComposables {

    val loadingComposable: @Composable () -> Unit = {
        SetRewardWidgetView(manageViewByState = "Loading")
    }

    /**
     * Declared var, so callers can replace it.
     */
    var errorComposable: @Composable (() -> Unit) = {
        SetRewardWidgetView(manageViewByState = "Error")
    }
}
