package app.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.network2.TokenRefreshInterceptor;

import com.cysanex.base.utils.ActivityTracker;
import com.cysanex.base.utils.BaseSharedPreferences;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import core.base.BaseCoreActivity;
import di.DaggerAppComponent;

/**
 * The application as the code reaches it from anywhere: the running instance, its context and
 * the app component. The instance is set in onCreate, before the component injects it.
 */
public abstract class AppComponentHolder extends BaseCoreActivity {

    public static AppComponentHolder application;

    public static AppComponentHolder mApplication;

    public static Context context;

    /**
     * Set by the component when it injects this application.
     */
    @Inject
    public BaseSharedPreferences sharedPreferences;

    /**
     * Set by the component when it injects this application; the authenticator of the clients
     * that refresh the session token on a 401.
     */
    @Inject
    public TokenRefreshInterceptor tokenRefresh;

    public TokenRefreshInterceptor getAppAuthenticator() {
        return tokenRefresh;
    }

    private DaggerAppComponent.AppComponentImpl appComponent;

    public static AppComponentHolder get() {
        return application;
    }

    public static AppComponentHolder getInstance() {
        return application;
    }

    public static AppComponentHolder instance() {
        return application;
    }

    public static AppComponentHolder getApp() {
        return application;
    }

    public static AppComponentHolder getApplication() {
        return application;
    }

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    private final ActivityTracker activityTracker = new ActivityTracker();

    /**
     * The activity last created, started or resumed, or null.
     */
    public Activity getCurrentActivity() {
        WeakReference<Activity> current = activityTracker.getCurrentActivity();
        return current == null ? null : current.get();
    }

    @Override
    public void onCreate() {
        application = this;
        mApplication = this;
        context = this;
        registerActivityLifecycleCallbacks(activityTracker);
        super.onCreate();
    }

    /**
     * Builds the app component on first use; the same one is returned afterwards.
     */
    public synchronized DaggerAppComponent.AppComponentImpl getAppComponent() {
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder().application(this).build();
        }
        return appComponent;
    }

    /** Drops the app component; the next use builds it again for the newly chosen country. */
    public synchronized void resetComponents() {
        appComponent = null;
    }

    public static DaggerAppComponent.AppComponentImpl getComponent() {
        return application.getAppComponent();
    }

    public static DaggerAppComponent.AppComponentImpl component() {
        return application.getAppComponent();
    }

    public BaseSharedPreferences getBaseSharedPreferences() {
        return sharedPreferences;
    }

    public BaseSharedPreferences getPreferences() {
        return sharedPreferences;
    }

    public BaseSharedPreferences preferences() {
        return sharedPreferences;
    }

    public BaseSharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    /**
     * The same stored settings under the names callers use for the user's session, language,
     * store and payment choices.
     */
    public BaseSharedPreferences getUserPreferences() {
        return sharedPreferences;
    }

    public BaseSharedPreferences getSettingsDataSource() {
        return sharedPreferences;
    }

    /** The signed-in session's values (the user id the More menu reads). */
    public BaseSharedPreferences getSessionComponent() {
        return sharedPreferences;
    }

    public BaseSharedPreferences getUserSession() {
        return sharedPreferences;
    }

    public BaseSharedPreferences getSession() {
        return sharedPreferences;
    }

    public BaseSharedPreferences getUserManager() {
        return sharedPreferences;
    }

    public BaseSharedPreferences getLanguageManager() {
        return sharedPreferences;
    }

    public BaseSharedPreferences getLocalization() {
        return sharedPreferences;
    }

    public BaseSharedPreferences getUserSettings() {
        return sharedPreferences;
    }

    public BaseSharedPreferences getSettings() {
        return sharedPreferences;
    }

    public BaseSharedPreferences getConfig() {
        return sharedPreferences;
    }

    public BaseSharedPreferences configuration() {
        return sharedPreferences;
    }

    public BaseSharedPreferences getAppPreferences() {
        return sharedPreferences;
    }

    public BaseSharedPreferences getStorage() {
        return sharedPreferences;
    }
}
