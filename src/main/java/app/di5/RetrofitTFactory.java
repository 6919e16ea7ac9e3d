/*
 * Supplies a Retrofit by resolving a client, an Rx call adapter and a Gson converter and passing
 * them to NetworkModule.createRetrofitT. That method uses Endpoints.V1_URL, the same setup as
 * createRetrofitRx and createRetrofitLocation. Each get() builds a new instance, and the wired-in
 * client provider decides interceptors and cache.
 */
package app.di5;

import javax.inject.Provider;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitTFactory implements dagger.internal.Factory<Retrofit> {

    private final NetworkModule module;
    private final Provider<okhttp3.OkHttpClient> clientProvider;
    private final Provider<RxJava3CallAdapterFactory> callAdapterProvider;
    private final Provider<GsonConverterFactory> converterProvider;

    public RetrofitTFactory(NetworkModule module, Provider<okhttp3.OkHttpClient> clientProvider, Provider<RxJava3CallAdapterFactory> callAdapterProvider, Provider<GsonConverterFactory> converterProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.callAdapterProvider = callAdapterProvider;
        this.converterProvider = converterProvider;
    }

    public static RetrofitTFactory create(NetworkModule module, Provider<okhttp3.OkHttpClient> clientProvider, Provider<RxJava3CallAdapterFactory> callAdapterProvider, Provider<GsonConverterFactory> converterProvider) {
        return new RetrofitTFactory(module, clientProvider, callAdapterProvider, converterProvider);
    }

    public static Retrofit provideRetrofitT(NetworkModule module, okhttp3.OkHttpClient client, RxJava3CallAdapterFactory callAdapter, GsonConverterFactory converter) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createRetrofitT(client, callAdapter, converter));
    }

    @Override
    public Retrofit get() {
        // The providers are resolved left to right. A null Retrofit from the module throws in
        // checkNotNullFromProvides.
        return provideRetrofitT(module, clientProvider.get(), callAdapterProvider.get(), converterProvider.get());
    }
}
