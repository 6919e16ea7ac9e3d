/*
 * Shows offer details in a design-system bottom sheet, built from a composable function. The
 * sheet's height is kept between AppColors.sheetMinHeight() and the screen height in dp. Its body
 * is ShareOfferDetailBottomSheetContent, wrapped in a layout that has no call-to-action.
 */
package app.pdp.customview

import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import designsystem.widgets.bottomsheet.ContentWithOutCTA
import designsystem.widgets.bottomsheet.showBottomSheet
import app.pdp.callback.ShareOfferCallbacks
import com.jalladex.carrefouruae.feature.pdp.domain.model.ShareOfferDetailData
import app.ui.AppColors

class ShareOfferDetailBottomSheet {

    @Composable
    fun ProvideComposableContent(shareOfferDetailData: ShareOfferDetailData, onActivateClickListener: ShareOfferCallbacks) {
        val configuration = LocalConfiguration.current
        // The screen height is in dp, so the sheet can grow at most to the full screen.
        val screenHeight = configuration.screenHeightDp
        showBottomSheet(
            modifier = Modifier.heightIn(AppColors.sheetMinHeight(), screenHeight.dp),
            onDismiss = {},
            shouldHide = true,
            content = { action ->
                ContentWithOutCTA(
                    {
                        // The content's trailing callback passes the same shareOfferDetailData
                        // back through onShareOffer, so the caller learns which offer was acted
                        // on.
                        ShareOfferDetailBottomSheetContent(shareOfferDetailData = shareOfferDetailData) {
                            onActivateClickListener.onShareOffer(shareOfferDetailData)
                        }
                    },
                    isShowTitle = "",
                    action = action)
            }
        )
    }

}
