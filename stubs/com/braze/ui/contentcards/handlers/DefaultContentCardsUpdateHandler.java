// Stand-in for Braze's DefaultContentCardsUpdateHandler (Braze Android SDK): all cards, newest first.
package com.braze.ui.contentcards.handlers;

import com.appboy.models.cards.Card;
import com.braze.events.ContentCardsUpdatedEvent;

import java.util.List;

public class DefaultContentCardsUpdateHandler implements IContentCardsUpdateHandler {

    @Override
    public List<Card> handleCardUpdate(ContentCardsUpdatedEvent event) {
        List<Card> cards = event.getAllCards();
        cards.sort((a, b) -> Long.compare(b.getCreated(), a.getCreated()));
        return cards;
    }
}
