/*
 * Provides a CarouselViewModel built from the given application, personalization service and
 * shared preferences, and creates RelevanceApi and ProductsApi implementations from a supplied
 * Retrofit instance; none of the methods keeps state, so each call returns a new object.
 */
package app.di3

import android.app.Application

import app.api.ProductsApi
import app.api.RelevanceApi
import app.personalization.service.PersonalizationService

import carousel2.CarouselViewModel

import com.cysanex.base.utils.BaseSharedPreferences

import retrofit2.Retrofit

class OrderServiceModule {


    fun provideCarouselViewModel(
        application: Application,
        repository: PersonalizationService,
        sharedPreferences: BaseSharedPreferences
    ): CarouselViewModel {
        return CarouselViewModel(application, repository, sharedPreferences)
    }

    fun provideRelevanceApi(retrofit: Retrofit): RelevanceApi {
        return retrofit.create(RelevanceApi::class.java)
    }

    fun provideProductsApi(retrofit: Retrofit): ProductsApi {
        return retrofit.create(ProductsApi::class.java)
    }
}
