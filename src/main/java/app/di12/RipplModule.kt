package app.di12

import app.auth.token.AuthTokenViewModel
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.RipplAuthRepositoryImpl
import com.cysanex.base.utils.Tagged
import network.api.RipplAuthApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RipplModule {

    fun provideRipplManager(
        ripplRepo: RipplAuthRepositoryImpl,
        baseSharedPreferences: BaseSharedPreferences,
    ): AuthTokenViewModel {
        return AuthTokenViewModel(ripplRepo, baseSharedPreferences)
    }


    /**
     * Built as RipplAuthRepositoryImpl but exposed only as Tagged.
     */
    fun provideRipplRepository(ripplService: RipplAuthApi): Tagged {
        return RipplAuthRepositoryImpl(ripplService)
    }

    fun provideRipplService(retrofit: Retrofit): RipplAuthApi {
        return retrofit.create(RipplAuthApi::class.java)
    }

    /**
     * Own Retrofit for this API; Retrofit rejects a base URL that doesn't end in a slash.
     */
    fun provideRipplRetrofit(okHttpClient: OkHttpClient): Retrofit {
        // The RxJava3 adapter lets RipplAuthApi return RxJava types, and Gson converts the bodies.
        // The JVM property backend.url, when set, stands in for this host as for ConfigValues' hosts.
        return Retrofit.Builder().baseUrl(System.getProperty("backend.url") ?: "https://api-consumer-v2.rippl.club/")
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
