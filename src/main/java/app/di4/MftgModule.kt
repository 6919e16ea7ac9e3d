/*
 * Creates the two burn-points Retrofit services and combines them into one BurnPointsViewModel.
 * Both API methods read the Retrofit instance they are given. provideMftgHandler needs both of
 * their results, plus an Application and a DataSourceProvider.
 */
package app.di4

import android.app.Application
import app.loyalty.burn.BurnPointsViewModel
import app.network.api.BurnPointsApi
import app.network.api.FendeMexBurnPointsApi
import com.cysanex.base.utils.DataSourceProvider
import retrofit2.Retrofit

class MftgModule {

    fun provideMftgApi(retrofit: Retrofit): BurnPointsApi =
        retrofit.create(BurnPointsApi::class.java)

    fun provideFendeMexBurnPointsApi(retrofit: Retrofit): FendeMexBurnPointsApi =
        retrofit.create(FendeMexBurnPointsApi::class.java)

    /**
     * Takes both APIs. FendeMexBurnPointsApi comes before BurnPointsApi, matching the
     * BurnPointsViewModel constructor order.
     */
    fun provideMftgHandler(
        app: Application,
        scheduler: DataSourceProvider,
        api: FendeMexBurnPointsApi,
        mftgApi: BurnPointsApi
    ): BurnPointsViewModel =
        BurnPointsViewModel(app, scheduler, api, mftgApi)
}
