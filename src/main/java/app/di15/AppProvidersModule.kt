/*
 * Builds the app's order, returns, buy-again and shipment dependencies: Retrofit-backed API
 * interfaces, context-based analytics trackers, the cancelled-shipment DAO and its repository, and
 * the return-creation view model. Each method is a plain factory that keeps no state, so callers
 * decide caching and lifetimes. The DAO comes from the globally held component's database and is
 * then wrapped by the repository method.
 */
package app.di15

import android.app.Application
import android.content.Context
import com.jalladex.persistence.data.postorder.CancelledShipmentDao
import com.jalladex.persistence.data.postorder.CancelledShipmentsImpl
import com.jalladex.persistence.data.postorder.CancelledShipmentsRepo
import app.base.AppComponentHolder
import app.analytics5.BuyAgainTracker
import app.analytics5.BuyAgainTrackerImpl
import app.postorder.remote.OrderApiService
import app.postorder.remote.ReturnCreationDataSource
import app.network.orders.BuyAgainApi
import app.network.orders.CartAddItemsApi
import app.network.orders.ReturnsApi
import postorder.returns.analytics.ReturnAnalytics
import postorder.returns.analytics.ReturnTracker
import postorder.returns.state.ReturnCreationViewModel
import postorder.returns.analytics.OrderTracker
import postorder.returns.analytics.OrderTrackerImpl
import postorder.returns.analytics.ShipmentTracker
import postorder.returns.analytics.ShipmentTrackerImpl
import shipment.analytics.ShipmentViewTracker
import shipment.analytics.ShipmentViewTrackerImpl
import retrofit2.Retrofit

class AppProvidersModule {
    /**
     * Retrofit generates the implementation from the interface's annotations, so the base URL and
     * converters come from whichever Retrofit instance is passed in; the other API methods here
     * work the same way.
     */
    fun provideOrderApiService(retrofit: Retrofit): OrderApiService =
        retrofit.create(OrderApiService::class.java)

    fun provideReturnsApi(retrofit: Retrofit): ReturnsApi =
        retrofit.create(ReturnsApi::class.java)

    fun provideBuyAgainApi(retrofit: Retrofit): BuyAgainApi =
        retrofit.create(BuyAgainApi::class.java)

    fun provideCartAddItemsApi(retrofit: Retrofit): CartAddItemsApi =
        retrofit.create(CartAddItemsApi::class.java)

    fun provideBuyAgainTracker(context: Context): BuyAgainTracker =
        BuyAgainTrackerImpl(context)

    /**
     * Reads the database through the static AppComponentHolder rather than a parameter, so the
     * holder must already have its component set before this runs.
     */
    fun provideCancelledShipmentDao(): CancelledShipmentDao {
        return AppComponentHolder.getComponent().getDatabase().cancelledShipmentDao()
    }
    fun provideCancelledShipmentsRepo(
        dao: CancelledShipmentDao
    ): CancelledShipmentsRepo = CancelledShipmentsImpl(dao)

    fun provideReturnTracker(context: Context): ReturnTracker =
        ReturnAnalytics(context)

    fun provideOrderTracker(context: Context): OrderTracker =
        OrderTrackerImpl(context)

    fun provideShipmentViewTracker(context: Context): ShipmentViewTracker =
        ShipmentViewTrackerImpl(context)

    fun provideReturnCreationViewModel(
        app: Application,
        datamanager: ReturnCreationDataSource
    ): ReturnCreationViewModel {
        return ReturnCreationViewModel(app, datamanager)
    }

    fun provideShipmentTracker(context: Context): ShipmentTracker =
        ShipmentTrackerImpl(context)
}
