/*
 * Supplies the country phone code API, created from the injected Retrofit instance, and a
 * CountriesViewModel built from the application, a DataSourceProvider and that API; both are
 * unscoped, so each injection gets a new instance.
 */
package di.modules2

import android.app.Application
import app.phone.api.CountryPhoneCodeApi
import com.cysanex.base.utils.DataSourceProvider
import countries.CountriesViewModel
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class ServiceModule {


    @Provides
    fun provideCountryPhoneCodeApi(
        retrofit: Retrofit
    ): CountryPhoneCodeApi = retrofit.create(CountryPhoneCodeApi::class.java)


    @Provides
    fun provideCountriesViewModel(
        app: Application,
        scheduler: DataSourceProvider,
        services: CountryPhoneCodeApi
    ): CountriesViewModel = CountriesViewModel(
        app,
        scheduler,
        services
    )


}
