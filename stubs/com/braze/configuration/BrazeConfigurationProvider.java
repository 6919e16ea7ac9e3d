// Stand-in for Braze's BrazeConfigurationProvider (Braze Android SDK): reads the API key from the
// string resource com_braze_api_key, if the app defines one.
package com.braze.configuration;

import android.content.Context;

public class BrazeConfigurationProvider {
    private final Context context;

    public BrazeConfigurationProvider(Context context) {
        this.context = context;
    }

    public String getBrazeApiKey() {
        int id = context.getResources().getIdentifier("com_braze_api_key", "string", context.getPackageName());
        return id != 0 ? context.getString(id) : null;
    }
}
