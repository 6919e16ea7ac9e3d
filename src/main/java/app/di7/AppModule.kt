/*
 * Builds the gift-card dependencies by hand. The API interface comes from a supplied Retrofit
 * instance, and both view models are made directly from the Application, with the payment
 * repository passed only to GiftCardViewModel. Nothing is cached, so each call returns a new
 * object.
 */
package app.di7

import android.app.Application
import app.di.usecase.PaymentRemoteRepository
import app.giftcard.viewmodel.GiftCardRedemptionViewModel
import app.giftcard.viewmodel.GiftCardViewModel
import giftcard.data.GiftCardApi
import retrofit2.Retrofit

class AppModule {
    fun provideApiService(retrofit: Retrofit): GiftCardApi {
        return retrofit.create(GiftCardApi::class.java)
    }

    fun provideGiftCardRedemptionViewModel(application: Application): GiftCardRedemptionViewModel {
        return GiftCardRedemptionViewModel(application)
    }

    fun provideGiftCardViewModel(
            application: Application, repository: PaymentRemoteRepository,
    ): GiftCardViewModel {
        return GiftCardViewModel(application, repository)
    }
}
