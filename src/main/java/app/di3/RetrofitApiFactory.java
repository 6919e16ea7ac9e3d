package app.di3;

import app.api.RelevanceReportingApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for RelevanceReportingApi, built by RetrofitServiceModule from the Retrofit held in
 * adsApiProvider.
 */
public final class RetrofitApiFactory implements Factory<RelevanceReportingApi> {
    private final RetrofitServiceModule module;

    private final Provider<Retrofit> adsApiProvider;

    public RetrofitApiFactory(RetrofitServiceModule module, Provider<Retrofit> adsApiProvider
                              ) {
        this.module = module;
        this.adsApiProvider = adsApiProvider;
    }

    /**
     * adsApiProvider is resolved on each get().
     */
    @Override
    public RelevanceReportingApi get() {
        return provideRetrofitApi(module,adsApiProvider.get());
    }

    /**
     * A null result from the module throws NullPointerException.
     */
    public static RelevanceReportingApi provideRetrofitApi(RetrofitServiceModule module,
                                                           Retrofit adsApi
                                                           ) {
        return Preconditions.checkNotNullFromProvides(module.provideRelevanceReportingService(adsApi));
    }
}
