/*
 * Dagger factory for MpesaPaymentApi. get takes a Retrofit from the provider and passes it, with
 * the payment module, to provideService, which calls providePaymentWalletService and rejects a
 * null result.
 */
package app.di.network;

import javax.inject.Provider;

import retrofit2.Retrofit;

import paymentapi.MpesaPaymentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitServiceFactory implements Factory<MpesaPaymentApi> {
    private final PaymentModule module;

    private final Provider<Retrofit> retrofitProvider;

    public RetrofitServiceFactory(PaymentModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static RetrofitServiceFactory create(PaymentModule module, Provider<Retrofit> retrofitProvider) {
        return new RetrofitServiceFactory(module, retrofitProvider);
    }

    /**
     * Static form taking an already resolved Retrofit; the module's service is passed through
     * Preconditions.f before being returned.
     */
    public static MpesaPaymentApi provideService(PaymentModule module, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.providePaymentWalletService(retrofit));
    }

    @Override
    public MpesaPaymentApi get() {
        // Nothing is kept between calls, so each call resolves Retrofit and asks the module again.
        return provideService(module, retrofitProvider.get());
    }
}
