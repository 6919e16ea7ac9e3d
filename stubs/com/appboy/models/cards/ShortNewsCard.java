// Stand-in for Braze's ShortNewsCard (com.appboy.models.cards, Braze Android SDK).
package com.appboy.models.cards;

import java.util.Map;

/**
 * Built from plain values, where Braze's SDK builds cards from their JSON.
 */
public class ShortNewsCard extends Card {
    private final String title;
    private final String description;
    private final String imageUrl;

    public ShortNewsCard(String id, String url, long created, Map<String, String> extras, boolean openUriInWebView,
            String title, String description, String imageUrl) {
        super(id, url, created, extras, openUriInWebView);
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
