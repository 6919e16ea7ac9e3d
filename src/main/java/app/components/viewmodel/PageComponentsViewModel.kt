/*
 * Specialises the base page components view model by overriding two hooks. Every view type maps to
 * one fixed holder type, and the component list passes through untouched.
 */
package app.components.viewmodel

import android.app.Application
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.components.ComponentsRepository
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.viewmodel.PageComponentsViewModel as BasePageDraviTra
import network.api.PageComponentsApi

/**
 * All constructor arguments go unchanged to BasePageDraviTra.
 */
class PageComponentsViewModel(
    application: Application, schedulerProvider: SchedulerProvider,
    componentsRepository: ComponentsRepository, pageComponentService: PageComponentsApi,
    baseSharedPreferences: BaseSharedPreferences
) : BasePageDraviTra(
    application,
    schedulerProvider,
    componentsRepository,
    pageComponentService,
    baseSharedPreferences
) {

    /**
     * The viewType argument is ignored, so any input, even an unknown type, yields 305.
     */
    override fun getViewHolderType(viewType: Int): Int {
        // All components on this page share one view holder type
        return 305
    }

    override fun processComponents(data: List<PageChildComponent>): List<PageChildComponent> {
        // Returns the same list instance, with no filtering, copying or reordering.
        return data
    }
}
