/*
 * Page view model that leaves all loading to PageComponentsViewModel and only fixes two hooks:
 * every list position reports view holder type 0, and components are passed on unfiltered and in
 * their original order.
 */
package app.singlesource

import android.app.Application
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.components.ComponentsRepository
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.viewmodel.PageComponentsViewModel
import network.api.PageComponentsApi

class ComponentPageViewModel (
        application: Application,
        schedulerProvider: DataSourceProvider,
        componentsRepository: ComponentsRepository,
        pageComponentService: PageComponentsApi,
        baseSharedPreferences: BaseSharedPreferences) :
        PageComponentsViewModel(application, schedulerProvider, componentsRepository,
                pageComponentService, baseSharedPreferences) {

    override fun getViewHolderType(position: Int) = 0

    /**
     * Returns the same list it receives, so an empty or duplicated component list reaches the page
     * exactly as delivered.
     */
    override fun processComponents(data: List<PageChildComponent>): List<PageChildComponent> {
        return data
    }
}
