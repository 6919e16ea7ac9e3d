/*
 * Subclasses the shared page-components view model, passing every constructor dependency straight
 * to the parent and overriding two hooks with fixed results.
 */
package dravitra

import android.app.Application
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.components.ComponentsRepository
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.viewmodel.PageComponentsViewModel
import network.api.PageComponentsApi

class PageDraviTra(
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
     * Returns the received list unchanged, so no filtering or reordering happens.
     */
    override fun processComponents(data: List<PageChildComponent>) = data

    /**
     * Every view type maps to 0, whatever viewType is passed.
     */
    override fun getViewHolderType(viewType: Int) = 0
}
