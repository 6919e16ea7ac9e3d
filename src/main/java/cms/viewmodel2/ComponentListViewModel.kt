/*
 * Supplies a page-components view model whose injected dependencies are passed unchanged to
 * PageComponentsViewModel, and overrides two hooks with pass-through behaviour.
 */
package cms.viewmodel2

import android.app.Application
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.components.ComponentsRepository
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.viewmodel.PageComponentsViewModel
import network.api.PageComponentsApi
import javax.inject.Inject

class ComponentListViewModel @Inject constructor(application: Application, schedulerProvider: SchedulerProvider,
                                                 componentsRepository: ComponentsRepository,
                                                 pageComponentService: PageComponentsApi,
                                                 baseSharedPreferences: BaseSharedPreferences) : PageComponentsViewModel(
        application, schedulerProvider, componentsRepository, pageComponentService, baseSharedPreferences
) {

    /**
     * Maps every incoming view type to 0, so all components share one view holder type whatever
     * viewType is.
     */
    override fun getViewHolderType(viewType: Int): Int {
        return 0
    }

    /**
     * Returns the list as given, with no filtering, sorting or copying, so callers get the same
     * list instance back.
     */
    override fun processComponents(data: List<PageChildComponent>): List<PageChildComponent> {
        return data
    }
}
