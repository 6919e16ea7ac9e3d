/*
 * Supplies one Retrofit by resolving an OkHttpClient, a RxJava3CallAdapterFactory and a
 * GsonConverterFactory from providers and passing them to NetworkModule.createRetrofitC, which
 * sets that method's own Endpoints base URL. HttpClientFactory and NetworkClientFactory both
 * produce OkHttpClient, so the Provider wired in decides which interceptors and cache these calls
 * get. Each get() builds a new Retrofit.
 */
package app.di5;

import javax.inject.Provider;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitCFactory implements dagger.internal.Factory<Retrofit> {

    private final NetworkModule module;
    private final Provider<okhttp3.OkHttpClient> clientProvider;
    private final Provider<RxJava3CallAdapterFactory> callAdapterProvider;
    private final Provider<GsonConverterFactory> converterProvider;

    public RetrofitCFactory(NetworkModule module, Provider<okhttp3.OkHttpClient> clientProvider, Provider<RxJava3CallAdapterFactory> callAdapterProvider, Provider<GsonConverterFactory> converterProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.callAdapterProvider = callAdapterProvider;
        this.converterProvider = converterProvider;
    }

    public static RetrofitCFactory create(NetworkModule module, Provider<okhttp3.OkHttpClient> clientProvider, Provider<RxJava3CallAdapterFactory> callAdapterProvider, Provider<GsonConverterFactory> converterProvider) {
        return new RetrofitCFactory(module, clientProvider, callAdapterProvider, converterProvider);
    }

    public static Retrofit provideRetrofitC(NetworkModule module, okhttp3.OkHttpClient client, RxJava3CallAdapterFactory callAdapter, GsonConverterFactory converter) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createRetrofitC(client, callAdapter, converter));
    }

    @Override
    public Retrofit get() {

        // Java resolves the client first and the converter last. If any provider throws, the later
        // ones are not called.
        return provideRetrofitC(module, clientProvider.get(), callAdapterProvider.get(), converterProvider.get());
    }
}
