/*
 * get() takes a Retrofit from retrofitProvider on each call and passes it to the static
 * provideRetrofitApi, which delegates to RetrofitServiceModule.provideRelevanceReportingService.
 * The static method can also be called directly by code that already holds a Retrofit.
 */
package app.di3;

import app.api.RelevanceReportingApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for RelevanceReportingApi, built by RetrofitServiceModule from the Retrofit held in
 * retrofitProvider.
 */
public final class RetrofitApiFactory implements Factory<RelevanceReportingApi> {
    private final RetrofitServiceModule module;

    private final Provider<Retrofit> retrofitProvider;

    public RetrofitApiFactory(RetrofitServiceModule module, Provider<Retrofit> retrofitProvider
                              ) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public RelevanceReportingApi get() {
        return provideRetrofitApi(module,retrofitProvider.get());
    }

    public static RelevanceReportingApi provideRetrofitApi(RetrofitServiceModule module,
                                                           Retrofit retrofit
                                                           ) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // get() never yields null.
        return Preconditions.checkNotNullFromProvides(module.provideRelevanceReportingService(retrofit));
    }
}
