// Stand-in for Braze's IContentCardsUpdateHandler (Braze Android SDK).
package com.braze.ui.contentcards.handlers;

import com.appboy.models.cards.Card;
import com.braze.events.ContentCardsUpdatedEvent;

import java.util.List;

public interface IContentCardsUpdateHandler {
    List<Card> handleCardUpdate(ContentCardsUpdatedEvent event);
}
