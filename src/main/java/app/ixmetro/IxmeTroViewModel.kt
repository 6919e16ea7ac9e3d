/*
 * Fetches banner recommendations for the stored store ID and current language, and publishes them
 * as a single live event. An instance must be built with the secondary constructor so that the
 * banner service is set. loadRecommendations reads both preference values and hands the service
 * call to execute. The callback passes the result to publishRecommendations, which fills the event
 * that observers get from getRecommendations.
 */
package app.ixmetro

import android.app.Application
import app.banners.BannerApi
import app.base.AppComponentHolder
import banners.JfuBanners
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.viewmodel.ScopedDisposableViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2

class IxmeTroViewModel(
    application: Application,
    private val schedulerProvider: DataSourceProvider
) :
    ScopedDisposableViewModel(application, schedulerProvider) {

        private val recommendations = SingleLiveEvent2<JfuBanners>()
        /**
         * This is set only by the secondary constructor. If an instance built with the primary
         * constructor calls loadRecommendations, reading this lateinit property throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var ixmeTroService: BannerApi

    constructor(
        application: Application,
        schedulerProvider: DataSourceProvider,
        ixmeTroService: BannerApi
    ) : this(application, schedulerProvider) {
        this.ixmeTroService = ixmeTroService
    }

    fun loadRecommendations() {
        val storeId: String = AppComponentHolder.get().getPreferences().tryToGetStoreID()
        val currentLanguage: String = AppComponentHolder.get().getPreferences().getCurrentLanguage()

        execute(
            false,
            ixmeTroService.getBanners(storeId, currentLanguage)
        ) {
            publishRecommendations(it)
        }
    }

    fun getRecommendations(): SingleLiveEvent2<JfuBanners> {
        return recommendations
    }

    /**
     * A wrapper with null data is dropped, so the event keeps its previous value and observers
     * receive nothing new.
     */
    private fun publishRecommendations(it: DataWrapper<JfuBanners>) {
        it.data?.let {
            recommendations.value = it
        }
    }
}
