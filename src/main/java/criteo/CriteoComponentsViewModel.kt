/*
 * Extends the page components view model so that each loaded CMS component is passed to
 * CriteoAdHelper together with the current Criteo data before the list is returned. It also
 * reports the same view holder type for every view type.
 */
package criteo

import android.app.Application
import app.ad.criteo.CriteoAdHelper
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.components.ComponentsRepository
import com.jalladex.persistence.data.criteo.CriteoData
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.viewmodel.PageComponentsViewModel
import javax.inject.Inject
import network.api.PageComponentsApi

class CriteoComponentsViewModel @Inject constructor(
    application: Application,
    schedulerProvider: SchedulerProvider,
    componentsRepository: ComponentsRepository,
    pageComponentService: PageComponentsApi,
    baseSharedPreferences: BaseSharedPreferences
) : PageComponentsViewModel(
    application,
    schedulerProvider,
    componentsRepository,
    pageComponentService,
    baseSharedPreferences
) {

    /**
     * Returned by getViewHolderType for every viewType, so changing it changes the holder type of
     * all items.
     */
    var criteoPosition = 215
    /**
     * Passed unchanged to each applyAdPlatform call. Both parts stay null until a caller assigns
     * the pair.
     */
    var criteoData: Pair<Boolean?, List<CriteoData>?> = Pair(null, null)

    override fun getViewHolderType(viewType: Int): Int {
        return criteoPosition
    }

    override fun processComponents(pageComponents: List<PageChildComponent>): List<PageChildComponent> {
        // CriteoAdHelper.applyAdPlatform is called once per component.
        pageComponents.map {
            CriteoAdHelper.applyAdPlatform(it, criteoData)
        }
        // The input list is returned rather than the map results, so only the side effects of
        // applyAdPlatform carry through.
        return pageComponents
    }


}
