/*
 * Draws one chat message as a name label stacked above a rounded bubble, with every visual choice
 * keyed off isUser. The label text, corner shape and bubble colour are computed first. They are
 * then laid out in a full-width Row that puts user messages at the start edge and all others at
 * the end edge.
 */
package app.assistant.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.color.Color2
import app.font.FontFamilyBuilder
import app.impression.composeStringResource
import app.typography.TextStyleBuilderImpl
import com.jalladex.carrefouruae.R

@Composable
fun chatBullet(
    isUser: Boolean = true,
    text: String,
    name: String = "",
    iconColor: Color? = null,
    textColor: Color2? = null
) {
    val messageColor = iconColor ?: Color(0xFFC7EBF9)
    // For user messages, name is ignored and the label is always the assistant name string. For
    // others, a non-empty name wins and an empty name falls back to that same string. Example:
    // isUser=false with name "Bot" shows "Bot", but isUser=true with name "Bot" still shows the
    // assistant name.
    val userName = when {
        isUser -> composeStringResource(R.string.assistant_name)
        name.isNotEmpty() -> name
        else -> composeStringResource(R.string.assistant_name)
    }
    // The one squared corner points toward the speaker's side: top-start for user bubbles, top-end
    // otherwise. The other three corners are rounded at 25 dp.
    val shape = when {
        isUser -> {
            RoundedCornerShape(
                topStart = 0.dp,
                topEnd = 25.dp,
                bottomEnd = 25.dp,
                bottomStart = 25.dp
            )
        }
        else -> {
            RoundedCornerShape(
                topStart = 25.dp,
                topEnd = 0.dp,
                bottomEnd = 25.dp,
                bottomStart = 25.dp
            )
        }
    }
    // iconColor only affects user bubbles, falling back to a fixed ARGB default. Non-user bubbles
    // ignore it.
    val backgroundColor = when {
        isUser -> messageColor
        else -> Color.i()
    }

    Row(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth(),
        horizontalArrangement = when {
            isUser -> Arrangement.Start
            else -> Arrangement.End
        }
    ) {

        // The column alignment mirrors the row arrangement, so the label and the bubble hug the
        // same edge.
        Column(
            horizontalAlignment = when {
                isUser -> Alignment.Start
                else -> Alignment.End
            }
        ) {
            Text(
                text = userName,
                style = TextStyleBuilderImpl().withColor(Color2.nameLabel()).withFontDetail(FontFamilyBuilder().base().caption()).build()
            )
            Spacer(modifier = Modifier.height(2.dp))
            Surface(
                shape = shape,
                color = backgroundColor
            ) {
                Box(modifier = Modifier.padding(12.dp)) {
                    // The text uses textColor when given and otherwise Color2.messageText(). The
                    // 12 dp Box padding keeps it clear of the rounded edges.
                    Text(
                        text,
                        style = TextStyleBuilderImpl().withColor(textColor ?: Color2.messageText())
                            .withFontDetail(FontFamilyBuilder().base().body())
                            .build()
                    )
                }
            }
        }

    }
}
