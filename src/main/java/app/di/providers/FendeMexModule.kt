/*
 * Builds the FendeMex dependencies by hand: first the Retrofit-backed API, then a view model that
 * takes it along with the application and shared preferences.
 */
package app.di.providers

import android.app.Application
import com.cysanex.base.utils.BaseSharedPreferences
import retrofit2.Retrofit

class FendeMexModule {

    /**
     * Retrofit generates the implementation from the FendeMexApi annotations.
     */
    fun provideFendeMexApi(retrofit: Retrofit): FendeMexApi = retrofit.create(FendeMexApi::class.java)

    fun provideFendeMexViewModel(
        application: Application,
        sharedPreferences: BaseSharedPreferences,
        service: FendeMexApi
    ): FendeMexViewModel {
        // Each call makes a new instance.
        return FendeMexViewModel(application, sharedPreferences, service)
    }
}
