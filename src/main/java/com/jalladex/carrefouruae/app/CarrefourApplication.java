package com.jalladex.carrefouruae.app;

import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;

import analytics.AnalyticsTracker;
import com.cysanex.base.utils.BaseSharedPreferences;

import app.analytics4.AppForegroundObserver;
import app.base.AppComponentHolder;
import app.fendemex.FendeMexManager;
import app.injection4.BaseInjectingApplication;
import dagger.android.AndroidInjector;
import session.SessionManager;

/**
 * The application class (android:name in the manifest). Its component injects it once at start.
 */
public class CarrefourApplication extends AppComponentHolder {

    public static CarrefourApplication instance;

    private final FendeMexManager fendeMexManager = new FendeMexManager();

    /**
     * The launcher icon change AppIconManager has queued for when the app goes to the background
     * (RESET: none).
     */
    public AppIconManager.AppIconState launchState = AppIconManager.AppIconState.RESET;

    public static CarrefourApplication getInstance() {
        return instance;
    }

    public static CarrefourApplication get() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    @Override
    protected AndroidInjector<? extends BaseInjectingApplication> applicationInjector2() {
        return getAppComponent();
    }

    /**
     * The Android injector is set by super.onCreate(); the application's own fields right after, then
     * the foreground observer follows the app's start and stop, and the analytics tracker gets Firebase
     * with the store and user it reports.
     */
    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        getAppComponent().inject(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppForegroundObserver());
        BaseSharedPreferences preferences = new BaseSharedPreferences(this);
        AnalyticsTracker.getInstance(this).initialize(this, null, preferences.getStoreId(),
                preferences.getUserIdForAnalytics(), String.valueOf(preferences.isLoggedIn()));
    }

    public SessionManager getSessionManager() {
        return SessionManager.INSTANCE;
    }

    public FendeMexManager getFendeMexManager() {
        return fendeMexManager;
    }

    public BnplAnalyticsController getBnplAnalyticsController() {
        return new BnplAnalyticsController(this);
    }
}
