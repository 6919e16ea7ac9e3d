/*
 * Builds the card flow view model from an Application and turns a supplied Retrofit instance into
 * implementations of the two card service interfaces.
 */
package app.di9

import android.app.Application
import app.di.storage.CardsServiceBase
import app.di.storage.CardsServiceQtrV3
import payment.cards.viewmodel2.CardFlowViewModel
import retrofit2.Retrofit

class AppModule {

    fun provideCardFlowViewModel(application: Application): CardFlowViewModel = CardFlowViewModel(application)

    /**
     * Retrofit.create builds a runtime proxy from the interface's annotations, using the base URL
     * and converters of the given Retrofit.
     */
    fun provideCardsServiceBase(retrofit: Retrofit): CardsServiceBase =
        retrofit.create(CardsServiceBase::class.java)

    fun provideCardsServiceQtrV3(retrofit: Retrofit): CardsServiceQtrV3 =
        retrofit.create(CardsServiceQtrV3::class.java)


}
