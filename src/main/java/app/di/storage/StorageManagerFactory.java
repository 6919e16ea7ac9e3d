package app.di.storage;

import android.app.Application;

import com.cysanex.base.utils.BaseSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CardsRepositoryImpl through its constructor directly, with no module method in between.
 */
public final class StorageManagerFactory implements Factory<CardsRepositoryImpl> {
    private final Provider<CardsServiceBase> cardsServiceBaseProvider;
    private final Provider<CardsServiceQtrV3> cardsServiceQtrV3Provider;
    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;
    private final Provider<Application> applicationProvider;

    public StorageManagerFactory(
    Provider<CardsServiceBase> c,
    Provider<CardsServiceQtrV3> d,
    Provider<BaseSharedPreferences> cfg,
    Provider<Application> app
    ) {
        cardsServiceBaseProvider = c;
        cardsServiceQtrV3Provider = d;
        baseSharedPreferencesProvider = cfg;
        applicationProvider = app;
    }

    public static StorageManagerFactory create(
    Provider<CardsServiceBase> c,
    Provider<CardsServiceQtrV3> d,
    Provider<BaseSharedPreferences> cfg,
    Provider<Application> app
    ) { return new StorageManagerFactory(c, d, cfg, app); }

    public static CardsRepositoryImpl provideStorage(
    CardsServiceBase service1,
    CardsServiceQtrV3 service2,
    BaseSharedPreferences sharedPreferences,
    Application application
    ) {
        // Every call creates a new CardsRepositoryImpl, and nothing here caches it.
        return new CardsRepositoryImpl(service1, service2, sharedPreferences, application);
    }

    @Override
    public CardsRepositoryImpl get() {
        // Providers are resolved left to right in constructor-parameter order: cards service,
        // Qatar V3 cards service, shared preferences, application.
        return provideStorage(cardsServiceBaseProvider.get(), cardsServiceQtrV3Provider.get(), baseSharedPreferencesProvider.get(), applicationProvider.get());
    }
}
