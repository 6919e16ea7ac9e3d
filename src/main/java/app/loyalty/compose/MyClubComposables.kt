package app.loyalty.compose

import androidx.compose.runtime.Composable
import ui.theme.rewardWidgetView

object MyClubComposables {

    val loadingComposable: @Composable () -> Unit = {
        rewardWidgetView(rewardType = "Loading")
    }

    /**
     * This is a var, so callers can swap in different error UI.
     */
    var errorComposable: @Composable (() -> Unit) = {
        rewardWidgetView(rewardType = "Error")
    }
}
