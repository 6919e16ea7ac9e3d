// Stand-in for Braze's ContentCardsUpdatedEvent (Braze Android SDK): the cards after a refresh.
package com.braze.events;

import com.appboy.models.cards.Card;

import java.util.ArrayList;
import java.util.List;

public final class ContentCardsUpdatedEvent {
    private final List<Card> allCards;

    public ContentCardsUpdatedEvent(List<Card> allCards) {
        this.allCards = new ArrayList<>(allCards);
    }

    public List<Card> getAllCards() {
        return new ArrayList<>(allCards);
    }
}
