/*
 * Holds one shared composable lambda whose body emits no UI.
 */
package app.pdp.customview

import androidx.compose.runtime.Composable

object ShareOfferDetailSingletons {
    val shareOfferContent: @Composable () -> Unit = {

    }
}
