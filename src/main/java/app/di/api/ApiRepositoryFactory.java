/*
 * Dagger factory that supplies the payment V3 service. get takes a Retrofit from its provider on
 * each call and passes it, together with the module, to the static providePaymentV3Service.
 */
package app.di.api;

import javax.inject.Provider;

import retrofit2.Retrofit;

import app.payment.data.PaymentV3Service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiRepositoryFactory implements Factory<PaymentV3Service> {
    private final MallServiceModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ApiRepositoryFactory(MallServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Static creator; it only stores the module and the provider.
     */
    public static ApiRepositoryFactory create(MallServiceModule module,
                                              Provider<Retrofit> retrofitProvider) {
        return new ApiRepositoryFactory(module, retrofitProvider);
    }

    /**
     * Static form with a resolved Retrofit; providePaymentV3Service's result goes through
     * Preconditions.checkNotNullFromProvides before return.
     */
    public static PaymentV3Service providePaymentV3Service(MallServiceModule module, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.providePaymentV3Service(retrofit));
    }

    @Override
    public PaymentV3Service get() {
        // No instance is kept here, so every get asks the provider and the module again.
        return providePaymentV3Service(module, retrofitProvider.get());
    }
}
