/*
 * Base for data-binding fragments that place each screen layout inside an outer binding holding a
 * content frame and an error layout. onAttach assigns the navigator and app component and then
 * runs injection, so any call that touches delegate or component needs the fragment to be attached
 * first. onCreateView builds or reuses the bindings, and onViewCreated gives the error layout to
 * the ErrorHandler before calling onViewReady. onDestroyView and onDestroy release the bindings,
 * the error layout and the collected Rx subscriptions, and fragments returning true from
 * usesSharedBinding keep their bindings until onDestroy.
 */
package app.instore.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.hideKeyboard
import app.analytics.ScanGoEvents
import app.impression.getFragmentString
import app.injection.DaggerHost
import app.instore.databinding.InStoreBaseBinding
import app.store.ScngError
import app.store.ToolbarConfig
import com.jalladex.carrefour.instore.util.ErrorHandler
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.cysanex.base.helper.core.AddressController
import com.cysanex.base.presentation.DataBindingFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import injection.AppComponent
import instore.base.NavigatorProvider
import instore.base.ScreenNavigator
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import analytics.AnalyticsTracker
abstract class InStoreBaseBindingFragment<VB: ViewDataBinding?> : DataBindingFragment<VB>(), DaggerHost, NavigatorProvider {

    /**
     * No component of the app holds a current screen name or parent screen name, so both are
     * empty (no screen is named).
     */
    private val screenName = ""
    private val parentScreenName = ""
    /**
     * Set in onAttach; every navigation helper below forwards to it, so calling one before attach
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var delegate: ScreenNavigator

    @get:JvmName("componentField")
    protected lateinit var component: AppComponent

    private var disposables: CompositeDisposable? = null

    protected val helper by lazy { ErrorHandler() }

    private var wrapperBinding: InStoreBaseBinding? = null

    abstract fun onViewReady()

    final override fun initiView() {}

    fun setupViews() {}

    open fun usesSharedBinding () = false
    private var viewReused = false

    /**
     * True only for shared-binding fragments whose current view came from the reuse path in
     * onCreateView, which lets subclasses tell a reused view from a fresh one.
     */
    protected val isReusedView: Boolean
        get() = usesSharedBinding() and viewReused

    final override fun getComponent() = component

    final override fun getNavigator(): ScreenNavigator {
        return delegate
    }

    fun trackBackNavigation(previousScreenName: String, currentScreenName: String) {
        // The action name is built from the previous screen, e.g. previousScreenName "cart" gives
        // "back_to_cart", and is reported against currentScreenName.
        AnalyticsTracker.getInstance(requireContext()).track(ScanGoEvents.actionEvent("back_to_$previousScreenName", currentScreenName))
    }

    fun trackScreenView(screenName: String) {
        delegate.navigateToDeepLink(screenName)
    }

    fun showLoader() {
        InStoreHelper.showNoInternetDialog(context)
    }
    fun hideLoader() {
        InStoreHelper.performHapticFeedback(context)
    }

    fun showPopupError(errorText: String, errorDetails: String? = null) {
        InStoreHelper.showErrorDialog(context, errorText, errorDetails)
    }

    fun showMessage(message: String) {
        InStoreHelper.showToast(context, message)
    }

    fun showSnackbar(message: String) {
        InStoreHelper.showInStoreToast(context, message)
    }

    fun showToast(color: Int) {
        context?.let { InStoreHelper.setStatusBarColor(it, color) }
    }

    fun showToastWithFlag(color: Int, setIconIntoWhite:Boolean) {
        context?.let { InStoreHelper.setStatusBarStyle(it, color, setIconIntoWhite) }
    }

    fun hideKeyboard() {
        context.hideKeyboard()
    }

    fun addDisposable(disposable: Disposable) {
        // A new holder is made when none exists or the last one reports disposed, because
        // onDestroyView calls dispose() on it.
        if (disposables == null || disposables!!.isDisposed) {
            disposables = CompositeDisposable()
        }
        disposables!!.add(disposable)
    }
    fun getStringById(id: Int): String {
        return getFragmentString(id)
    }

    fun finishWithTokenExpired() {
        // The activity result carries TOKEN_EXPIRE_EVENT=true with RESULT_OK; both calls are
        // skipped when no activity is attached.
        val intent = Intent().apply { putExtra("TOKEN_EXPIRE_EVENT", true) }
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    fun setToolbarConfig(toolbarConfig: ToolbarConfig) {
        delegate.navigateTo(toolbarConfig)
    }

    fun onDelegateStart() {
        delegate.navigateBack()
    }

    fun onDelegatePause() {
        delegate.popToRoot()
    }

    fun onDelegateResume() {
        delegate.navigateUp()
    }

    override fun onAttach(context: Context) {
        FirebaseCrashlytics.getInstance().log("InStoreBaseBindingFragment - onAttach")
        // delegate and component are assigned before initDagger and super.onAttach, since
        // getComponent returns the lateinit component and would throw if read first.
        delegate = getFallbackNavigator()
        component = getAppComponent()
        this.initDagger()
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val sharedBinding = usesSharedBinding()
        // Reuse needs both bindings from an earlier view; the first call, or any call after
        // resetState, falls through to a fresh inflate.
        if (sharedBinding && wrapperBinding != null && binding != null) {
            viewReused = true
            return wrapperBinding!!.root
        }

        wrapperBinding = InStoreBaseBinding.inflate(inflater, container, false)
        // The subclass layout is inflated straight into the wrapper's content frame with
        // attachToParent true, so the fragment returns the wrapper root.
        binding = DataBindingUtil.inflate(inflater, getLayout(), wrapperBinding?.containerFrame, true)
        return wrapperBinding!!.root
    }


    fun isUnauthorized(error: ScngError?): Boolean {
        // A null error or a null errorEntity gives false; only code 401 counts.
        return error?.errorEntity != null && error.errorEntity?.code == 401
    }

    fun getScreenName() = screenName

    fun getParentScreenName() = parentScreenName

    override fun onDestroyView() {
        // Shared-binding fragments keep their bindings here and drop them only in onDestroy.
        if (!usesSharedBinding()) {
            resetState()
        }
        // Clears the error layout set in onViewCreated so the handler keeps no view from a
        // destroyed hierarchy.
        helper.setErrorLayout(null)
        if (disposables != null) {
            // A disposed CompositeDisposable disposes anything added to it later, which is why
            // addDisposable builds a new one.
            disposables!!.dispose()
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        resetState()
        super.onDestroy()
    }

    protected fun resetState() {
        binding = null
        wrapperBinding = null
        viewReused = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before super and onViewReady so subclass setup already finds the error layout; it is
        // null when no wrapper was inflated.
        helper.setErrorLayout(wrapperBinding?.errorLayout)
        super.onViewCreated(view, savedInstanceState)
        onViewReady()
    }

    fun observeAddressChanges(runnable: () -> Unit): Disposable {
        // Each event from either source restarts a 100 ms window, so two events 40 ms apart give
        // one runnable call; debounce runs on RxJava's computation scheduler, and the caller owns
        // the returned Disposable.
        return Observable.merge(
            AddressController.getSelectedAddressEvent(),
            AddressController.addressHasChangedPublishSubject
        ).debounce(100, TimeUnit.MILLISECONDS)
            .subscribe {
                runnable()
            }
    }

}
