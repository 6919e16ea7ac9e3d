package app.lorletix.di

import android.app.Application
import app.lorletix.LorleTixViewModel
import paymentapi.CarrefourWalletApi
import paymentapi.WalletApi
import app.lorletix.repository.LorleTixService
import retrofit2.Retrofit

/**
 * Builds each wallet API from the Retrofit passed in. Both share its base URL, converters and
 * client.
 */
class LorleTixServiceModule {

    /**
     * Providing Api
     * @param retrofit reference to the object
     * return [WalletApi]
     */
    fun provideApi(retrofit: Retrofit): WalletApi {
        return retrofit.create(WalletApi::class.java)
    }

    fun provideSecondaryApi(retrofit: Retrofit): CarrefourWalletApi {
        return retrofit.create(CarrefourWalletApi::class.java)
    }

    /**
     * Provides the digital pay view model
     * @param app reference to the app object
     * @param lorleTixDataManager reference to digital pay data manager
     * return [LorleTixViewModel]
     */
    fun provideRepository(
        app: Application, lorleTixDataManager: LorleTixService
    ): LorleTixViewModel {
        // A new view model is built on each call. Nothing here caches it.
        return LorleTixViewModel(app, lorleTixDataManager)
    }

}
