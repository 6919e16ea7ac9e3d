package app.injection.modules;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.jalladex.carrefouruae.api.mpgs.MPGSApi;

import retrofit2.Retrofit;

public final class MpgsApiFactory implements Factory<MPGSApi> {
    /**
     * This hands the module's MPGSApi to Preconditions.checkNotNullFromProvides and returns that call's result.
     */
    public static MPGSApi provideMpgsApi(MpgsModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideMpgsApi(retrofit));
    }
}
