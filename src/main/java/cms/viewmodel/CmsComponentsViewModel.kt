/*
 * Subclasses the base page components view model and passes all five dependencies to it unchanged.
 * It overrides the base class's two hooks with fixed or pass-through results.
 */
package cms.viewmodel

import android.app.Application
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.components.ComponentsRepository
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.viewmodel.PageComponentsViewModel
import network.api.PageComponentsApi

class CmsComponentsViewModel(
    application: Application,
    schedulerProvider: SchedulerProvider,
    componentsRepository: ComponentsRepository,
    pageComponentService: PageComponentsApi,
    baseSharedPreferences: BaseSharedPreferences,
) : PageComponentsViewModel(
    application,
    schedulerProvider,
    componentsRepository,
    pageComponentService,
    baseSharedPreferences,
) {
    /**
     * Returns 0 for every viewType, so all items share a single holder type.
     */
    override fun getViewHolderType(viewType: Int): Int {
        return 0
    }

    /**
     * Returns the same list it was given, without filtering or reordering it.
     */
    override fun processComponents(data: List<PageChildComponent>): List<PageChildComponent> {
        return data
    }

}
