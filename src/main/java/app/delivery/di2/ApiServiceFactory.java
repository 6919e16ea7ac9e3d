package app.delivery.di2;

import app.remote.api.RetrofitService;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceFactory implements Factory<RetrofitService> {
    /**
     * Static entry point; delegates to the module and passes the result through Preconditions.f.
     */
    public static RetrofitService provideApiService(NetworkModule module, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.provideApiService(retrofit));
    }
}
