/*
 * Subclasses the shared page-components base view model and passes every injected dependency
 * straight to its constructor. Its two overrides add no logic of their own: one returns a fixed
 * holder type and the other hands the component list back as given.
 */
package app.pagecomponents

import android.app.Application
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.components.ComponentsRepository
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.viewmodel.PageComponentsViewModel as PageComponentsBaseViewModel
import javax.inject.Inject
import network.api.PageComponentsApi

class PageComponentsViewModel @Inject constructor(application: Application,
        schedulerProvider: DataSourceProvider, componentsRepository: ComponentsRepository,
        pageComponentService: PageComponentsApi, baseSharedPreferences: BaseSharedPreferences)
    : PageComponentsBaseViewModel(
        application, schedulerProvider, componentsRepository, pageComponentService, baseSharedPreferences) {

    /**
     * Any viewType, including negative or unknown ones, yields 0.
     */
    override fun getViewHolderType(viewType: Int): Int = 0

    override fun processComponents(data: List<PageChildComponent>): List<PageChildComponent> {
        // Components are passed through unchanged.
        return data
    }
}
