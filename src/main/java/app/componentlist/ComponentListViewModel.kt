/*
 * Passes all its collaborators straight to PageComponentsViewModel and fills its two hooks with
 * pass-through behaviour. It also adds a reader for the stored page limit.
 */
package app.componentlist

import android.app.Application
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.components.ComponentsRepository
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.viewmodel.PageComponentsViewModel
import network.api.PageComponentsApi

class ComponentListViewModel(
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
baseSharedPreferences
) {


/**
 * Components are returned as received, with no filtering or reordering.
 */
override fun processComponents(data: List<PageChildComponent>): List<PageChildComponent> = data

/**
 * Every view type maps to holder type 0.
 */
override fun getViewHolderType(viewType: Int) = 0

// The stored value is a string; anything that does not parse yields 0
fun getPageLimit(): Int = try {
// For example, "20" gives 20, while "20.5" throws inside toInt and falls to the catch.
baseSharedPreferences.pageLimit().toInt()
} catch (e: Exception) {
0
}



}
