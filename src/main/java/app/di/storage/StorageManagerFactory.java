/*
 * Dagger factory that builds CardsRepositoryImpl directly with its constructor rather than through
 * a module. It holds providers for two card services, shared preferences and the Application. Its
 * get() resolves them and hands the values to the static provideCardsRepository, which always
 * creates a new repository.
 */
package app.di.storage;

import android.app.Application;

import com.cysanex.base.utils.BaseSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageManagerFactory implements Factory<CardsRepositoryImpl> {
    private final Provider<CardsServiceBase> cardsServiceBaseProvider;
    private final Provider<CardsServiceQtrV3> cardsServiceQtrV3Provider;
    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;
    private final Provider<Application> applicationProvider;

    public StorageManagerFactory(
    Provider<CardsServiceBase> cardsServiceBaseProvider,
    Provider<CardsServiceQtrV3> cardsServiceQtrV3Provider,
    Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
    Provider<Application> applicationProvider
    ) {
        this.cardsServiceBaseProvider = cardsServiceBaseProvider;
        this.cardsServiceQtrV3Provider = cardsServiceQtrV3Provider;
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Only stores the providers; none is resolved until get() is called.
     */
    public static StorageManagerFactory create(
    Provider<CardsServiceBase> cardsServiceBaseProvider,
    Provider<CardsServiceQtrV3> cardsServiceQtrV3Provider,
    Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
    Provider<Application> applicationProvider
    ) { return new StorageManagerFactory(cardsServiceBaseProvider, cardsServiceQtrV3Provider, baseSharedPreferencesProvider, applicationProvider); }

    /**
     * No null check is applied here, unlike the module-backed factories, so the constructor
     * receives whatever values are passed, null included.
     */
    public static CardsRepositoryImpl provideCardsRepository(
    CardsServiceBase cardsServiceBase,
    CardsServiceQtrV3 cardsServiceQtrV3,
    BaseSharedPreferences sharedPreferences,
    Application application
    ) {
        // Each call yields a separate instance, so any sharing of the repository has to come from
        // scoping outside this class.
        return new CardsRepositoryImpl(cardsServiceBase, cardsServiceQtrV3, sharedPreferences, application);
    }

    @Override
    public CardsRepositoryImpl get() {
        // Providers are resolved left to right in constructor-parameter order: cards service,
        // Qatar V3 cards service, shared preferences, application.
        return provideCardsRepository(cardsServiceBaseProvider.get(), cardsServiceQtrV3Provider.get(), baseSharedPreferencesProvider.get(), applicationProvider.get());
    }
}
