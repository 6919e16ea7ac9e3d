package app.contentcards

import android.content.Context
import com.appboy.models.cards.Card
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.braze.Braze
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.ui.contentcards.handlers.DefaultContentCardsUpdateHandler
import com.braze.ui.contentcards.handlers.IContentCardsUpdateHandler
import com.cysanex.base.helper.core.BrazeController
import com.cysanex.base.utils.launchOnIo

/**
 * Central manager for Braze content cards.
 *
 * Subscribes to card updates and publishes them through [BrazeController].
 */
object ContentCardsManager {
    private val defaultHandler: IContentCardsUpdateHandler = DefaultContentCardsUpdateHandler()
    private var customHandler: IContentCardsUpdateHandler? = null

    /**
     * With a null context every Braze call below is skipped, so there is no subscription and no
     * refresh.
     */
    fun initialize(context: Context?) {
        launchOnIo {
            subscribeToContentCards(context)
        }

    }

    private fun subscribeToContentCards(context: Context?) {
        // Subscribe to Content Card updates.
        // Make sure to subscribe to the updates before calling requestContentCardsRefresh.
        // Otherwise you may miss the broadcast when it arrives.
        // unsubscribe first before subscribe to prevent duplicate subscription due recreated
        context?.let { Braze.getInstance(it).removeSingleSubscription(null, ContentCardsUpdatedEvent::class.java) }

        val subscriber = IEventSubscriber { event: ContentCardsUpdatedEvent ->
            onContentCardsUpdated(event)
        }

        context?.let { Braze.getInstance(it).subscribeToContentCardsUpdates(subscriber) }

        // This refresh is requested only after subscribing, as the comment above requires; false
        // fetches cards from the server rather than offline storage.
        context?.let { Braze.getInstance(it).requestContentCardsRefresh(false) }
    }


    private fun onContentCardsUpdated(event: ContentCardsUpdatedEvent) {
        val contentCardsUpdateHandler = this.getHandler()
        // getHandler falls back to the default handler, so this branch always runs.
        if (contentCardsUpdateHandler != null) {
            val contentCards = contentCardsUpdateHandler.handleCardUpdate(event)

            // Unread means not yet viewed; only the unread count is reported, while the full list
            // is published below.
            val unreadCards : MutableList<Card> = ArrayList()
            contentCards.forEach{
                if(!it.viewed) {
                    unreadCards.add(it)
                }
            }
            // BNPL Analytics CustomAttribute
            CarrefourApplication.getInstance().getBnplAnalyticsController().setCustomAttributeUnreadMessageCountForActionToken(unreadCards.size)
            // Kept for the profile page and the account menu, which show the unread count.
            CarrefourApplication.getInstance().getPreferences().setNotificationCount(unreadCards.size)
            BrazeController.contentCardList.onNext(contentCards)
        }

    }

    /**
     * Returns the custom handler when one is set, otherwise the default; never null.
     */
    fun getHandler(): IContentCardsUpdateHandler {
        return customHandler ?: this.defaultHandler
    }

}
