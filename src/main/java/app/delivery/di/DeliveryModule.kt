/*
 * Hand-built factory for the delivery slot feature: it turns a Retrofit instance into a
 * DeliverySlotApi, which is then passed with the application, data source provider and shared
 * preferences into a DeliverySlotViewModel, so the API must be created first.
 */
package app.delivery.di

import android.app.Application
import app.deliveryslot.DeliverySlotApi
import deliveryslot.DeliverySlotViewModel
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import retrofit2.Retrofit

class DeliveryModule {

    fun createDeliveryInfoApi(retrofit: Retrofit): DeliverySlotApi {
        // Retrofit generates the implementation at runtime from the annotations on
        // DeliverySlotApi.
        return retrofit.create(DeliverySlotApi::class.java)
    }

    fun createDeliverySlotViewModel(application: Application,
                         dataSourceProvider: DataSourceProvider,
                         deliveryInfoApi:DeliverySlotApi,
                         baseSharedPreferences: BaseSharedPreferences
    ): DeliverySlotViewModel {
        // Builds a new DeliverySlotViewModel on every call rather than returning a shared one.
        return DeliverySlotViewModel(application,dataSourceProvider,deliveryInfoApi,baseSharedPreferences)
    }



}
