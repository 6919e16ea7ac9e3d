/*
 * Builds the networking objects that the factories in this package hand out: OkHttpClient
 * variants, the header and URL-decode interceptors, the Gson converter, the RxJava3 call adapter
 * and a set of Retrofit instances. The class has no fields, and every method builds new objects on
 * each call. Each client starts from HttpClientConfigurer.configure on a fresh builder, then sets
 * its timeouts, optional cache and interceptors. Each Retrofit combines a caller-given client with
 * a base URL and converter or adapter factories. createClient and createClientWithInterceptors
 * read their cache through the static AppComponentHolder.component(), so they depend on that
 * component being reachable when they run.
 */
package app.di5;

import android.app.Application;

import f80.Endpoints;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;
import com.cysanex.base.utils.HttpClientConfigurer;

import okhttp3.OkHttpClient;

import app.base.AppComponentHolder;

import app.network2.ApiRequestInterceptor;
import app.network2.HeaderInterceptor;
import app.network2.UrlDecodeInterceptor;

import java.util.concurrent.TimeUnit;

import app.analytics.CustomKeyLogger;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class NetworkModule {
    /**
     * HttpClientFactory calls this method. It is the header-only client, with a cache.
     */
    public OkHttpClient createClient(HeaderInterceptor headerInterceptor) {
        // The timeouts (30 s read, 30 s write, 15 s connect) are applied after configure, so they
        // win over any it set. The cache is looked up from the app component each time a client is
        // built.
        return HttpClientConfigurer.configure(new OkHttpClient.Builder())

            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(15, TimeUnit.SECONDS)

            .cache(AppComponentHolder.component().getCache())
            .addInterceptor(headerInterceptor)
            .build();
    }

    public GsonConverterFactory createGsonConverterFactory() {
        return GsonConverterFactory.create();
    }

    /**
     * create() gives an adapter that runs calls synchronously on the subscribing thread. The
     * adapter in createRetrofitScheduled instead subscribes on a given scheduler.
     */
    public RxJava3CallAdapterFactory createRxCallAdapterFactory() {
        return RxJava3CallAdapterFactory.create();
    }

    /**
     * DataSourceFactory calls this. A new interceptor is made on every call, although all of them
     * may share the same preferences and logger objects.
     */
    public HeaderInterceptor createHeaderInterceptor(Application application,
                                              BaseSharedPreferences keyValue,
                                              CustomKeyLogger customKeyLogger) {
        return new HeaderInterceptor(application, keyValue, customKeyLogger);
    }

    /**
     * Takes the same inputs as createHeaderInterceptor but yields an ApiRequestInterceptor.
     */
    public ApiRequestInterceptor createApiRequestInterceptor(Application application,
                                                    BaseSharedPreferences keyValue,
                                                    CustomKeyLogger customKeyLogger) {
        return new ApiRequestInterceptor(application, keyValue, customKeyLogger);
    }

    /**
     * Takes no inputs, so every instance is built the same way.
     */
    public UrlDecodeInterceptor createUrlDecodeInterceptor() {
        return new UrlDecodeInterceptor();
    }

    /**
     * Despite its name, this client sets no cache. It differs from createClient by a 90-second
     * read timeout and by having no cache, with the same 30-second write and 15-second connect
     * timeouts.
     */
    public OkHttpClient createCachedClient(HeaderInterceptor headerInterceptor) {
        return HttpClientConfigurer.configure(new OkHttpClient.Builder())

                .readTimeout(90, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(headerInterceptor)
                .build();
    }

    /**
     * Same timeouts as createClient but with no cache and no interceptors, so requests carry only
     * what HttpClientConfigurer.configure adds.
     */
    public OkHttpClient createDefaultClient() {
        return HttpClientConfigurer.configure(new OkHttpClient.Builder())

                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS)

                .build();
    }

    /**
     * Uses Endpoints.V1_URL with Gson only. With no call adapter added, service methods are
     * limited to Retrofit's built-in return types such as Call, not RxJava types.
     */
    public Retrofit createRetrofitDefault(OkHttpClient client,
                                          GsonConverterFactory converterFactory) {
        return new Retrofit.Builder()
                .baseUrl(Endpoints.V1_URL)
                .client(client)
                .addConverterFactory(converterFactory)
                .build();
    }

    /**
     * Same as createRetrofitDefault, but on Endpoints.V2_URL.
     */
    public Retrofit createRetrofitAlt(OkHttpClient client,
                                      GsonConverterFactory converterFactory) {
        return new Retrofit.Builder()
                .baseUrl(Endpoints.V2_URL)
                .client(client)
                .addConverterFactory(converterFactory)
                .build();
    }

    /**
     * The RxJava3 adapter lets service methods on V1_URL return RxJava types. In Retrofit.Builder
     * the order of client and adapter calls does not matter; only the order among converters and
     * among adapters does.
     */
    public Retrofit createRetrofitRx(OkHttpClient client,
                                     RxJava3CallAdapterFactory callAdapterFactory,
                                     GsonConverterFactory converterFactory) {
        return new Retrofit.Builder()
                .baseUrl(Endpoints.V1_URL)
                .addCallAdapterFactory(callAdapterFactory)
                .client(client)
                .addConverterFactory(converterFactory)
                .build();
    }

    /**
     * The Rx counterpart of createRetrofitAlt, on Endpoints.V2_URL.
     */
    public Retrofit createRetrofitRxAlt(OkHttpClient client,
                                        RxJava3CallAdapterFactory callAdapterFactory,
                                        GsonConverterFactory converterFactory) {
        return new Retrofit.Builder()
                .baseUrl(Endpoints.V2_URL)
                .addCallAdapterFactory(callAdapterFactory)
                .client(client)
                .addConverterFactory(converterFactory)
                .build();
    }

    /**
     * Built exactly like createRetrofitRx and createRetrofitT (V1_URL, caller's adapter, caller's
     * converter); only the client each caller passes tells them apart.
     */
    public Retrofit createRetrofitLocation(OkHttpClient client,
                                           RxJava3CallAdapterFactory callAdapterFactory,
                                           GsonConverterFactory converterFactory) {
        return new Retrofit.Builder()
                .baseUrl(Endpoints.V1_URL)
                .addCallAdapterFactory(callAdapterFactory)
                .client(client)
                .addConverterFactory(converterFactory)
                .build();
    }

    /**
     * On Endpoints.V2_URL, with both a scalars converter and the Gson converter.
     */
    public Retrofit createRetrofitLegacy(OkHttpClient client,
                                         RxJava3CallAdapterFactory callAdapterFactory,
                                         GsonConverterFactory converterFactory) {
        // Retrofit tries converters in the order they were added. Scalars goes first so String and
        // primitive bodies are read as plain text, and other types fall through to Gson. Putting
        // Gson first would make it claim String bodies and parse them as JSON.
        return new Retrofit.Builder()
                .baseUrl(Endpoints.V2_URL)
                .addCallAdapterFactory(callAdapterFactory)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(converterFactory)
                .build();
    }

    /**
     * Same converter layout as createRetrofitLegacy, with scalars before Gson, on
     * Endpoints.V3_URL.
     */
    public Retrofit createRetrofitFallback(OkHttpClient client,
                                           RxJava3CallAdapterFactory callAdapterFactory,
                                           GsonConverterFactory converterFactory) {
        return new Retrofit.Builder()
                .baseUrl(Endpoints.V3_URL)
                .addCallAdapterFactory(callAdapterFactory)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(converterFactory)
                .build();
    }

    /**
     * Unlike the other builders, this one makes its own RxJava3 adapter and Gson converter instead
     * of taking them as arguments, so it never uses the instances the factories supply. Its base
     * URL is Endpoints.V4_URL.
     */
    public Retrofit createRetrofitPlain(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(Endpoints.V4_URL)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public Retrofit createRetrofitScheduled(OkHttpClient client,
                                            DataSourceProvider dataSourceProvider,
                                            GsonConverterFactory converterFactory) {
        // The base URL is a fixed literal rather than an Endpoints constant; Retrofit requires it
        // to end in a slash, and it does. getScheduler() is read once here, and the adapter then
        // subscribes every call on that scheduler, so callers need not add subscribeOn.
        return new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(
                        dataSourceProvider.getScheduler()))
                .client(client)
                .addConverterFactory(converterFactory)
                .build();
    }

    /**
     * Rx and Gson builder whose base URL is an Endpoints constant that no other builder in this
     * class uses. RetrofitCFactory calls it.
     */
    public Retrofit createRetrofitC(OkHttpClient client,
                                    RxJava3CallAdapterFactory callAdapterFactory,
                                    GsonConverterFactory converterFactory) {
        return new Retrofit.Builder()
                .baseUrl(Endpoints.APIGEE_BASE_URL)
                .addCallAdapterFactory(callAdapterFactory)
                .client(client)
                .addConverterFactory(converterFactory)
                .build();
    }

    /**
     * Same shape on another Endpoints constant of its own. RetrofitSFactory, not a factory named
     * for L, calls this method.
     */
    public Retrofit createRetrofitL(OkHttpClient client,
                                    RxJava3CallAdapterFactory callAdapterFactory,
                                    GsonConverterFactory converterFactory) {
        return new Retrofit.Builder()
                .baseUrl(Endpoints.RICHRELEVANCE_URL)
                .addCallAdapterFactory(callAdapterFactory)
                .client(client)
                .addConverterFactory(converterFactory)
                .build();
    }

    /**
     * Configured the same as createRetrofitRx (V1_URL, Rx adapter, Gson). RetrofitTFactory calls
     * it.
     */
    public Retrofit createRetrofitT(OkHttpClient client,
                                    RxJava3CallAdapterFactory callAdapterFactory,
                                    GsonConverterFactory converterFactory) {
        return new Retrofit.Builder()
                .baseUrl(Endpoints.V1_URL)
                .addCallAdapterFactory(callAdapterFactory)
                .client(client)
                .addConverterFactory(converterFactory)
                .build();
    }

    /**
     * createClient's setup plus a UrlDecodeInterceptor, used by NetworkClientFactory.
     */
    public OkHttpClient createClientWithInterceptors(HeaderInterceptor headerInterceptor, UrlDecodeInterceptor urlDecodeInterceptor) {
        // The interceptors run in the order they are added. The header interceptor sees each
        // request before the URL-decode one and sees the response after it. Reordering these two
        // calls changes which one acts first.
        return HttpClientConfigurer.configure(new OkHttpClient.Builder())

                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS)

                .cache(AppComponentHolder.component().getCache())
                .addInterceptor(headerInterceptor)
                .addInterceptor(urlDecodeInterceptor)
                .build();
    }
}
