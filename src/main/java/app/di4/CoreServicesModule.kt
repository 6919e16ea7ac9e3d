/*
 * Factory methods that turn a Retrofit instance into three service interfaces and build five view
 * models from an Application, a DataSourceProvider, preferences and those services. Nothing is
 * cached here, and each call constructs a new object, so the caller decides what is shared. A view
 * model that needs an API can only be built after that API exists, because ForceScanApi, CardApi
 * and IntentRegistrationApi are constructor arguments.
 */
package app.di4

import android.app.Application
import app.instore.payment.AddCardViewModel
import app.instore.payment.InStorePaymentViewModel
import app.loyalty.burn.DeliveryViewModel
import app.loyalty.burn.InStorePaymentViewModel as InStorePaymentServiceViewModel
import app.loyalty.burn.PaymentMethodsViewModel
import app.network.api.CardApi
import app.network.api.ForceScanApi
import app.network.api.IntentRegistrationApi
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import retrofit2.Retrofit

class CoreServicesModule {

    fun provideForceScanApi(retrofit: Retrofit): ForceScanApi =
        retrofit.create(ForceScanApi::class.java)

    fun provideCardApi(retrofit: Retrofit): CardApi =
        retrofit.create(CardApi::class.java)

    fun provideIntentRegistrationApi(retrofit: Retrofit): IntentRegistrationApi =
        retrofit.create(IntentRegistrationApi::class.java)

    fun provideInStorePaymentViewModel(application: Application, schedulerProvider: DataSourceProvider): InStorePaymentViewModel =
        InStorePaymentViewModel(application, schedulerProvider)

    /**
     * Two classes share the simple name InStorePaymentViewModel. The one from app.loyalty.burn is
     * imported as InStorePaymentServiceViewModel and is built from an IntentRegistrationApi rather
     * than a scheduler.
     */
    fun provideInStorePaymentServiceViewModel(
        application: Application,
        inStorePaymentService: IntentRegistrationApi
    ): InStorePaymentServiceViewModel =
        InStorePaymentServiceViewModel(application, inStorePaymentService)

    fun provideDeliveryViewModel(application: Application): DeliveryViewModel =
        DeliveryViewModel(application)

    fun providePaymentMethodsViewModel(
        application: Application,
        schedulerProvider: DataSourceProvider,
        api: ForceScanApi
    ): PaymentMethodsViewModel =
        PaymentMethodsViewModel(application, schedulerProvider, api)

    fun provideAddCardViewModel(
        app: Application,
        scheduler: DataSourceProvider,
        baseSharedPreferences: BaseSharedPreferences,
        api: CardApi
    ): AddCardViewModel =
        AddCardViewModel(app, scheduler, baseSharedPreferences, api)
}
