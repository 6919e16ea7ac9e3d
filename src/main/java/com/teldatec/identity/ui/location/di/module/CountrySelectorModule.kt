/*
 * Dagger module that supplies the country-and-language selector view model and its collaborators.
 * It builds the language REST service and the address resolver from Retrofit and Application,
 * which must be bound elsewhere in the graph. It then passes them, with the scheduler, preferences
 * and Braze repo, to the view model.
 */
package com.teldatec.identity.ui.location.di.module

import android.app.Application
import app.location.address.AddressResolver
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import com.teldatec.identity.data.repository.location.BrazeCountrySelectRepo
import com.teldatec.identity.data.repository.location.LanguageService
import com.teldatec.identity.ui.location.viewmodel.CountryLanguageSelectorViewModel
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class CountrySelectorModule {

    @Provides
    fun fetchLatLngAddress(app: Application) = AddressResolver(app)

    @Provides
    fun languageService(retrofit: Retrofit): LanguageService {
        return retrofit.create(LanguageService::class.java)
    }

    /**
     * This binding has no scope, so each injection site receives a new view model instance.
     */
    @Provides
    fun provideCountryLanguageSelectorViewModel(
    app: Application, scheduler: DataSourceProvider,
        sharedPreferences: BaseSharedPreferences,
      brazeCountrySelectRepo: BrazeCountrySelectRepo,
        languageService: LanguageService,
     fetchLatLngAddress: AddressResolver
    )
    : CountryLanguageSelectorViewModel {
        // The arguments follow the constructor's order, not this method's parameter order: the
        // Braze repo comes before shared preferences.
        return CountryLanguageSelectorViewModel(app,
                scheduler,
                brazeCountrySelectRepo,
                sharedPreferences,
                languageService,
                fetchLatLngAddress
            )
    }
}
