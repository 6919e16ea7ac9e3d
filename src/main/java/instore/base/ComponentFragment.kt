/*
 * Extends the Compose fragment base with a dependency component taken from the host activity, plus
 * helpers that send analytics events. bindView fetches the component and calls initDagger before
 * it builds the Compose view, so injection happens before ComposeContent is set.
 */
package instore.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.ScanGoEvents
import injection.AppComponent
import analytics.AnalyticsTracker
import com.cysanex.base.presentation.BaseComponentProviderActivity

abstract class ComponentFragment : InstoreComposeFragment() {

    abstract fun initDagger()

    /**
     * JvmName renames the generated getter so it does not clash on the JVM with the explicit
     * getComponent below.
     */
    @get:JvmName("componentField")
    protected var component: AppComponent? = null

    override fun bindView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The host activity must be a BaseComponentProviderActivity, or this cast throws.
        component = (activity as BaseComponentProviderActivity<*>).component as AppComponent?

        initDagger()
        return super.bindView(inflater, container)
    }

    fun getComponent(): AppComponent? {
        return component
    }

    /**
     * requireContext throws when the fragment is detached, while sendScreenViewEvent skips
     * silently. For example, previousScreenName "cart" yields "back_to_cart".
     */
    fun sendBackNavigationEvent(previousScreenName: String, currentScreenName: String) {
        AnalyticsTracker.getInstance(requireContext()).trackEvent(
            ScanGoEvents.actionEvent(
                "back_to_$previousScreenName",
                currentScreenName
            )
        )
    }

    fun sendScreenViewEvent(screenName: String) {
        context?.run {
            AnalyticsTracker.getInstance(this).trackEvent(
                ScanGoEvents.openScreen(
                    screenName,
                    "true"
                )
            )
        }
    }
}
