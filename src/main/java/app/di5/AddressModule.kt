/*
 * Wires the address, OTP and city-area features into Dagger. Each Retrofit service interface is
 * built from the injected Retrofit, and the view-model providers take those services together with
 * Application, DataSourceProvider and, for AddressViewModel, analytics and BaseSharedPreferences.
 * Dagger resolves each view model's parameters through the other methods here, so no call order is
 * needed. No method is scoped, so every injection point calls its method again and gets a new
 * object.
 */
package app.di5

import android.app.Application
import android.content.Context

import com.cysanex.base.feature.address.analytics.AddressAnalyticsImpl
import com.cysanex.base.feature.address.analytics.IAddressAnalytics
import com.cysanex.base.feature.address.remote.AddressApi
import com.cysanex.base.feature.address.remote.AddressPhoneNumberVerification
import com.cysanex.base.feature.address.remote.AddressVerifyOTPV3
import com.cysanex.base.feature.address.remote.CheckPhoneNumberStatusAPI
import com.cysanex.base.feature.address.remote.LocationApi
import com.cysanex.base.feature.address.remote.LoyaltyApi
import com.cysanex.base.feature.address.viewmodel.AddressOtpViewModel
import com.cysanex.base.feature.address.viewmodel.AddressViewModel
import com.cysanex.base.feature.cityarea.remote.DeliverAreaApiQatar
import com.cysanex.base.feature.cityarea.remote.DeliveryAreaApi
import com.cysanex.base.feature.cityarea.viewmodel.CityAreaViewModel
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider

import app.analytics4.AreaLocationParamsProvider
import app.analytics4.AreaLocationSource

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
class AddressModule {
    @Provides
    fun provideCheckPhoneNumberStatusApi(retrofit: Retrofit): CheckPhoneNumberStatusAPI {
        // Retrofit.create returns a runtime proxy that turns each annotated interface method into
        // an HTTP call using this Retrofit's base URL and converters; every API provider below
        // follows the same pattern.
        return retrofit.create(CheckPhoneNumberStatusAPI::class.java)
    }

    @Provides
    fun provideLoyaltyApi(retrofit: Retrofit): LoyaltyApi {
        return retrofit.create(LoyaltyApi::class.java)
    }

    @Provides
    fun provideAddressAnalytics(
        context: Context
    ): IAddressAnalytics {
        // Wraps the injected Context; provideAddressViewModel receives the resulting
        // IAddressAnalytics.
        return AddressAnalyticsImpl(context)
    }
    @Provides
    fun provideAddressApi(retrofit: Retrofit): AddressApi {
        return retrofit.create(AddressApi::class.java)
    }

    @Provides
    fun provideAddressVerifyOtpApi(retrofit: Retrofit): AddressVerifyOTPV3 {
        return retrofit.create(AddressVerifyOTPV3::class.java)
    }

    @Provides
    fun provideAddressOtpViewModel(
        app: Application,
        scheduler: DataSourceProvider,
        addressPhoneNumberVerification: AddressPhoneNumberVerification,
        addressVerifyOTPV3: AddressVerifyOTPV3
    ): AddressOtpViewModel {
        // Arguments are passed by position, so their order must match AddressOtpViewModel's
        // constructor; the two services come from provideAddressPhoneNumberVerificationApi and
        // provideAddressVerifyOtpApi.
        return AddressOtpViewModel(
            app,
            scheduler,
            addressPhoneNumberVerification,
            addressVerifyOTPV3
        )
    }
    @Provides
    fun provideAddressPhoneNumberVerificationApi(retrofit: Retrofit): AddressPhoneNumberVerification {
        return retrofit.create(AddressPhoneNumberVerification::class.java)
    }

    @Provides
    fun provideAddressViewModel(
        app: Application,
        scheduler: DataSourceProvider,
        addressApi: AddressApi,
        locationApi: LocationApi,
        analytics: IAddressAnalytics,
        sharedPreferences: BaseSharedPreferences,
        checkPhoneNumberStatusAPI: CheckPhoneNumberStatusAPI,
        loyaltyApi: LoyaltyApi
    ): AddressViewModel {
        // Dagger fills addressApi, locationApi, analytics, checkPhoneNumberStatusAPI and
        // loyaltyApi from this module's own provider methods, so changing any of those types means
        // updating both the provider and this parameter list.
        return AddressViewModel(
            app,
            scheduler,
            addressApi,
            locationApi,
            analytics,
            sharedPreferences,
            checkPhoneNumberStatusAPI,
            loyaltyApi
        )
    }

    /**
     * Binds the AreaLocationSource interface to AreaLocationParamsProvider, so injecting the
     * interface yields a new instance of that class.
     */
    @Provides
    fun provideAddressHelper(): AreaLocationSource {
        return AreaLocationParamsProvider();
    }

    @Provides
    fun provideCityAreaViewModel(
        app: Application,
        scheduler: DataSourceProvider,
        deliveryAreaApi: DeliveryAreaApi,
        deliverAreaQatar: DeliverAreaApiQatar
    ): CityAreaViewModel {
        // Both delivery-area services are passed in; they come from provideDeliveryAreaApi and
        // provideDeliverAreaApiQatar below.
        return CityAreaViewModel(
            app,
            scheduler,
            deliveryAreaApi,
            deliverAreaQatar
        )
    }

    @Provides
    fun provideDeliveryAreaApi(retrofit: Retrofit): DeliveryAreaApi {
        return retrofit.create(DeliveryAreaApi::class.java)
    }
    @Provides
    fun provideDeliverAreaApiQatar(retrofit: Retrofit): DeliverAreaApiQatar {
        return retrofit.create(DeliverAreaApiQatar::class.java)
    }
    @Provides
    fun provideLocationApi(retrofit: Retrofit): LocationApi {
        return retrofit.create(LocationApi::class.java)
    }
}
