/*
 * Supplies one composable lambda that draws the chat bubble drawable at a fixed 48 dp size. The
 * image sits centred in a Box that has no modifier of its own, so the box just wraps the image.
 */
package app.assistant.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalladex.carrefouruae.R

object ChatAgentBubbleComposables {
    /**
     * Chat bubble icon
     * */
    val ChatBubbleIconComposable: @Composable () -> Unit = {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center
        ) {
            // The 48 dp size sets the whole footprint of this composable, since the surrounding
            // Box adds no size or padding.
            Image(
                painter = painterResource(R.drawable.ic_chat_bubble),
                contentDescription = "",
                modifier = Modifier.size(48.dp)
            )
        }
    }
}
