/*
 * Connects CartModule's view-model method to three providers. The constructor and create only
 * store them. get() fetches the application, the DataSourceProvider and the receipt API, in that
 * order, and calls the static provideStoreReceiptViewModel. That static method can also be called
 * directly with ready values, bypassing the providers.
 */
package cart;

import android.app.Application;
import app.di8.CartModule;
import app.fendemex.api.PaymentReceiptApi;
import com.cysanex.base.utils.DataSourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import instore.payment.StoreReceiptViewModel;
import javax.inject.Provider;

/**
 * A new StoreReceiptViewModel from CartModule.provideStoreReceiptViewModel on every get().
 */
public final class CartRepositoryFactory implements Factory<StoreReceiptViewModel> {
    private final CartModule module;

    private final Provider<Application> applicationProvider;

    private final Provider<DataSourceProvider> schedulerProviderProvider;

    private final Provider<PaymentReceiptApi> apiProvider;

    public CartRepositoryFactory(CartModule module, Provider<Application> applicationProvider, Provider<DataSourceProvider> schedulerProviderProvider, Provider<PaymentReceiptApi> apiProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.apiProvider = apiProvider;
    }

    public static CartRepositoryFactory create(CartModule module, Provider<Application> applicationProvider, Provider<DataSourceProvider> schedulerProviderProvider, Provider<PaymentReceiptApi> apiProvider) {
        return new CartRepositoryFactory(module, applicationProvider, schedulerProviderProvider, apiProvider);
    }

    public static StoreReceiptViewModel provideStoreReceiptViewModel(CartModule module, Application application, DataSourceProvider schedulerProvider, PaymentReceiptApi api) {
        // Throws a NullPointerException if the module method returns null.
        return Preconditions.checkNotNullFromProvides(module.provideStoreReceiptViewModel(application, schedulerProvider, api));
    }

    @Override
    public StoreReceiptViewModel get() {
        // Each call fetches fresh provider values and asks the module again, since nothing is
        // cached here.
        return provideStoreReceiptViewModel(module, applicationProvider.get(), schedulerProviderProvider.get(), apiProvider.get());
    }
}
