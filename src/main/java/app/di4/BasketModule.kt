/*
 * Builds checkout objects by hand: the first method creates a CheckoutApi from Retrofit, and the
 * second takes that API to construct a CheckoutViewModel.
 */
package app.di4

import android.app.Application
import app.loyalty.burn.CheckoutViewModel
import app.network.api.CheckoutApi
import com.cysanex.base.utils.DataSourceProvider
import retrofit2.Retrofit

class BasketModule {
    fun provideBasketApi(retrofit: Retrofit): CheckoutApi =
        retrofit.create(CheckoutApi::class.java)

    fun provideBasketHandler(
        application: Application, schedulerProvider: DataSourceProvider, basketServices: CheckoutApi
    ): CheckoutViewModel = CheckoutViewModel(application, schedulerProvider, basketServices)
}
