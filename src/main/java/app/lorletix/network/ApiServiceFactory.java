/*
 * Supplies CartSummaryService to Dagger by having module build the API from a Retrofit instance.
 * The instance is taken from the provider on each get, and nothing is cached here, so each get
 * calls createApi again.
 */
package app.lorletix.network;

import cart.summary.CartSummaryService;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceFactory implements Factory<CartSummaryService> {
    private final ServiceFactory module;
    private final Provider<Retrofit> retrofitProvider;

    public ApiServiceFactory(ServiceFactory module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public CartSummaryService get() {
        return provideService(module, retrofitProvider.get());
    }

    public static ApiServiceFactory create(ServiceFactory module, Provider<Retrofit> retrofitProvider) {
        return new ApiServiceFactory(module, retrofitProvider);
    }

    public static CartSummaryService provideService(ServiceFactory module, Retrofit retrofit) {
        // checkNotNullFromProvides throws NullPointerException when createApi returns null, so a
        // null service never reaches an injection site.
        return Preconditions.checkNotNullFromProvides(module.createApi(retrofit));
    }
}
