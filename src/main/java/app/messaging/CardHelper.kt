/*
 * Turns Braze content cards into click actions, handles card clicks, and flattens cards into a
 * day-grouped list for an adapter. buildCardItems groups Section2 items by the day their card was
 * created and sorts the days with one of the two date comparators. It emits a header entry for
 * each day, followed by that day's cards tagged with numeric view-type codes. handleCardClick
 * marks the card as seen, logs the click only when an action exists, and then runs the action.
 */
package app.messaging

import android.content.Context
import android.os.Bundle
import app.braze2.UserProfileFormatter
import app.filter.Section2
import app.ui.adapter.ContentCardAdapter
import com.appboy.enums.Channel
import com.appboy.models.cards.BannerImageCard
import com.appboy.models.cards.CaptionedImageCard
import com.appboy.models.cards.Card
import com.appboy.models.cards.ShortNewsCard
import com.appboy.models.cards.TextAnnouncementCard
import com.braze.support.BrazeLogger
import com.braze.ui.BrazeDeeplinkHandler
import com.braze.ui.actions.IAction
import com.braze.ui.actions.UriAction
import java.util.Date

object CardHelper {
    /**
     * Copies every card extra into a Bundle so the deeplink handler receives them with the URI.
     */
    fun buildUriAction(card: Card): UriAction {
        val extras = Bundle()
        val cardExtras: Map<String, String> = card.getExtras()
        for (key in cardExtras.keys) {
            extras.putString(key, cardExtras[key])
        }
        return BrazeDeeplinkHandler.getInstance()
            .createUriActionFromUrlString(card.url ?: "", extras, card.getOpenUriInWebView(), Channel.NEWS_FEED);
    }

    /**
     * Example in descending order: cards A (Mon), B (Mon) and C (Tue) give [Tue header, C, Mon
     * header, A, B]. Within a day, cards keep their input order because groupBy preserves it. A
     * null list gives an empty result.
     */
    fun buildCardItems(cards: List<Section2>?, isSortAscending: Boolean = false): ArrayList<Section2> {
        var groupedCards: MutableMap<Date?, List<Section2>>? = null
        if (cards != null) {
            // Truncating to the day makes cards created at different times on the same date share
            // one key.
            groupedCards = cards.groupBy {
                val cardDate = it.card?.created
                cardDate?.let { created ->
                    UserProfileFormatter.truncateToDay(created)
                }
            }.filterKeys { it != null }.toMutableMap()
            groupedCards = if (isSortAscending) {
                groupedCards.toSortedMap(AscDateComparator())
            } else {
                groupedCards.toSortedMap(DescDateComparator())
            }
        }

        // This list is reused: it is cleared at the start of each day and copied into
        // totalSection2 at the end.
        val currentSection2 = ArrayList<Section2>()
        val totalSection2 = ArrayList<Section2>()
        groupedCards?.keys?.forEach {
            val lastDate = groupedCards.get(it)
            currentSection2.clear()
            // The header entry carries only the date. Its itemCount of 10 is the header's type
            // code.
            currentSection2.add(Section2(date = it, itemCount = 10))
            if (lastDate != null) {
                for (num in lastDate.indices) {
                    val item = lastDate[num]
                    // Card types not matched below keep -1.
                    var type: Int = -1
                    when (item.card) {
                        is BannerImageCard -> {
                            type = 0
                        }

                        is CaptionedImageCard -> {
                            type = 1
                        }

                        is TextAnnouncementCard -> {
                            type = 4
                        }

                        is ShortNewsCard -> {
                            type = 3
                        }
                    }
                    currentSection2.add(Section2(card = item.card, itemCount = type))
                }
            }

            totalSection2.addAll(currentSection2)

        }

        return totalSection2
    }

    /**
     * Reverses the argument order so newer dates come first. compareValues places nulls before
     * non-null values.
     */
    class DescDateComparator : Comparator<Date?> {
        override fun compare(o1: Date?, o2: Date?): Int {
            return compareValues(o2, o1)
        }
    }

    /**
     * Natural order, oldest first.
     */
    class AscDateComparator : Comparator<Date?> {
        override fun compare(o1: Date?, o2: Date?): Int {
            return compareValues(o1, o2)
        }
    }

    /**
     * The indicator is highlighted even when no action is run. The click is logged only when an
     * action exists.
     */
    fun handleCardClick(context: Context?, card: Card, action: IAction?) {
        BrazeLogger.v(
            ContentCardAdapter.TAG,
            "Handling card click for card: $card"
        )
        card.isIndicatorHighlighted = true
        // Take appropriate action if the Card has one.
        if (action != null) {
            card.logClick()
            BrazeLogger.v(
                ContentCardAdapter.TAG,
                "Card action is non-null. Attempting to perform action on card: " + card.id
            )
            // URI actions go through a new BrazeDeeplinkHandler. Other actions run themselves.
            // With a null context neither runs, but the click is still logged.
            if (action is UriAction) {
                context?.let {
                    BrazeDeeplinkHandler().gotoUri(it, action)
                }
            } else {
                BrazeLogger.d(
                    ContentCardAdapter.TAG,
                    "Executing non uri action for click on card: " + card.id
                )
                context?.let {
                    action.execute(it)
                }
            }
        } else {
            BrazeLogger.v(
                ContentCardAdapter.TAG,
                "Card action is null. Not performing any click action on card: " + card.id
            )
        }
    }
}
