/*
 * Maps an express store's busy and offline flags to a status key string and gives observers a
 * refresh signal, on top of a page-components view model whose component list passes through
 * unchanged. Callers observe statusUpdates and call triggerRefresh to fire it. getStatusKey reads
 * only its argument and touches no shared state.
 */
package app.home.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import app.picker.toBooleanOrFalse
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.components.ComponentsRepository
import com.cysanex.base.basefeatures.deliveryslot.model.ExpressStoreStatus
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.viewmodel.PageComponentsViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import network.api.PageComponentsApi
import javax.inject.Inject

/**
 * ViewModel for managing and displaying express store status states.
 */
class ExpressStoreStatusViewModel @Inject constructor(
    application: Application,
    schedulerProvider: DataSourceProvider,
    componentsRepository: ComponentsRepository,
    pageComponentService: PageComponentsApi,
    baseSharedPreferences: BaseSharedPreferences
) : PageComponentsViewModel(
    application,
    schedulerProvider,
    componentsRepository,
    pageComponentService,
    baseSharedPreferences
) {

    // Event to trigger a status refresh
    private val statusUpdateEvent = SingleLiveEvent2<Unit>()

    /**
     * Exposed as read-only LiveData so that only this class can fire the refresh; observers
     * receive Unit as a bare signal.
     */
    val statusUpdates: LiveData<Unit>
        get() = statusUpdateEvent

    override fun processComponents(data: List<PageChildComponent>): List<PageChildComponent> {
        return data
    }

    override fun getViewHolderType(componentType: Int): Int = 0

    /**
     * Determines the status key based on the active status flags.
     */
    fun getStatusKey(status: ExpressStoreStatus?): String {
        // Busy is checked first, so a status flagged both busy and offline yields busy_state. A
        // status where neither check is true falls through to an empty string.
        return when {
            status?.isBusy().toBooleanOrFalse() -> "busy_state"
            status?.isOffline().toBooleanOrFalse() -> "offline_state"
            else -> ""
        }
    }

    fun triggerRefresh() {
        // Assigning value follows LiveData rules, so this must run on the main thread; each call
        // notifies statusUpdates observers.
        statusUpdateEvent.value = Unit
    }
}
