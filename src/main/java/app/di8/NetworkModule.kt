/*
 * Provides the payment receipt API and the payment confirmation view model. provideApi asks the
 * supplied Retrofit instance to create the PaymentReceiptApi implementation. The confirmation view
 * model's provider takes an API of that same type, together with the application, scheduler
 * provider and shared preferences, so provideApi's result can be passed into it.
 */
package app.di8

import android.app.Application
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import instore.payment.FendeMexConfirmationViewModel
import app.fendemex.api.PaymentReceiptApi
import retrofit2.Retrofit

class NetworkModule {

    fun provideApi(retrofit: Retrofit): PaymentReceiptApi {
        return retrofit.create(PaymentReceiptApi::class.java)
    }

    fun provideFendeMexConfirmationViewModel(
        app: Application,
        scheduler: SchedulerProvider,
        baseSharedPreferences: BaseSharedPreferences,
        api: PaymentReceiptApi
    ): FendeMexConfirmationViewModel {
        return FendeMexConfirmationViewModel(
            app,
            scheduler,
            baseSharedPreferences,
            api
        )
    }
}
