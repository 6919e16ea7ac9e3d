/*
 * Supplies an MPGSApi. get() takes a Retrofit from the provider at call time and passes it, with
 * the stored module, to provideMpgsApi, which has the module build the API.
 */
package app.injection.modules;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.jalladex.carrefouruae.api.mpgs.MPGSApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MpgsApiFactory implements Factory<MPGSApi> {
    private final MpgsModule module;

    private final Provider<Retrofit> retrofitProvider;

    public MpgsApiFactory(MpgsModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public MPGSApi get() {
        return provideMpgsApi(module, retrofitProvider.get());
    }

    /**
     * This hands the module's MPGSApi to Preconditions.checkNotNullFromProvides and returns that call's result.
     */
    public static MPGSApi provideMpgsApi(MpgsModule instance, Retrofit retrofit) {
        // A NullPointerException from this check means the module returned null; otherwise callers
        // always get a non-null API.
        return Preconditions.checkNotNullFromProvides(instance.provideMpgsApi(retrofit));
    }
}
