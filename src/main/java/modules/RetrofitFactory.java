/*
 * Supplies the pay Retrofit to the injector. get() reads an OkHttpClient and a DataSourceProvider
 * from its providers and has DataModule.provideRetrofit build a client on the V1 endpoints whose
 * calls subscribe on the schedulers' io scheduler.
 */
package modules;

import com.cysanex.base.utils.DataSourceProvider;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitFactory implements dagger.internal.Factory<Retrofit> {
    private final DataModule module;
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<DataSourceProvider> schedulersProvider;

    public RetrofitFactory(DataModule module, Provider<OkHttpClient> clientProvider, Provider<DataSourceProvider> schedulersProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static Retrofit provideRetrofit(DataModule module, OkHttpClient client, DataSourceProvider schedulers) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRetrofit(client, schedulers));
    }

    public static RetrofitFactory create(DataModule module, Provider<OkHttpClient> clientProvider, Provider<DataSourceProvider> schedulersProvider) {
        return new RetrofitFactory(module, clientProvider, schedulersProvider);
    }

    @Override
    public Retrofit get() {
        // Because this class keeps no instance, a new Retrofit is built on each call. A null from
        // the module throws NullPointerException.
        return provideRetrofit(this.module, this.clientProvider.get(), this.schedulersProvider.get());
    }
}
