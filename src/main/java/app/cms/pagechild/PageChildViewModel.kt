/*
 * A view model that fetches page child components through PageComponentsViewModel and reports view
 * holder type 0 for every position. The parent class passes fetched data to processComponents,
 * which hands it to assignDescriptions. That method changes each component in place and returns
 * the same list object, so callers holding the input list see the new values.
 */
package app.cms.pagechild

import android.app.Application
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.components.ComponentsRepository
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.viewmodel.PageComponentsViewModel
import network.api.PageComponentsApi
import java.util.Locale

class PageChildViewModel(
    application: Application,
    schedulerProvider: SchedulerProvider,
    componentsRepository: ComponentsRepository,
    pageComponentService: PageComponentsApi,
    baseSharedPreferences: BaseSharedPreferences
) : PageComponentsViewModel(
    application, schedulerProvider, componentsRepository, pageComponentService, baseSharedPreferences
) {

    override fun getViewHolderType(position: Int): Int = 0

    private fun assignDescriptions(components: List<PageChildComponent>): List<PageChildComponent> {
        // The cast does not copy, so every change below lands on the list the caller passed in.
        val pageChildComponentList = components as MutableList<PageChildComponent>

        for (iterator in pageChildComponentList.indices) {
            // Every component gets the list size as its view holder type, so three components each
            // get 3; this runs before the type check, so components with a null type get it too.
            pageChildComponentList.get(iterator).viewHolderType = pageChildComponentList.size
            val pageChildComponent = pageChildComponentList.get(iterator)
            // A component whose type is null keeps whatever description it already had; only
            // non-null types reach the else branch and have it set to null.
            pageChildComponent.type?.let {
                when {
                    // The checks run in order and the first matching prefix wins, ignoring case,
                    // so "BuyMore" gets "buyAgain" and "bulky" gets "bulk".
                    it.lowercase(Locale.getDefault()).startsWith("buy", true) ->
                        pageChildComponentList[iterator].description = "buyAgain"
                    it.lowercase(Locale.getDefault()).startsWith("now", true) ->
                        pageChildComponentList[iterator].description = "CarrefourNow"
                    it.lowercase(Locale.getDefault()).startsWith("bulk", true) ->
                        pageChildComponentList[iterator].description = "bulk"
                    else -> pageChildComponentList[iterator].description = null
                }
            }
        }
        return pageChildComponentList
    }

    override fun processComponents(data: List<PageChildComponent>): List<PageChildComponent> {
        return assignDescriptions(data)
    }

}
