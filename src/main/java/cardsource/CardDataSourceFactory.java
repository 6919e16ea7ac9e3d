/*
 * The module here is a RetrofitServiceFactory. get() takes a Retrofit from its provider and passes
 * it, with the module, to the static provideCardDataSource, which calls createService.
 */
package cardsource;

import app.network.service.RetrofitServiceFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import payment.PaymentService;
import retrofit2.Retrofit;

/**
 * The payment service from RetrofitServiceFactory.createService.
 */
public final class CardDataSourceFactory implements Factory<PaymentService> {
    private final RetrofitServiceFactory module;

    private final Provider<Retrofit> retrofitProvider;

    public CardDataSourceFactory(RetrofitServiceFactory module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static CardDataSourceFactory create(RetrofitServiceFactory module, Provider<Retrofit> retrofitProvider) {
        return new CardDataSourceFactory(module, retrofitProvider);
    }

    public static PaymentService provideCardDataSource(RetrofitServiceFactory module, Retrofit retrofit) {
        // If createService returns null, this throws a NullPointerException, so get() never
        // returns null.
        return Preconditions.checkNotNullFromProvides(module.createService(retrofit));
    }

    @Override
    public PaymentService get() {
        return provideCardDataSource(module, retrofitProvider.get());
    }
}
