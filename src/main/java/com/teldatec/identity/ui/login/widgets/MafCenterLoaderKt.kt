/*
 * Shows a loading overlay: a full-size box tinted with the given background colour at half
 * opacity, with an animated raw loader resource centred in it and an optional "please wait" line
 * below. The animation is drawn through a Coil image loader built with a decoder chosen by API
 * level and handed to the async image painter. The composable keeps no state of its own, so each
 * caller controls only the text flag and the tint.
 */
package com.teldatec.identity.ui.login.widgets

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import coil.ComponentRegistry
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import app.color.Color2
import com.cysanex.base.R
import app.ui.AppColors
import app.impression.composeStringResource
import app.typography.TextStyleBuilder
import typography.AppTypography

@Composable
internal fun LoginLoader(showLoaderText: Boolean = false, backgroundColor: Color2 = Color2.loaderColor()) {
    // The tint is drawn at alpha 0.5 so the screen underneath stays partly visible. For example,
    // the default loaderColor becomes a half-transparent wash.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(enabled = false) {}
            .background(backgroundColor.withAlpha(0.5f).toColor()),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The composition's Context is needed by both the ImageLoader and the ImageRequest
            // builders below.
            val context = LocalContext.current
            // Animated loader: ImageDecoder on API 28+, GIF decoder below
            val componentRegistry = ComponentRegistry.Builder()
            // Only one decoder factory is registered on either branch. Without one, Coil would
            // have no animated decoder for the loader resource.
            if (Build.VERSION.SDK_INT >= 28) {
                componentRegistry.add(ImageDecoderDecoder.Factory())
            } else {
                componentRegistry.add(GifDecoder.Factory())
            }
            // This loader carries only the decoder registered above. It is passed to the painter
            // so the request uses these components.
            val imageLoader = ImageLoader.Builder(context)
                .components(componentRegistry.build())
                .build()
            val painter = rememberAsyncImagePainter(
                model = ImageRequest.Builder(context)
                    .data(com.cysanex.base.R.raw.maf_loader)
                    .build(),
                imageLoader = imageLoader
            )
            // Width and height both use loaderSize, which keeps the animation square.
            Image(
                painter = painter,
                contentDescription = composeStringResource(R.string.cd_loader),
                modifier = Modifier
                    .width(AppColors.loaderSize())
                    .height(AppColors.loaderSize())
            )
            // The text appears only when the caller passes true. With the default false, only the
            // animation is shown.
            if (showLoaderText)
                Text(
                    text = composeStringResource(com.teldatec.identity.R.string.register_loader_please_wait),
                    modifier = Modifier
                        .padding(start = AppColors.horizontalPadding(), end = AppColors.horizontalPadding()),
                    textAlign = TextAlign.Center,
                    style = TextStyleBuilder().with(AppTypography().styles().bodyText()).color(Color2.loaderColor()).build()
                )
        }
    }
}
