/*
 * Specialises PageComponentsViewModel with pass-through behaviour: components come back unchanged
 * and in the same order, every component type maps to view holder type 0, and a loaded flag can be
 * set from outside through setLoaded.
 */
package components.viewmodel

import android.app.Application
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.components.ComponentsRepository
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.viewmodel.PageComponentsViewModel
import network.api.PageComponentsApi

class ComponentsViewModel(application: Application,
                          schedulerProvider: SchedulerProvider,
                          componentsRepository: ComponentsRepository,
                          pageComponentService: PageComponentsApi,
                          baseSharedPreferences: BaseSharedPreferences
) :
    PageComponentsViewModel(application, schedulerProvider, componentsRepository, pageComponentService, baseSharedPreferences) {

    private var loaded = false

    override fun getViewHolderType(componentType: Int): Int  = 0

    override fun processComponents(data: List<PageChildComponent>): List<PageChildComponent> {
        // Returns the same list instance, so no component is filtered, reordered or added.
        return data
    }

    fun setLoaded(loaded: Boolean) {
        this.loaded = loaded
    }
}
