/*
 * Dagger module for the switch-country screen. It creates the Retrofit-backed
 * SwitchCountryServices, binds the analytics interface to CountrySelectorAnalytics, and passes
 * both, with the scheduler and preferences, to SwitchCountryViewModel. Context, Application,
 * Retrofit, DataSourceProvider and BaseSharedPreferences must be bound elsewhere in the graph.
 */
package com.teldatec.identity.ui.location.di.module

import android.app.Application
import android.content.Context
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import com.teldatec.identity.data.repository.location.SwitchCountryServices
import com.teldatec.identity.ui.location.analytics.CountrySelectorAnalytics
import com.teldatec.identity.ui.location.analytics.ICountrySelectorAnalytics
import com.teldatec.identity.ui.location.viewmodel.SwitchCountryViewModel
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class SwitchCountryModule {
    @Provides
    fun getSwitchCountryServices(retrofit: Retrofit): SwitchCountryServices {
        return retrofit.create(SwitchCountryServices::class.java)
    }

    @Provides
    fun getCountrySelectorAnalytics(context: Context): ICountrySelectorAnalytics {
        return CountrySelectorAnalytics(context)
    }

    @Provides
    fun getSwitchCountryViewModel(
        app: Application,
        scheduler: DataSourceProvider,
        api: SwitchCountryServices,
        countrySelectorAnalytics: ICountrySelectorAnalytics,
        sharedPreferences: BaseSharedPreferences
    ): SwitchCountryViewModel {
        return SwitchCountryViewModel(app, scheduler, api, countrySelectorAnalytics, sharedPreferences)
    }

}
