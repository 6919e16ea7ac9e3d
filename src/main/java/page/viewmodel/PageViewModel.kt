package page.viewmodel

import android.app.Application
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.viewmodel.ApplicationViewModel
import javax.inject.Inject
import network.api.PageComponentsApi

class PageViewModel @Inject constructor(
    application: Application,
    private val schedulerProvider: SchedulerProvider,
    private val pageComponentService: PageComponentsApi
) : ApplicationViewModel(application) {
    private var pageKey: String = ""
    private val values = mutableMapOf<String, Any>()

    /**
     * Returns the backing map itself behind a read-only type, so later writes to values stay
     * visible to callers.
     */
    fun getValues(): Map<String, Any> = values
}
