/*
 * get() takes a Retrofit from its provider and hands it, with the stored NetworkModule, to the
 * static provideCartApi, which delegates to provideApi.
 */
package cart;

import app.di8.NetworkModule;
import app.fendemex.api.PaymentReceiptApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * The payment receipt API from the scan-and-go NetworkModule.provideApi.
 */
public final class CartApiFactory implements Factory<PaymentReceiptApi> {
    private final NetworkModule module;

    private final Provider<Retrofit> retrofitProvider;

    public CartApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static CartApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new CartApiFactory(module, retrofitProvider);
    }

    public static PaymentReceiptApi provideCartApi(NetworkModule module, Retrofit retrofit) {
        // A null from provideApi makes this throw a NullPointerException rather than reach callers
        // of get().
        return Preconditions.checkNotNullFromProvides(module.provideApi(retrofit));
    }

    @Override
    public PaymentReceiptApi get() {
        return provideCartApi(module, retrofitProvider.get());
    }
}
