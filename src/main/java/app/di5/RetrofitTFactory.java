package app.di5;

import javax.inject.Provider;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Supplies the Retrofit from createRetrofitT: Endpoints.V1_URL with the injected Rx adapter and
 * Gson converter. These are the same settings as createRetrofitRx and createRetrofitLocation.
 */
public final class RetrofitTFactory implements zn0.d_2<Retrofit> {

    private final NetworkModule module;
    private final Provider<gs0.n_2> clientProvider;
    private final Provider<RxJava3CallAdapterFactory> callAdapterProvider;
    private final Provider<GsonConverterFactory> converterProvider;

    public RetrofitTFactory(NetworkModule module, Provider<gs0.n_2> clientProvider, Provider<RxJava3CallAdapterFactory> callAdapterProvider, Provider<GsonConverterFactory> converterProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.callAdapterProvider = callAdapterProvider;
        this.converterProvider = converterProvider;
    }

    public static RetrofitTFactory create(NetworkModule module, Provider<gs0.n_2> clientProvider, Provider<RxJava3CallAdapterFactory> callAdapterProvider, Provider<GsonConverterFactory> converterProvider) {
        return new RetrofitTFactory(module, clientProvider, callAdapterProvider, converterProvider);
    }

    public static Retrofit provideRetrofitT(NetworkModule module, gs0.n_2 client, RxJava3CallAdapterFactory callAdapter, GsonConverterFactory converter) {
        return zn0.g_2.f(module.createRetrofitT(client, callAdapter, converter));
    }

    @Override
    public Retrofit get() {
        // Every call builds a new Retrofit from a freshly fetched client, adapter and converter.
        return provideRetrofitT(module, clientProvider.get(), callAdapterProvider.get(), converterProvider.get());
    }
}
