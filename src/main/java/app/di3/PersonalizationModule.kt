/*
 * Builds a PersonalizationCategoriesViewModel around the given application and
 * CategoriesRepository2, and creates a PersonalizeApi from a supplied Retrofit instance; neither
 * method keeps state, so each call yields a new object.
 */
package app.di3

import android.app.Application

import app.api.PersonalizeApi
import app.personalization.service.CategoriesRepository2

import carousel2.PersonalizationCategoriesViewModel

import retrofit2.Retrofit

class PersonalizationModule {

    fun provideCategoriesRepository(
        application: Application,
        personlizationCategoriesRepository: CategoriesRepository2
    ): PersonalizationCategoriesViewModel {
        return PersonalizationCategoriesViewModel(application, personlizationCategoriesRepository)
    }

    fun providePersonalizeApi(retrofit: Retrofit): PersonalizeApi {
        return retrofit.create(PersonalizeApi::class.java)
    }
}
