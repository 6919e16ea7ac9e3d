/*
 * Shows a product thumbnail in a fixed 64 by 55 dp frame, with an optional badge in the bottom-end
 * corner of the same box. The image comes from a URL loaded by Coil or, when there is no URL,
 * straight from a local placeholder drawable. One color filter, built from the grayscale flag, is
 * shared by the thumbnail and the badge, so both turn gray together.
 */
package app.cart.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.binding.UiHelpers
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.cysanex.base.R
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp

@Composable
fun ProductImageView(
    imageUrl: String?,
    showBadge: Boolean = false,
    backgroundColor: Color = Color.White,
    grayscale: Boolean = false,
    modifier: Modifier = Modifier,
    bottomPadding: Dp = 8.dp,
) {
    // A null or empty URL skips Coil and any request. Otherwise the same placeholder shows while
    // loading and after a failure, so the frame is never blank.
    val placeholderImage = if (imageUrl.isNullOrEmpty()) {
        painterResource(R.drawable.ic_placeholder)
    } else {
        rememberAsyncImagePainter(
            ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .apply {
                    placeholder(R.drawable.ic_placeholder)
                    error(R.drawable.ic_placeholder)
                    // Asks Coil not to decode into hardware bitmaps for this request.
                    allowHardware(false)
                }
                .build()
        )
    }

    // Fully desaturated images when grayscale is requested
    val colorFilter = if (grayscale) {
        // Saturation 0 maps every color to its gray level, while alpha stays as it was.
        ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) })
    } else {
        null
    }

    // The caller's modifier sizes and places the whole box. The thumbnail is centered and lifted
    // by bottomPadding, so the badge at BottomEnd sits over that padding area.
    Box(modifier = modifier) {
        Image(
            painter = placeholderImage,
            contentDescription = "",
            modifier = Modifier
                .padding(bottom = bottomPadding)
                .size(64.dp, 55.dp)
                .background(backgroundColor)
                .align(Alignment.Center),
            contentScale = ContentScale.Fit,
            colorFilter = colorFilter,
        )
        // The badge drawable comes from UiHelpers.getNowIcon, given the feature toggle result, so
        // the toggle picks which icon is shown.
        if (showBadge) {
            Image(
                painter = painterResource(UiHelpers.getNowIcon(
                    FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()
                )),
                contentDescription = "",
                modifier = Modifier
                    .size(48.dp, 16.dp)
                    .align(Alignment.BottomEnd),
                colorFilter = colorFilter,
            )
        }
    }
}
