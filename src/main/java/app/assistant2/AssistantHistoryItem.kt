/*
 * One chat entry holding literal text or a string resource id, a sender, and optionally a recipe.
 */
package app.assistant2

import android.content.Context
import app.impression.getContextString
import com.jalladex.carrefour.instore.util.InStoreHelper

data class AssistantHistoryItem(
    val message: String? = null,
    val messageResId: Int? = null,
    val messageType: MessageSender? = null,
    val recipe: AssistantRecipesModel? = null
){
    /**
     * Non-blank literal text wins; otherwise the resource id is resolved, and an empty string
     * results when neither exists.
     */
    fun getMessageText(context: Context): String {
        return if (InStoreHelper.isNotNullOrBlank(message)) {
            message?: ""
        } else {
            messageResId?.let { context.getContextString(it) } ?: ""
        }

    }
}
