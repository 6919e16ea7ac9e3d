/*
 * Holds a composable lambda that plays the animation at the orderDelivered URL from the
 * now-tracking view config; the URL is null when that config is absent.
 */
package app.injection.members

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.base.compose.ComposeLottieAnimation
import com.cysanex.base.feature.featuretoggle.lottiefiles.helper.LottieFilesHelperImp

object DeliveredSummaryComposables {

    val content : @Composable () -> Unit = {
        ComposeLottieAnimation(
            modifier = Modifier,
            url = LottieFilesHelperImp.getNowTrackingViewConfigData()?.orderDelivered
        )
    }
}
