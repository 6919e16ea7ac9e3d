/*
 * get() takes a Retrofit from its provider and passes it, with the stored BrandModule, to the
 * static provideBusKeyApi, which delegates to the module.
 */
package brand;

import app.fendemex.api.BusKeyApi;
import app.injection2.BrandModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * The bus key API from BrandModule.provideBusKeyApi.
 */
public final class BrandServiceFactory implements Factory<BusKeyApi> {
    private final BrandModule module;

    private final Provider<Retrofit> retrofitProvider;

    public BrandServiceFactory(BrandModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static BrandServiceFactory create(BrandModule module, Provider<Retrofit> retrofitProvider) {
        return new BrandServiceFactory(module, retrofitProvider);
    }

    public static BusKeyApi provideBusKeyApi(BrandModule module, Retrofit retrofit) {
        // If the module yields null, this throws a NullPointerException instead of returning null.
        return Preconditions.checkNotNullFromProvides(module.provideBusKeyApi(retrofit));
    }

    @Override
    public BusKeyApi get() {
        return provideBusKeyApi(module, retrofitProvider.get());
    }
}
