package com.jalladex.carrefouruae.app;

import android.content.Context;

import com.braze.Braze;

/**
 * The buy-now-pay-later partner's analytics: custom attributes of the Braze user that its action
 * token reads, such as the count of the user's unread messages.
 */
public class BnplAnalyticsController {

    private final Context context;

    BnplAnalyticsController(Context context) {
        this.context = context;
    }

    public void setCustomAttributeUnreadMessageCountForActionToken(int count) {
        Braze.getInstance(context).getCurrentUser().setCustomUserAttribute("unread_message_count", count);
    }
}
