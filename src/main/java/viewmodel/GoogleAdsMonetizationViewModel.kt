package viewmodel

import android.app.Application
import app.ad.criteo.CriteoAdHelper
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.components.ComponentsRepository
import com.jalladex.persistence.data.criteo.CriteoData
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.viewmodel.PageComponentsViewModel
import network.api.PageComponentsApi

/**
 * The page components of a Google ads monetization row. Each child gets the ad platform data of
 * the last Criteo response the page handed over (a disabled platform sets its banner type to 0).
 */
class GoogleAdsMonetizationViewModel(
    application: Application,
    schedulerProvider: SchedulerProvider,
    componentsRepository: ComponentsRepository,
    pageComponentService: PageComponentsApi,
    baseSharedPreferences: BaseSharedPreferences
) : PageComponentsViewModel(
    application, schedulerProvider, componentsRepository, pageComponentService, baseSharedPreferences
) {

    private var criteoResponse: Pair<Boolean?, List<CriteoData>?> = Pair(null, null)

    override fun getViewHolderType(position: Int): Int = 0

    override fun processComponents(data: List<PageChildComponent>): List<PageChildComponent> =
        data.map { CriteoAdHelper.applyAdPlatform(it, criteoResponse) }

    fun getTitle(): String? = pageComponent?.title

    /**
     * Keeps the response for the children still to come and applies it to those shown now.
     */
    fun setCriteoResponse(criteo: Pair<Boolean?, List<CriteoData>?>) {
        criteoResponse = criteo
        componentsLiveData.value?.let { componentsLiveData.postValue(processComponents(it)) }
    }
}
