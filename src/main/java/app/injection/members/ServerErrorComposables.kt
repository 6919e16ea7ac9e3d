/*
 * Holds a composable lambda that plays the animation at the technicalIssue URL from the generic
 * error config; the URL is null when that config is absent.
 */
package app.injection.members

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.base.compose.ComposeLottieAnimation
import com.cysanex.base.feature.featuretoggle.lottiefiles.helper.LottieFilesHelperImp

object ServerErrorComposables {

    val content : @Composable () -> Unit = {
        ComposeLottieAnimation(
            modifier = Modifier,
            url = LottieFilesHelperImp.getGenericErrorConfigData()?.technicalIssue
        )
    }
}
