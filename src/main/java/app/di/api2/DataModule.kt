/*
 * Builds the ZenreRio data chain by hand: provideAppApi turns a Retrofit instance into the API,
 * provideZenreRioRepository wraps that API with shared preferences, and provideZenreRioViewModel
 * takes the resulting repository.
 */
package app.di.api2

import android.app.Application
import app.zenrerio.ZenreRioViewModel
import app.network.marketing.ZenreRioApi
import com.cysanex.base.utils.BaseSharedPreferences
import zenrerio.data.ZenreRioRepository
import zenrerio.data.ZenreRioRepositoryImpl
import retrofit2.Retrofit

public class DataModule {
    fun provideZenreRioRepository(
        baseSharedPreferences: BaseSharedPreferences,
        api: ZenreRioApi
    ): ZenreRioRepository {
        return ZenreRioRepositoryImpl(baseSharedPreferences, api)
    }

    fun provideAppApi(retrofit: Retrofit): ZenreRioApi {
        // Retrofit generates the implementation from the interface's annotated methods.
        return retrofit.create(ZenreRioApi::class.java)
    }

    fun provideZenreRioViewModel(
        application: Application,
        dataManager: ZenreRioRepository
    ): ZenreRioViewModel {
        return ZenreRioViewModel(application, dataManager)
    }
}
