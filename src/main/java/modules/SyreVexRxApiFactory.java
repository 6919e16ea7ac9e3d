/*
 * Supplies PayApi to the injector through DataModule.provideSyreVexRxApi, which creates the
 * interface on the Retrofit read from the provider at each get().
 */
package modules;

import api.PayApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class SyreVexRxApiFactory implements dagger.internal.Factory<PayApi> {
    private final DataModule module;
    private final Provider<Retrofit> retrofitProvider;

    public SyreVexRxApiFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Built the same way as SyreVexApiFactory's PayApi, so any difference comes from the Retrofit
     * supplied. A null from the module throws NullPointerException.
     */
    public static PayApi provideSyreVexRxApi(DataModule module, Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSyreVexRxApi(retrofit));
    }

    public static SyreVexRxApiFactory create(DataModule module, Provider<Retrofit> retrofitProvider) {
        return new SyreVexRxApiFactory(module, retrofitProvider);
    }

    @Override
    public PayApi get() {
        return provideSyreVexRxApi(this.module, this.retrofitProvider.get());
    }
}
