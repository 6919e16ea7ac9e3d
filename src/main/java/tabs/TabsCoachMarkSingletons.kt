/*
 * Supplies two composable lambdas for a coach mark whose content animates on a nullable string.
 * One draws that string as a centred title, and the other loads it as an image. The getters return
 * whatever the mutable fields hold when called. @JvmField exposes the fields directly to Java.
 */
package tabs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.font.FontFamilyBuilder
import app.typography.TextStyleBuilderImpl
import app.ui.AppColors
import coil.compose.AsyncImage
import coil.request.ImageRequest

object TabsCoachMarkSingletons {

    /**
     * Reading the field on each call means any reassignment reaches later callers.
     */
    fun getTitleContent(): @Composable() (AnimatedContentScope.(targetState:  String?) -> Unit) = tabsCoachMarkTitle

    fun getBodyContent(): @Composable() (AnimatedContentScope.(targetState:  String?) -> Unit) = tabsCoachMarkBody

    /**
     * Null renders as an empty string. Padding is 24 on top and sides and zero at the bottom, and
     * the medium-font style is rebuilt on every composition.
     */
    @JvmField
    var tabsCoachMarkTitle: @Composable() (AnimatedContentScope.(targetState:  String?) -> Unit) =
        { title ->
            val data = title ?: ""

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        AppColors.padding24,
                        AppColors.padding24,
                        AppColors.padding24,
                        0.dp
                    ),
                text = data,
                style = TextStyleBuilderImpl().font(FontFamilyBuilder().typography().medium()).build(),
                textAlign = TextAlign.Center
            )
        }

    /**
     * The string becomes the image request's data. Hardware bitmaps are off and the image
     * crossfades in. Inside scaling only shrinks it to fit.
     */
    @JvmField
    var tabsCoachMarkBody: @Composable() (AnimatedContentScope.(targetState:  String?) -> Unit) =
        { title ->
            val context = LocalContext.current
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(title)
                    .allowHardware(false)
                    .crossfade(true)
                    .build(),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = AppColors.padding18
                    ),
                alignment = Alignment.Center,
                contentScale = ContentScale.Inside
            )
        }
}
