/*
 * Base for the fragments of these screens. It injects from the host's component only when that
 * component is the FTG type. The cart view model comes from the activity-keyed provider on first
 * use of viewModel. Navigation and the helper component are also taken from the host activity.
 */
package app.belrenix

import androidx.databinding.ViewDataBinding
import injection.AppComponent
import app.galrilia.FtgCartViewModel
import com.jalladex.carrefour.instore.util.InStoreHelper
import di2.AppComponent as FtgComponent
import app.injection.Injector
import app.injection.ValueProvider
import app.instore.base.InStoreBaseFragment
import instore.base.ScreenNavigator

abstract class FtgBaseFragment<B : ViewDataBinding> : InStoreBaseFragment<B>(),
                                                      Injector<FtgComponent>, ValueProvider<FtgCartViewModel> {
    /**
     * Fetched lazily because requireActivity throws until the fragment is attached.
     */
    private val viewModelLazy by lazy { get() }
    protected val viewModel get() = viewModelLazy


    /**
     * Injection is skipped silently when the component is of any other type.
     */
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
}
