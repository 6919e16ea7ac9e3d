// Stand-in for Braze's UriAction (Braze Android SDK): opens a URI with the app's deep-link handling.
package com.braze.ui.actions;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class UriAction implements IAction {
    private final Uri uri;
    private final Bundle extras;

    public UriAction(Uri uri, Bundle extras) {
        this.uri = uri;
        this.extras = extras;
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public void execute(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (extras != null) {
            intent.putExtras(extras);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // no screen of the app takes this link
        }
    }
}
