/*
 * Creates analytics collaborators. A CrashlyticsKeyLogger serves as the CustomKeyLogger, a
 * FirebaseAnalyticsTracker built from a Context and preferences serves as the
 * AnalyticsEventHandler, and an HttpTrackingSender serves as the TrackingUrlSender2.
 * ExecutorFactory, ServiceFactory and StoreFactory call these methods, and each call builds a new
 * object.
 */
package app.di5;

import analytics.event.AnalyticsEventHandler;
import analytics.event.FirebaseAnalyticsTracker;

import android.content.Context;

import com.cysanex.base.utils.BaseSharedPreferences;

import app.analytics.CrashlyticsKeyLogger;
import app.analytics.CustomKeyLogger;

import app.analytics4.BackgroundTaskNetwork;
import app.analytics4.HttpTrackingSender;
import app.analytics4.TrackingUrlSender2;

public class ProvidersModule {

    public CustomKeyLogger provideCustomKeyLogger() {
        return new CrashlyticsKeyLogger();
    }

    public AnalyticsEventHandler provideAnalyticsEventHandler(Context context,
                                                              BaseSharedPreferences baseSharedPreferences) {
        return new FirebaseAnalyticsTracker(context, baseSharedPreferences);
    }

    public TrackingUrlSender2 provideTrackingUrlSender() {
        // The scope and client come from BackgroundTaskNetwork's static accessors and are read on
        // every call.
        return new HttpTrackingSender(BackgroundTaskNetwork.getBackgroundScope(), BackgroundTaskNetwork.getBackgroundClient());
    }
}
