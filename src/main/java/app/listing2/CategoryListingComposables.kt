/*
 * Holds one composable lambda, created once with the object, that draws a Lottie animation named
 * by the buy-again config's emptyList field. The config is read whenever the lambda composes, so a
 * null config passes a null file name.
 */
package app.listing2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.base.compose.ComposeLottieAnimation
import com.cysanex.base.feature.featuretoggle.lottiefiles.helper.LottieFilesHelperImp

object CategoryListingComposables {

    private val composableLambda: @Composable () -> Unit =  {
            ComposeLottieAnimation(
                modifier = Modifier,
                jsonFileName = LottieFilesHelperImp.getBuyAgainConfigData()?.emptyList
            )
        }

    fun getComposableLambda(): @Composable () -> Unit {
        return composableLambda
    }
}
