/*
 * Shows a drawable resource inside a Box that carries the caller's modifier and alignment, with
 * its accessibility text taken from a string resource id. The image's own size comes from the
 * optional height and width: a given dimension is fixed, and a missing one fills the Box.
 */
package com.teldatec.identity.ui.lib

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.impression.composeStringResource

@Composable
fun MafImage(
    modifier: Modifier = Modifier,
    resourceId: Int,
    imageHeight: Dp? = null,
    imageWidth: Dp? = null,
    contentDescriptionId: Int,
    alignment: Alignment = Alignment.Center,
    alpha: Float = 1f,
    contentScale: ContentScale = ContentScale.Fit,
) {

    // Fill the parent along every axis that has no explicit size
    val imageModifier = if (imageHeight == null && imageWidth == null) {
        Modifier.fillMaxWidth().fillMaxHeight()
    } else if (imageWidth == null && imageHeight != null) {
        Modifier.fillMaxWidth().height(imageHeight)
    } else if (imageHeight == null && imageWidth != null) {
        // For example, imageWidth = 48.dp with no height gives a 48 dp wide image stretched to the
        // Box's full height; the final branch is reached only when both sizes are set, so its
        // non-null assertions hold.
        Modifier.fillMaxHeight().width(imageWidth)
    } else
        Modifier.width(imageWidth!!).height(imageHeight!!)

    // The caller's modifier sizes the Box, and alignment places the image within it when a fixed
    // image size is smaller than the Box.
    Box(
        modifier = modifier,
        contentAlignment = alignment,
    ) {
        Image(
            painter = painterResource(resourceId),
            contentDescription = composeStringResource(contentDescriptionId),
            modifier = imageModifier,
            contentScale = contentScale,
            alpha = alpha,
        )
    }
}
