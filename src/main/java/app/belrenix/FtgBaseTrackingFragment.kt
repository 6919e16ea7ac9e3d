/*
 * Base for tracked fragments. On view creation it logs a screen view, but only when screenName
 * returns a non-empty value. It then applies the pause delegate and the themed toast flag before
 * running the parent's setup. Like the plain base, it injects from the FTG component, shares the
 * activity-keyed cart view model and exposes that component's view model factory. Helper methods
 * show the exit dialog and the location-settings dialog, and send analytics events stamped with
 * the screen name.
 */
package app.belrenix

import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.getThemeColor
import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.trackEvent
import app.analytics7.AnalyticsEvent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import injection.AppComponent
import app.galrilia.FtgCartViewModel
import app.ftg.cart.ProductViewModelFactory
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.mobilefoodtogo.R
import app.analytics4.CustomAlertDialog
import app.impression.getFragmentString
import di2.AppComponent as FtgComponent
import app.injection.Injector
import app.injection.ValueProvider
import app.instore.base.InStoreBaseBindingFragment
import instore.base.ScreenNavigator

abstract class FtgBaseTrackingFragment<B : ViewDataBinding> : InStoreBaseBindingFragment<B>(),
    Injector<FtgComponent>, ValueProvider<FtgCartViewModel> {
    private val viewModelLazy by lazy { get() }
    protected val viewModel get() = viewModelLazy

    /** The FTG component's view model factory, for the screens' own view models. */
    protected val viewModelFactory: ProductViewModelFactory
        get() = (getComponent() as FtgComponent).viewModelFactory()

    /**
     * Empty by default, which turns off screen-view tracking and puts an empty screen field in
     * custom events.
     */
    protected open fun screenName(): String {
        return ""
    }

    /**
     * Does nothing when the fragment has no context. A positive tap finishes the whole host
     * activity, and a negative tap does nothing further.
     */
    protected fun showExitDialog() {
        context?.let { context ->
            CustomAlertDialog(
                context, "", getFragmentString(R.string.ftg_exit_pop_up_message),
                getFragmentString(com.jalladex.carrefour.instore.style.R.string.lbl_no),
                getFragmentString(com.jalladex.carrefour.instore.style.R.string.lbl_yes)
            ).apply {
                setAlertButtonListener(object : CustomAlertDialog.AlertButtonListener {
                    override fun onPositiveClick() {
                        activity?.finish()
                    }

                    override fun onNegativeClick() {}
                })
            }
        }?.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs each time the view is recreated, so coming back from the back stack logs the screen
        // again.
        if (screenName().isNotEmpty()) {
            trackScreenView(screenName())
        }
        onDelegatePause()
        showToastWithFlag(
            requireContext().getThemeColor(R.color.ftg_color_FFFFFF), true
        )
        return super.onViewCreated(view, savedInstanceState)
    }

    final override fun initDagger() {
        if (getComponent() is FtgComponent) {
            inject(getComponent() as FtgComponent)
        }
    }

    override fun getAppComponent(): AppComponent {
        return InStoreHelper.ClientProvider.getHelperComponent(requireActivity())
    }

    override fun getFallbackNavigator(): ScreenNavigator {
        return InStoreHelper.ClientProvider.getAnalyticsProvider(requireActivity())
    }

    final override fun get(): FtgCartViewModel = InStoreHelper.ClientProvider.getSharedViewModel<FtgCartViewModel>(
        requireActivity()
    ) as FtgCartViewModel

    /**
     * Shows a dialog box that sends the user to the location settings screen
     */
    protected fun showGoToSettingScreenAlert(
        onPositiveCallback: (() -> Unit)? = null,
        onNegativeCallback: (() -> Unit)? = null
    ) {
        // Both callbacks are passed on unchanged and may be null.
        helper.showAlertDialog(
            requireContext(),
            "",
            getFragmentString(R.string.ftg_location_settings_message),
            getFragmentString(R.string.ftg_location_settings_positive_btn_label),
            getFragmentString(R.string.ftg_cancel),
            onPositiveCallback,
            onNegativeCallback
        )
    }

    /**
     * The defaults describe a plain user-engagement click. The screen field always comes from
     * screenName, and block is passed on to trackEvent unchanged.
     */
    protected fun trackCustomEvent(
        eventLabel: String,
        eventAction: String = "click",
        eventName: String = "custom_event",
        eventCategory: String = "user_engagement",
        isNonInteractive: Boolean = false,
        block: ((AnalyticsEvent) -> AnalyticsEvent)? = null
    ) {
        requireActivity().trackEvent(
            eventLabel,
            screenName(),
            "mftg",
            eventAction,
            eventName,
            eventCategory,
            isNonInteractive,
            block
        )
    }

    /**
     * Reads the shared view model, so it needs an attached fragment. It is empty when VAT display
     * is turned off in the session config.
     */
    protected val vatLabel: String
        get() = if (viewModel.config.isVatEnabled()) getFragmentString(com.jalladex.carrefour.instore.style.R.string.incl_of_vat) else ""
}
