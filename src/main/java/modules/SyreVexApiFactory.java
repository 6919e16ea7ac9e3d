/*
 * Supplies PayApi to the injector. get() reads a Retrofit from its provider and has
 * DataModule.provideSyreVexApi create the interface on it.
 */
package modules;

import api.PayApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class SyreVexApiFactory implements dagger.internal.Factory<PayApi> {
    private final DataModule module;
    private final Provider<Retrofit> retrofitProvider;

    public SyreVexApiFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Builds PayApi the same way as SyreVexRxApiFactory: both call retrofit.create(PayApi.class).
     * A null result throws NullPointerException.
     */
    public static PayApi provideSyreVexApi(DataModule module, Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSyreVexApi(retrofit));
    }

    public static SyreVexApiFactory create(DataModule module, Provider<Retrofit> retrofitProvider) {
        return new SyreVexApiFactory(module, retrofitProvider);
    }

    @Override
    public PayApi get() {
        return provideSyreVexApi(this.module, this.retrofitProvider.get());
    }
}
