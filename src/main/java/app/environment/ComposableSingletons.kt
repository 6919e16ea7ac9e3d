package app.environment

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Holds the single-line label of the feature header toggle.
 */
internal object ComposableSingletons {

    /**
     * maxLines = 1 keeps the label on one line, and any overflow is clipped.
     */
    val lambda1: @Composable () -> Unit = {
        Text("X-Shop-Feature Header", maxLines = 1)
    }
}
