/*
 * Extends the page-components view model so that loaded components first go through the Criteo ad
 * helper together with the current criteoState. Every row is then reported under a single fixed
 * view holder type.
 */
package app.criteo

import android.app.Application
import app.ad.criteo.CriteoAdHelper
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.components.ComponentsRepository
import com.jalladex.persistence.data.criteo.CriteoData
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.viewmodel.PageComponentsViewModel
import network.api.PageComponentsApi

class CriteoDraviTra(
        application: Application,
        schedulerProvider: SchedulerProvider,
        componentsRepository: ComponentsRepository,
        pageComponentService: PageComponentsApi,
        baseSharedPreferences: BaseSharedPreferences
) : PageComponentsViewModel(application,schedulerProvider,componentsRepository, pageComponentService, baseSharedPreferences){

    /**
     * Holds a nullable flag and a nullable CriteoData list. Both start as null, and the current
     * value is passed to the helper for each component.
     */
    var criteoState:Pair<Boolean?, List<CriteoData>?> = Pair(null, null)


    override fun processComponents(data: List<PageChildComponent>): List<PageChildComponent> {
        // Each component goes through the Criteo helper; the input list itself is returned
        data.map { CriteoAdHelper.applyAdPlatform(it, criteoState) }
        return data
    }



    /**
     * Ignores viewType and returns the same type for every row.
     */
    override fun getViewHolderType(viewType: Int): Int {
        return 24
    }




}
