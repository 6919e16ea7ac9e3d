// Stand-in for Braze's BannerImageCard (com.appboy.models.cards, Braze Android SDK).
package com.appboy.models.cards;

import java.util.Map;

/**
 * Built from plain values, where Braze's SDK builds cards from their JSON.
 */
public class BannerImageCard extends Card {
    private final String imageUrl;

    public BannerImageCard(String id, String url, long created, Map<String, String> extras, boolean openUriInWebView,
            String imageUrl) {
        super(id, url, created, extras, openUriInWebView);
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
