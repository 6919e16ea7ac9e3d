/*
 * Supplies static no-op hooks for content card clicks and actions, callable from Java as static
 * methods.
 */
package contentcards

import android.content.Context
import com.appboy.models.cards.Card
import com.braze.ui.actions.IAction
import com.braze.ui.contentcards.listeners.IContentCardsActionListener

// Default listener behaviour: nothing is done and no action is consumed.
object ContentCardActions {

    @JvmStatic
    fun onCardClicked(
        listener: IContentCardsActionListener?,
        context: Context,
        card: Card,
    ) {
    }

    @JvmStatic
    fun handleCardAction(
        listener: IContentCardsActionListener?,
        context: Context,
        card: Card,
        action: IAction?,
    ): Boolean {
        // Returning false reports the action as not handled for any listener or action, including
        // null.
        return false
    }
}
