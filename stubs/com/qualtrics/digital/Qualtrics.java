// Stand-in for Qualtrics Digital (Qualtrics mobile SDK) with no Qualtrics servers: initialization
// always fails, so no targeting runs and no survey is shown.
package com.qualtrics.digital;

import android.content.Context;

public final class Qualtrics {
    private static final Qualtrics INSTANCE = new Qualtrics();
    private final Properties properties = new Properties();

    public static Qualtrics instance() {
        return INSTANCE;
    }

    public Properties getProperties() {
        return properties;
    }

    public void initialize(String brandId, String zoneId, String interceptId, Context context,
            IQualtricsInitializationCallback callback) {
        if (callback != null) {
            callback.run(new InitializationResult(false, "Qualtrics is not available"));
        }
    }

    public void evaluateTargetingLogic(IQualtricsCallback callback) {
        callback.run(new TargetingResult(false));
    }

    public boolean display(Context context) {
        return false;
    }
}
