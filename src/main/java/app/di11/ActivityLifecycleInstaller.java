/*
 * Builds the activity injector, injects the application, and registers activity callbacks that
 * hook into activity and fragment creation. Only onActivityCreated acts: for a qualifying activity
 * it calls xn0.a_2.a, and for a FragmentActivity it registers fragment callbacks that call
 * yn0.a_2.b on ScreenLifecycle fragments before their onCreate. Each install call makes a new
 * injector and adds another set of callbacks, so a second call would handle every activity twice.
 */
package app.di11;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.base.AppComponentHolder;
import app.core.ActivityInjector;
import app.core.ActivityInjectorComponent;
import app.di5.AppContextModule;
import app.logging.Logger2;
import app.screens.AutoInjectOptOut;
import screen.ScreenLifecycle;

/**
 * ActivityLifecycleInstaller class
 * Installs Activity lifecycle callbacks to handle dependency injection per Activity.
 */
public class ActivityLifecycleInstaller {

    /**
     * Builds the injector around an AppContextModule wrapping the app and returns it to the caller
     * once the callbacks are registered.
     */
    public static ActivityInjector install(AppComponentHolder app) {
        final ActivityInjector activityComponent =
                ActivityInjectorComponent.builder()
                        .withAppContextModule(new AppContextModule(app))
                        .build();
        // Runs before registration, so the application's fields are filled before any callback
        // from this installer fires.
        activityComponent.inject(app);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                handleActivityCreated(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Ignored
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Ignored
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Ignored
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {
                // Ignored
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Ignored
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Ignored
            }
        });
        return activityComponent;
    }

    /**
     * Package-private; only forwards to registerFragmentCallbacks.
     */
    static void handleActivityCreated(Activity activity) {
        registerFragmentCallbacks(activity);
    }

    private static void registerFragmentCallbacks(Activity activity) {
        // AutoInjectOptOut wins: an opted-out activity skips the call even if it is also a
        // ScreenLifecycle, and otherwise either of the two types qualifies. The fragment step
        // below does not depend on this result.
        boolean requiresInjection = !(activity instanceof AutoInjectOptOut)
                && (activity instanceof xn0.d_2 || activity instanceof ScreenLifecycle);
        if (requiresInjection) {
            xn0.a_2.a(activity);
        }
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            // Recursive registration so nested fragments are injected as well
            fragmentActivity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentPreCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                    // onFragmentPreCreated fires before the fragment's onCreate. Only
                    // ScreenLifecycle fragments are passed on, and an IllegalArgumentException
                    // from that call is logged, not rethrown, so fragment creation continues.
                    if (f instanceof ScreenLifecycle) {
                        try {
                            yn0.a_2.b(f);
                        } catch (IllegalArgumentException e) {
                            Logger2.logError(e);
                        }
                    }
                }

            }, true);
        }
    }
}
