/*
 * Attaches the share-offer bottom sheet to a View-hosted ComposeView. It sets how the composition
 * is disposed, then sets content that calls ProvideComposableContent with the offer data and the
 * callbacks object.
 */
package app.pdp.customview

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.pdp.callback.ShareOfferCallbacks
import com.jalladex.carrefouruae.feature.pdp.domain.model.ShareOfferDetailData

object ComposeViewManager {
    fun setComposableContent(
        composeView: ComposeView,
        content: ShareOfferDetailBottomSheet,
        shareOfferDetailData: ShareOfferDetailData,
        onActivateClickListener: ShareOfferCallbacks,
    ) {
        composeView.apply {
            // Disposal follows the destruction of the view tree's lifecycle owner, not window
            // detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                content.ProvideComposableContent(
                    shareOfferDetailData,
                    onActivateClickListener
                )
            }
        }
    }
}
