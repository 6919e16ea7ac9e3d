/*
 * Shows a scanned product's image, loaded asynchronously by Coil.
 */
package productscan

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * A scanned product's image, loaded from its url.
 */
@Composable
fun showProductImage(imageUrl: String) {
    // Fit keeps the image's aspect ratio inside the 56 dp square; with no content description,
    // accessibility services skip it.
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        contentScale = ContentScale.Fit,
        modifier = Modifier.size(56.dp),
    )
}
