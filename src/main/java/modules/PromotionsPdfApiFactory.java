/*
 * Supplies PromotionsPdfApi to the injector. get() reads a Retrofit from its provider and has
 * DataModule create the interface from it, so the API uses whatever base URL and adapters that
 * Retrofit was built with.
 */
package modules;

import api.PromotionsPdfApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class PromotionsPdfApiFactory implements dagger.internal.Factory<PromotionsPdfApi> {
    private final DataModule module;
    private final Provider<Retrofit> retrofitProvider;

    public PromotionsPdfApiFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * A null from the module throws NullPointerException.
     */
    public static PromotionsPdfApi providePromotionsPdfApi(DataModule module, Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePromotionsPdfApi(retrofit));
    }

    public static PromotionsPdfApiFactory create(DataModule module, Provider<Retrofit> retrofitProvider) {
        return new PromotionsPdfApiFactory(module, retrofitProvider);
    }

    @Override
    public PromotionsPdfApi get() {
        return providePromotionsPdfApi(this.module, this.retrofitProvider.get());
    }
}
