/*
 * Base for bottom-sheet fragments that set up injection and navigation: onAttach assigns the
 * navigator and app component before initDagger, and onViewCreated calls the subclass's
 * onViewReady once the view exists. The tracking helpers forward straight to the navigator, so
 * they only work after attach.
 */
package app.instore.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.analytics4.ComponentBinder
import com.jalladex.carrefour.instore.util.ErrorHandler
import com.cysanex.base.presentation.BaseBottomSheetFragment
import injection.AppComponent
import app.injection.DaggerHost
import instore.base.NavigatorProvider
import instore.base.ScreenNavigator

abstract class InStoreBaseFragment<VB: ViewDataBinding> : BaseBottomSheetFragment<VB>(), DaggerHost, NavigatorProvider {

    private val helperLazy = lazy { ErrorHandler() }
    private lateinit var delegate: ScreenNavigator
    @get:JvmName("componentField")
    protected lateinit var component: AppComponent

    final override fun getNavigator(): ScreenNavigator {
        return delegate
    }

    protected val helper by helperLazy

    abstract fun onViewReady()

    final override fun initiView() {}

    final override fun getComponent() = component

    fun startTracking() {
        delegate.popToRoot()
    }

    fun stopTracking() {
        delegate.navigateBack()
    }

    override fun onAttach(context: Context) {
        // Both lateinit fields are assigned before initDagger and super.onAttach, so neither call
        // finds them uninitialized.
        delegate = getFallbackNavigator()
        component = getAppComponent()
        this.initDagger()
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated into container with attachToParent true, and the root returned is
        // that of the binding ComponentBinder yields.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, container, true)
        this.binding = ComponentBinder(this, binding).get() as VB
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady()
    }

}
