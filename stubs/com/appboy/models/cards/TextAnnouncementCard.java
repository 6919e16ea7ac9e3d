// Stand-in for Braze's TextAnnouncementCard (com.appboy.models.cards, Braze Android SDK).
package com.appboy.models.cards;

import java.util.Map;

/**
 * Built from plain values, where Braze's SDK builds cards from their JSON.
 */
public class TextAnnouncementCard extends Card {
    private final String title;
    private final String description;

    public TextAnnouncementCard(String id, String url, long created, Map<String, String> extras, boolean openUriInWebView,
            String title, String description) {
        super(id, url, created, extras, openUriInWebView);
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
