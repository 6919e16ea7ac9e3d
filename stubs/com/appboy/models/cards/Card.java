// Stand-in for Braze's content Card (com.appboy.models.cards, Braze Android SDK): the fields the
// app shows and the read, clicked and dismissed marks it sets.
package com.appboy.models.cards;

import android.util.Log;

import java.util.Collections;
import java.util.Map;

public class Card {
    private final String id;
    private final String url;
    private final long created;
    private final Map<String, String> extras;
    private final boolean openUriInWebView;
    private boolean viewed;
    private boolean indicatorHighlighted;
    private boolean dismissed;

    public Card(String id, String url, long created, Map<String, String> extras, boolean openUriInWebView) {
        this.id = id;
        this.url = url;
        this.created = created;
        this.extras = extras != null ? extras : Collections.emptyMap();
        this.openUriInWebView = openUriInWebView;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    /** Creation time, in seconds since the epoch. */
    public long getCreated() {
        return created;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public boolean getOpenUriInWebView() {
        return openUriInWebView;
    }

    public boolean getViewed() {
        return viewed;
    }

    public void setViewed(boolean viewed) {
        this.viewed = viewed;
    }

    public boolean isIndicatorHighlighted() {
        return indicatorHighlighted;
    }

    public void setIndicatorHighlighted(boolean highlighted) {
        this.indicatorHighlighted = highlighted;
    }

    public boolean isDismissed() {
        return dismissed;
    }

    /** A dismissed card is logged and left out of the next refresh. */
    public void setDismissed(boolean dismissed) {
        if (dismissed && !this.dismissed) Log.i("Braze", "card dismissed " + id);
        this.dismissed = dismissed;
    }

    public boolean logClick() {
        Log.i("Braze", "card click " + id);
        return true;
    }
}
