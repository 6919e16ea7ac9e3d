/*
 * Supplies the city and area selection pieces: two Retrofit service implementations, and a
 * CityAreaViewModel built from them plus the Application and a DataSourceProvider.
 */
package app.cityarea.di

import android.app.Application
import com.cysanex.base.feature.cityarea.remote.DeliverAreaApiQatar
import com.cysanex.base.feature.cityarea.remote.DeliveryAreaApi
import com.cysanex.base.feature.cityarea.viewmodel.CityAreaViewModel
import com.cysanex.base.utils.DataSourceProvider
import retrofit2.Retrofit
import ui.cityarea.SelectCityAndAreaFragment

class CityAreaModule(private var fragment: SelectCityAndAreaFragment) {
    fun provideCityAreaViewModel(
        app: Application,
        scheduler: DataSourceProvider,
        api: DeliveryAreaApi,
        apiQatar: DeliverAreaApiQatar
    ): CityAreaViewModel {
        return CityAreaViewModel(
            app,
            scheduler,
            api,
            apiQatar
        )
    }

    /**
     * Each call to retrofit.create builds a new proxy that uses the base URL and converters of the
     * Retrofit instance passed in.
     */
    fun provideDeliveryAreaApi(retrofit: Retrofit): DeliveryAreaApi {
        return retrofit.create(DeliveryAreaApi::class.java)
    }

    fun provideDeliverAreaApiQatar(retrofit: Retrofit): DeliverAreaApiQatar {
        return retrofit.create(DeliverAreaApiQatar::class.java)
    }


}
