/*
 * Dagger factory for the payment service. Each get takes a Retrofit from the provider and hands
 * it, with the module, to provideService.
 */
package app.di.api;

import javax.inject.Provider;

import retrofit2.Retrofit;

import app.payment.data.PaymentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceFactory implements Factory<PaymentService> {
    private final MallServiceModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ApiServiceFactory(MallServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static ApiServiceFactory create(MallServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiServiceFactory(module, retrofitProvider);
    }

    /**
     * Static form taking a resolved Retrofit; providePaymentService's result goes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static PaymentService provideService(MallServiceModule module, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.providePaymentService(retrofit));
    }

    @Override
    public PaymentService get() {
        // Nothing is kept between calls, so each get resolves Retrofit and calls the module again.
        return provideService(module, retrofitProvider.get());
    }
}
