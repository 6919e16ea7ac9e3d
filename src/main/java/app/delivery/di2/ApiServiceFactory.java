package app.delivery.di2;

import app.remote.api.RetrofitService;

import retrofit2.Retrofit;

import zn0.d_2;
import zn0.g_2;

public final class ApiServiceFactory implements d_2<RetrofitService> {
    /**
     * Static entry point; delegates to the module and passes the result through g_2.f.
     */
    public static RetrofitService provideApiService(NetworkModule module, Retrofit retrofit) {
        return g_2.f(module.provideApiService(retrofit));
    }
}
