/*
 * Exposes one stored composable lambda that calls shimmer with the given brush, so callers reuse a
 * single instance.
 */
package checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush

internal object CheckoutShimmerSingletons {
    val shimmerLambda: @Composable (Brush) -> Unit = CheckoutShimmerLambda.instance

    private object CheckoutShimmerLambda {
        val instance: @Composable (Brush) -> Unit = { shimmer(it) }
    }
}
