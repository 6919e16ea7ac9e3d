/*
 * Supplies two objects: a MyServicesApi implementation generated by Retrofit, and a
 * MyServicesViewModel built from the application, a DataSourceProvider, that API and a ProfileApi.
 * The API from provideEditOrdersApi can be passed into providePostOrderRepository.
 */
package app.di.location

import android.app.Application
import app.remote.api.ProfileApi
import app.services.api.MyServicesApi
import com.cysanex.base.utils.DataSourceProvider
import myservices.viewmodel.MyServicesViewModel
import retrofit2.Retrofit

class PostOrderModule {

    fun providePostOrderRepository(
        application: Application,
        schedulerProvider: DataSourceProvider,
        api: MyServicesApi,
        profileServices: ProfileApi
    ): MyServicesViewModel {
        return MyServicesViewModel(
            application, schedulerProvider,
            api, profileServices
        )
    }

    fun provideEditOrdersApi(retrofit: Retrofit): MyServicesApi {
        return retrofit.create(MyServicesApi::class.java)
    }


}
