// Stand-in for Braze's BrazeDeeplinkHandler (Braze Android SDK): turns card URLs into UriActions and
// runs them.
package com.braze.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.appboy.enums.Channel;
import com.braze.ui.actions.UriAction;

public class BrazeDeeplinkHandler {
    private static final BrazeDeeplinkHandler INSTANCE = new BrazeDeeplinkHandler();

    public static BrazeDeeplinkHandler getInstance() {
        return INSTANCE;
    }

    /** Null for a blank URL. */
    public UriAction createUriActionFromUrlString(String url, Bundle extras, boolean openInWebView, Channel channel) {
        return url == null || url.trim().isEmpty() ? null : new UriAction(Uri.parse(url), extras);
    }

    public void gotoUri(Context context, UriAction action) {
        action.execute(context);
    }
}
