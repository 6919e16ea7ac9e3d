/*
 * Produces a CashbackApi from a Retrofit. get() fetches the Retrofit from its provider at call
 * time and passes it, with the stored module, to the static provideCheckoutApi, which asks the
 * module to create the API.
 */
package app.injection.modules;

import app.remote.api.CashbackApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CheckoutApiFactory implements zn0.d_2<CashbackApi> {
    private final CheckoutModule checkoutModule;
    private final Provider<Retrofit> retrofitProvider;

    public CheckoutApiFactory(CheckoutModule checkoutModule, Provider<Retrofit> retrofitProvider) {
        this.checkoutModule = checkoutModule;
        this.retrofitProvider = retrofitProvider;
    }

    public static CheckoutApiFactory create(CheckoutModule checkoutModule, Provider<Retrofit> retrofitProvider) {
        return new CheckoutApiFactory(checkoutModule, retrofitProvider);
    }

    public static CashbackApi provideCheckoutApi(CheckoutModule instance, Retrofit retrofit) {
        // The module's result goes through zn0.g_2.f, and whatever that call returns is handed
        // back.
        return zn0.g_2.f(instance.provideCheckoutApi(retrofit));
    }

    @Override
    public CashbackApi get() {
        return provideCheckoutApi(checkoutModule, retrofitProvider.get());
    }
}
