// Stand-in for Braze's Braze (Braze Android SDK) with no Braze servers: events and user changes are
// logged; a content-card refresh tells the subscribers the cards that campaigns sent (addContentCard),
// less those the user dismissed.
package com.braze;

import android.content.Context;
import android.util.Log;

import com.appboy.models.cards.Card;
import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.events.ContentCardsUpdatedEvent;
import com.braze.events.IEventSubscriber;
import com.braze.models.outgoing.BrazeProperties;

import java.util.ArrayList;
import java.util.List;

public class Braze {
    private static final String TAG = "Braze";
    private static Braze instance;

    private final List<IEventSubscriber<ContentCardsUpdatedEvent>> cardSubscribers = new ArrayList<>();
    private final List<Card> cards = new ArrayList<>();
    private BrazeUser currentUser = new BrazeUser(null);
    private String pushToken;

    private Braze() {
    }

    public static synchronized Braze getInstance(Context context) {
        if (instance == null) {
            instance = new Braze();
        }
        return instance;
    }

    public static String getConfiguredApiKey(BrazeConfigurationProvider provider) {
        return provider.getBrazeApiKey();
    }

    public BrazeUser getCurrentUser() {
        return currentUser;
    }

    public void changeUser(String userId) {
        if (userId != null && !userId.equals(currentUser.getUserId())) {
            currentUser = new BrazeUser(userId);
        }
    }

    public void logCustomEvent(String name) {
        Log.i(TAG, "event " + name);
    }

    public void logCustomEvent(String name, BrazeProperties properties) {
        Log.i(TAG, "event " + name + " " + properties);
    }

    public void setRegisteredPushToken(String token) {
        pushToken = token;
    }

    public synchronized void subscribeToContentCardsUpdates(IEventSubscriber<ContentCardsUpdatedEvent> subscriber) {
        cardSubscribers.add(subscriber);
    }

    /** Removes the subscriber, or with null every subscriber of that event. */
    public synchronized <T> void removeSingleSubscription(IEventSubscriber<T> subscriber, Class<T> eventClass) {
        if (eventClass == ContentCardsUpdatedEvent.class) {
            if (subscriber == null) {
                cardSubscribers.clear();
            } else {
                cardSubscribers.remove(subscriber);
            }
        }
    }

    /** A card that a campaign sends to this user: part of every later refresh until dismissed. */
    public synchronized void addContentCard(Card card) {
        cards.add(card);
    }

    public void requestContentCardsRefresh(boolean fromOfflineStorage) {
        List<IEventSubscriber<ContentCardsUpdatedEvent>> subscribers;
        List<Card> held = new ArrayList<>();
        synchronized (this) {
            subscribers = new ArrayList<>(cardSubscribers);
            for (Card card : cards) {
                if (!card.isDismissed()) held.add(card);
            }
        }
        ContentCardsUpdatedEvent event = new ContentCardsUpdatedEvent(held);
        for (IEventSubscriber<ContentCardsUpdatedEvent> s : subscribers) {
            s.trigger(event);
        }
    }
}
