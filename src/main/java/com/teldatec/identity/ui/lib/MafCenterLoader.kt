/*
 * Shows an animated loading image centred over the whole available area, drawn above its siblings.
 * It builds a Coil ImageLoader with an animated-image decoder chosen by API level, then draws a
 * raw resource through that loader at a fixed square size.
 */
package com.teldatec.identity.ui.lib

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.zIndex
import coil.ComponentRegistry
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.cysanex.base.R
import app.ui.AppColors
import app.impression.composeStringResource

@Composable
fun MafCenterLoader() {
    // Casting Int.MAX_VALUE to a float gives a z-index above any sibling in the same parent, and
    // fillMaxSize with Center alignment places the image in the middle of the full area.
    Box(
        modifier = Modifier.fillMaxSize().zIndex(Int.MAX_VALUE.toFloat()),
        contentAlignment = Alignment.Center
    ) {
        val context = LocalContext.current
        // Coil shows only the first frame of an animated image unless a decoder component like
        // these is registered.
        val loader = ImageLoader.Builder(context).components(
            ComponentRegistry.Builder()
                .apply {
                    // Animated images: ImageDecoder from API 28, GIF decoder on older versions
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        add(ImageDecoderDecoder.Factory())
                    } else add(GifDecoder.Factory())
                }
                .build()
        ).build()
        val painter = rememberAsyncImagePainter(
            model = ImageRequest.Builder(context)
                .data(R.raw.maf_loader).build(),
            imageLoader = loader
        )
        // Width and height both come from AppColors.loaderSize(), so the image always gets a
        // square box.
        Image(
            painter,
            contentDescription = composeStringResource(R.string.cd_loader),
            modifier = Modifier.width(AppColors.loaderSize()).height(AppColors.loaderSize())
        )
    }
}
