/*
 * Injects an Activity's members using the injector that its Application exposes. inject rejects a
 * null activity and checks that the application implements this package's HasAndroidInjector. It
 * then hands off to injectInto, which fetches the application's AndroidInjector and injects the
 * activity with it.
 */
package app.injection4;

import android.app.Activity;
import android.app.Application;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.android.AndroidInjector;

import dagger.internal.Preconditions;

@Instrumented
public final class ActivityInjector {

    // Injects the activity with the injector of its application, which must implement HasAndroidInjector.
    public static void inject(Activity activity) {
        // A null activity fails at once with a NullPointerException whose message names
        // "activity".
        Preconditions.checkNotNull(activity, "activity");
        Application application = activity.getApplication();
        // Failing here with a message that names the application class makes a missing interface
        // easy to spot, rather than failing on a cast.
        if (!(application instanceof HasAndroidInjector)) {
            throw new RuntimeException(
                    String.format(
                            "%s does not implement %s",
                            application.getClass().getCanonicalName(),
                            HasAndroidInjector.class.getCanonicalName()));
        }

        injectInto(activity, (HasAndroidInjector) application);
    }

    private static void injectInto(Object activity, HasAndroidInjector androidInjector) {
        AndroidInjector<Object> injector = androidInjector.androidInjector();
        // A null injector from the application fails here, with a message naming the application's
        // class, instead of failing later inside inject.
        Preconditions.checkNotNull(injector, "%s.androidInjector() returned null", androidInjector.getClass());
        injector.inject(activity);

    }
}
