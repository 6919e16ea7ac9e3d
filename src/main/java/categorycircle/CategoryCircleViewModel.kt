/*
 * Hands the page component's children to the shared page-components view model as they arrive,
 * with every item drawn by one holder type.
 */
package categorycircle

import android.app.Application
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.components.ComponentsRepository
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.viewmodel.PageComponentsViewModel
import network.api.PageComponentsApi

/**
 * The category circle holder's view model: its page component's children, as they come.
 */
class CategoryCircleViewModel(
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
     * Returns the same list it receives, so no filtering, sorting or regrouping happens here.
     */
    override fun processComponents(data: List<PageChildComponent>) = data

    /**
     * Gives holder type 0 for any viewType, so one kind of holder is used for every item.
     */
    override fun getViewHolderType(viewType: Int) = 0
}
