/*
 * Draws a fixed-size round button centred in a full-width padded row and sends each tap to the
 * caller's onClick. It keeps no state, so what a tap does is up to the caller, as
 * ChatAgentBubbleView shows.
 */
package app.assistant.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Reusable chat bubble composable
 * Can be used in Compose contexts
 */
@Composable
fun ChatAgentBubble(
    onClick: () -> Unit
) {
    // Full-width row holding the round bubble
    Row(
        modifier = Modifier.fillMaxWidth().padding(12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Surface is rectangular by default, so clip and border make it round. Because clip comes
        // before clickable, the press ripple stays inside the circle. The empty content block
        // leaves only the fixed fill color.
        Surface(
            modifier = Modifier
                .width(58.dp)
                .height(58.dp)
                .clip(CircleShape)
                .border(2.dp, Color.White, CircleShape)
                .clickable { onClick() },
            color = Color(0xFF0E5AA7)
        ) {
        }
    }
}
