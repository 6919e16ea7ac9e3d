/*
 * Holds page state in a view model on the application-scoped base, with an injected scheduler
 * provider and page components API. It keeps a page key and a mutable string-keyed map of values.
 */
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
    /**
     * The tracked items of the page; the Criteo holder clears them.
     */
    val values = mutableMapOf<String, Any>()
}
