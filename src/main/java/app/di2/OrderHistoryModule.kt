/*
 * Factory with two steps: the first builds the OrderApi service from a Retrofit instance. The
 * second builds an OrderHistoryViewModel from the application, a DataSourceProvider and that
 * service.
 */
package app.di2

import android.app.Application
import app.fendemex.api.OrderApi
import app.fendemex.orders.OrderHistoryViewModel
import com.cysanex.base.utils.DataSourceProvider
import retrofit2.Retrofit

class OrderHistoryModule {

    fun createOrderHistoryServices(retrofit: Retrofit) : OrderApi {
        return retrofit.create(OrderApi::class.java)
    }
    fun createOrderHistoryRepository(application: Application, schedulerProvider: DataSourceProvider,
                                     orderHistoryServices : OrderApi) : OrderHistoryViewModel {
        return OrderHistoryViewModel(application, schedulerProvider, orderHistoryServices)
    }
}
