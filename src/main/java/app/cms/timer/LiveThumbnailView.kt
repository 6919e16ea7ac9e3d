/*
 * Renders a Bambuser live entry: its thumbnail fills the box, with a centred button on top. The
 * button shows a live icon and the red button title, and its background comes from
 * buttonBackground. Tapping it passes ctaUrl to DeepLinkNavigator. A null Bambuser draws nothing
 * at all.
 */
package app.cms.timer

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.jalladex.components.R
import com.cysanex.base.feature.zenrerio.Bambuser
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import destinations.DeepLinkNavigator
import extensions.toColor

@Composable
fun LiveThumbnailView(bambuser: Bambuser?) {
    bambuser?.let {
        Box(modifier = Modifier.fillMaxSize()) {

            // A null thumbnail skips only the image; the button is still drawn.
            it.thumbnail?.let {

                Image(painter = rememberAsyncImagePainter(it), contentDescription = "",
                    modifier = Modifier.fillMaxSize())
            }
            // The Box content lambda has no `it` of its own, so `bambuser` here is the same object
            // as the outer `it`.
            Button(modifier = Modifier.padding(8.dp).align(Alignment.Center), colors = ButtonDefaults.buttonColors(backgroundColor = bambuser.buttonBackground.toColor()),

                onClick = {
                    bambuser.ctaUrl?.let {
                        DeepLinkNavigator.navigate(it)
                    }
                }) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(painter = rememberDrawablePainter(drawable = AppCompatResources.getDrawable(LocalContext.current, R.drawable.ic_live_icon)), contentDescription = "", modifier = Modifier.padding(end = 4.dp))
                    // This `it` is the Bambuser from the outer let, because the thumbnail let has
                    // already closed; a null title leaves only the icon.
                    it.buttonTitle?.let {
                        Text(text = it, color = Color.Red, fontSize = 14.sp)
                    }
                }

            }
        }
    }
}
