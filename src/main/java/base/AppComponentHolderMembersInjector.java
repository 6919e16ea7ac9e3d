/*
 * Fills an AppComponentHolder's injected fields from two providers kept since construction. The
 * constructor and create only store the providers, and nothing is fetched until injectMembers
 * runs. injectMembers then pulls one value from each provider and passes it to a static setter.
 * Those setters take ready values, so other injection code can set a field without an instance of
 * this class.
 */
package base;

import app.base.AppComponentHolder;
import app.injection4.ApplicationMembersInjector;
import app.network2.TokenRefreshInterceptor;

import com.cysanex.base.utils.BaseSharedPreferences;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of AppComponentHolder, after the Android injector it inherits from
 * BaseInjectingApplication.
 */
public final class AppComponentHolderMembersInjector implements MembersInjector<AppComponentHolder> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<BaseSharedPreferences> sharedPreferencesProvider;

    public AppComponentHolderMembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<BaseSharedPreferences> sharedPreferencesProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static MembersInjector<AppComponentHolder> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<BaseSharedPreferences> sharedPreferencesProvider) {
        return new AppComponentHolderMembersInjector(androidInjectorProvider, sharedPreferencesProvider);
    }

    @Override
    public void injectMembers(AppComponentHolder instance) {
        // The inherited field is set before the holder's own, which is the superclass-first order
        // Dagger keeps for member injection. get() runs on every call, so each injection receives
        // whatever the provider yields at that moment.
        ApplicationMembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectSharedPreferences(instance, sharedPreferencesProvider.get());
    }

    public static void injectSharedPreferences(
            AppComponentHolder instance, BaseSharedPreferences sharedPreferences) {
        // This writes the field directly from package base into a class of package app.base, so
        // the field must be public.
        instance.sharedPreferences = sharedPreferences;
    }

    public static void injectTokenRefresh(
            AppComponentHolder instance, TokenRefreshInterceptor tokenRefresh) {
        instance.tokenRefresh = tokenRefresh;
    }
}
