package app.injection.modules;

import com.jalladex.carrefouruae.api.mpgs.MPGSApi;

import retrofit2.Retrofit;

public final class MpgsApiFactory implements zn0.d_2<MPGSApi> {
    /**
     * This hands the module's MPGSApi to zn0.g_2.f and returns that call's result.
     */
    public static MPGSApi provideMpgsApi(MpgsModule instance, Retrofit retrofit) {
        return zn0.g_2.f(instance.provideMpgsApi(retrofit));
    }
}
