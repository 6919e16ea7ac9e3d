/*
 * Builds the HTTP stack for the v2 API: createOkHttpClient makes the client, which is then passed
 * to createRetrofit. The client carries the app authenticator and the given headers interceptor,
 * and Retrofit adds RxJava 3 call adapters and Gson conversion.
 */
package app.network

import app.base.AppComponentHolder
import f80.Endpoints
import app.network2.ApiRequestInterceptor
import com.cysanex.base.utils.HttpClientConfigurer
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiClientFactory {
    private val readTimeoutSeconds = 90
    private val writeTimeoutSeconds = 60

    fun createRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(Endpoints.V2_URL)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun createOkHttpClient(headersInterceptor: ApiRequestInterceptor): OkHttpClient {
        // The read timeout takes the 90-second value and writes get 60 seconds. This builder
        // sets no connect timeout.
        return HttpClientConfigurer.configure(OkHttpClient.Builder()).readTimeout(readTimeoutSeconds.toLong(), TimeUnit.SECONDS)
            .writeTimeout(writeTimeoutSeconds.toLong(), TimeUnit.SECONDS).apply {
                // OkHttp asks this authenticator for a new request when a response comes back 401.
                authenticator(AppComponentHolder.getInstance().appAuthenticator)
                // Application interceptors run in the order added, so this one follows any that
                // the configurer installed.
                addInterceptor(headersInterceptor)
            }.build()
    }
}
