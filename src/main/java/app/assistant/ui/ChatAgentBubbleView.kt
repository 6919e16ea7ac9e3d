/*
 * Wraps the ChatAgentBubble composable in a classic Android View, so layouts built from views can
 * place it. A tap on the bubble opens CarrefourAssistantActivity.
 */
package app.assistant.ui

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import com.jalladex.carrefouruae.feature.assistant.CarrefourAssistantActivity

/*
    ChatAgentBubbleView
    - Uses ChatAgentBubble composable
    - Handles content.
 */

class ChatAgentBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    @Composable
    override fun Content() {
        // This uses the View's own context. It only works as an activity launch without
        // FLAG_ACTIVITY_NEW_TASK when that context is an Activity.
        ChatAgentBubble(
            onClick = {
                context.startActivity(CarrefourAssistantActivity.createIntent(context))
            }
        )
    }
}
