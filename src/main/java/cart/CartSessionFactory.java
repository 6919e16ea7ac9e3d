/*
 * Connects NetworkModule's confirmation view-model method to four providers. The constructor and
 * create only store the module and the providers. get() fetches the application, the
 * DataSourceProvider, the shared preferences and the receipt API, then calls the static
 * provideCartSession. Nothing is cached, so every get() goes back to the module, which alone
 * decides whether the result is shared.
 */
package cart;

import android.app.Application;
import app.di8.NetworkModule;
import app.fendemex.api.PaymentReceiptApi;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import instore.payment.FendeMexConfirmationViewModel;
import javax.inject.Provider;

/**
 * A new FendeMexConfirmationViewModel from NetworkModule.provideFendeMexConfirmationViewModel on
 * every get().
 */
public final class CartSessionFactory implements Factory<FendeMexConfirmationViewModel> {
    private final NetworkModule module;

    private final Provider<Application> applicationProvider;

    private final Provider<DataSourceProvider> schedulerProviderProvider;

    /**
     * The shared preferences are the only dependency this view model takes beyond those of
     * CartRepositoryFactory's receipt view model.
     */
    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider<PaymentReceiptApi> apiProvider;

    public CartSessionFactory(NetworkModule module, Provider<Application> applicationProvider, Provider<DataSourceProvider> schedulerProviderProvider, Provider<BaseSharedPreferences> baseSharedPreferencesProvider, Provider<PaymentReceiptApi> apiProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.apiProvider = apiProvider;
    }

    public static CartSessionFactory create(NetworkModule module, Provider<Application> applicationProvider, Provider<DataSourceProvider> schedulerProviderProvider, Provider<BaseSharedPreferences> baseSharedPreferencesProvider, Provider<PaymentReceiptApi> apiProvider) {
        return new CartSessionFactory(module, applicationProvider, schedulerProviderProvider, baseSharedPreferencesProvider, apiProvider);
    }

    public static FendeMexConfirmationViewModel provideCartSession(NetworkModule module, Application application, DataSourceProvider schedulerProvider, BaseSharedPreferences baseSharedPreferences, PaymentReceiptApi api) {
        // This static method's name differs from the module method it calls. The check throws a
        // NullPointerException on a null result.
        return Preconditions.checkNotNullFromProvides(module.provideFendeMexConfirmationViewModel(application, schedulerProvider, baseSharedPreferences, api));
    }

    @Override
    public FendeMexConfirmationViewModel get() {
        // The arguments keep the module method's order: application, DataSourceProvider,
        // preferences, API.
        return provideCartSession(module, applicationProvider.get(), schedulerProviderProvider.get(), baseSharedPreferencesProvider.get(), apiProvider.get());
    }
}
