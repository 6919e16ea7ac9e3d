/*
 * Creates the two wallet API clients from a Retrofit instance and builds LorleTixViewModel from
 * the Application and a LorleTixService.
 */
package app.lorletix.di

import android.app.Application
import app.lorletix.LorleTixViewModel
import paymentapi.CarrefourWalletApi
import paymentapi.WalletApi
import app.lorletix.repository.LorleTixService
import retrofit2.Retrofit

class LorleTixApiModule {


    /**
     * Each call returns a new Retrofit proxy for the interface, using that Retrofit's base URL and
     * converters.
     */
    fun provideApi(retrofit: Retrofit): WalletApi {
        return retrofit.create(WalletApi::class.java)
    }

    fun provideSecondaryApi(retrofit: Retrofit): CarrefourWalletApi {
        return retrofit.create(CarrefourWalletApi::class.java)
    }

    /**
     * Returns a LorleTixViewModel built on the given service.
     */
    fun provideRepository(
        app: Application, lorleTixDataManager: LorleTixService
    ): LorleTixViewModel {
        return LorleTixViewModel(app, lorleTixDataManager)
    }

}
