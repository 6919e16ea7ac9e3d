/*
 * Supplies a Retrofit by resolving a client, an Rx call adapter and a Gson converter and passing
 * them to NetworkModule. Nothing is cached, so each get() yields a separate Retrofit built on
 * freshly resolved dependencies. The interceptors and cache come from whichever OkHttpClient
 * provider is wired in.
 */
package app.di5;

import javax.inject.Provider;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitSFactory implements dagger.internal.Factory<Retrofit> {
    private final NetworkModule module;
    private final Provider<okhttp3.OkHttpClient> clientProvider;
    private final Provider<RxJava3CallAdapterFactory> callAdapterProvider;
    private final Provider<GsonConverterFactory> converterProvider;

    public RetrofitSFactory(NetworkModule module, Provider<okhttp3.OkHttpClient> clientProvider, Provider<RxJava3CallAdapterFactory> callAdapterProvider, Provider<GsonConverterFactory> converterProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.callAdapterProvider = callAdapterProvider;
        this.converterProvider = converterProvider;
    }

    public static RetrofitSFactory create(NetworkModule module, Provider<okhttp3.OkHttpClient> clientProvider, Provider<RxJava3CallAdapterFactory> callAdapterProvider, Provider<GsonConverterFactory> converterProvider) {
        return new RetrofitSFactory(module, clientProvider, callAdapterProvider, converterProvider);
    }

    public static Retrofit provideRetrofitS(NetworkModule module, okhttp3.OkHttpClient client, RxJava3CallAdapterFactory callAdapter, GsonConverterFactory converter) {
        // This calls createRetrofitL, not a method named for S, so edits to NetworkModule's L
        // builder change what this factory returns. A null result throws a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createRetrofitL(client, callAdapter, converter));
    }

    @Override
    public Retrofit get() {
        return provideRetrofitS(this.module, this.clientProvider.get(), this.callAdapterProvider.get(), this.converterProvider.get());
    }
}
