package wishlist.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import app.wishlist.WishlistHelper

/**
 * Base of the wishlist screens: a Compose page (RootView) in a CoordinatorLayout, with a progress
 * bar over it while loading. Subclasses inject in injectDependencies/inject and load in the
 * view hooks, which run in the order initViews, onViewReady, onLoadData, loadContent.
 */
abstract class BaseSearchFragment : Fragment() {

    private val loading = mutableStateOf(false)

    private var coordinatorLayout: CoordinatorLayout? = null

    @Composable
    abstract fun RootView(title: String)

    @Composable
    fun Content(text: String) {
        RootView(text)
    }

    fun loadingState(): State<Boolean> = loading

    open fun inject() {}

    open fun injectDependencies() {}

    open fun initViews() {}

    open fun onViewReady() {}

    open fun onLoadData() {}

    open fun loadContent() {}

    override fun onAttach(context: Context) {
        inject()
        injectDependencies()
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val content = FragmentContentLambda(this, "")
        val composeView = ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { content() }
        }
        return CoordinatorLayout(requireContext()).apply {
            addView(composeView)
            coordinatorLayout = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        onViewReady()
        onLoadData()
        loadContent()
    }

    override fun onDestroyView() {
        coordinatorLayout = null
        super.onDestroyView()
    }

    fun getCoordinatorLayout(): CoordinatorLayout? = coordinatorLayout

    /** Whether the page shows a back icon: when a screen lies below its activity. */
    fun navigationIconState(): Boolean = activity?.isTaskRoot == false

    fun showLoading() {
        loading.value = true
    }

    fun hideLoading() {
        loading.value = false
    }

    fun hideProgress() = hideLoading()

    /**
     * Ends loading and shows the message in a dialog; a null message shows the generic error.
     */
    fun showError(message: String? = null) {
        hideLoading()
        activity?.let {
            WishlistHelper.showMessageDialog(it, messageFor(it, message.toErrorState()), isDismissible = true)
        }
    }

    fun showErrorPopup() = showError()
}
