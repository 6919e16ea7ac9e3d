package app.di

import android.app.Application
import app.network.api.FendeMexRecommendationApi
import product.viewmodel.ProductViewModel
import retrofit2.Retrofit

/**
 * Scan-and-go product recommendations: the recommendation api and the product view model that
 * reads it.
 */
class QbModule {

    fun provideRecommendationApi(retrofit: Retrofit): FendeMexRecommendationApi {
        return retrofit.create(FendeMexRecommendationApi::class.java)
    }

    /**
     * Each call creates a new instance.
     */
    fun provideProductViewModel(application: Application, api: FendeMexRecommendationApi): ProductViewModel {
        return ProductViewModel(application, api)
    }
}
