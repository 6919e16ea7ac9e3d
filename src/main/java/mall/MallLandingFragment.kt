/*
 * Fragment for the mall landing page that loads shop categories and shops side by side and renders
 * them through data binding. initiView binds the fragment as the click callback, applies the
 * argument flags, then starts both fetches on MallViewModel; switchState routes each LiveData
 * state to a loading, success or error handler. The two streams share one set of loading and error
 * helpers, so either one failing shows the error view, and retry restarts both. Address changes
 * make the host activity reload, and the Rx subscription for them lives in disposables until
 * onDestroyView clears it.
 */
package mall

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import app.address2.AddressViewModel2
import app.databinding3.MallShopsBinding
import app.deeplink.IntentRouter
import app.mall.viewmodel.MallViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.feature.landingpages.LandingPageActivity
import com.jalladex.carrefouruae.feature.landingpages.mall.models.MallsShopCategoriesResponse
import com.jalladex.carrefouruae.feature.landingpages.mall.models.Shop
import com.jalladex.carrefouruae.feature.landingpages.mall.models.ShopsByTypeResponse
import com.cysanex.base.R as BaseR
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.helper.core.AddressController
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.presentation.BaseLoadingBindingFragment
import com.cysanex.base.utils.SchedulerProvider
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import landingpages.callbacks.ShopCallback
import navigation.FragmentNavigator

class MallLandingFragment : BaseLoadingBindingFragment<MallShopsBinding>(), ShopCallback {
    @Inject
    lateinit var addressViewModel: AddressViewModel2

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    /**
     * Holds the address subscription. onDestroyView clears it rather than disposing it, so a later
     * view can add to it again.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    @Inject
    lateinit var mallTenantsViewModel: MallViewModel

    override fun getLayout(): Int {
        return R.layout.fragment_mall_landing_page
    }

    override fun initiView() {
        // Without a context nothing is bound or fetched, but the activity is still told the view
        // is ready and address changes are still subscribed.
        if (context != null) {
            binding.setCategory(this)
            applyArguments()
            initializeData()
        }
        (activity as BaseActivity).onFragmentViewInitialized()
        subscribeToAddressChanges()
    }

    private fun applyArguments() {
        arguments?.let {
            // HIDE_TOP_BANNER sets the expanded flag and shrinks the title; getDimension returns
            // pixels, hence the COMPLEX_UNIT_PX unit.
            if (it.getBoolean("HIDE_TOP_BANNER")) {
                binding.setExpanded(true)
                binding.titleText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, resources.getDimension(
                        BaseR.dimen.textSize11
                    )
                )
            }
            if (it.getBoolean("HIDE_TITLE")) binding.setLoaded(true)
        }
    }
    private fun subscribeToAddressChanges() {
        // With map addresses, changes arrive through an Rx subject that is disposed in
        // onDestroyView. Otherwise they come from LiveData tied to this fragment's view.
        if (FeatureToggleHelperImp.isAddressesWithMapSupported(requireContext())) {
            // Emissions are moved onto the UI scheduler before onAddressChanged, because that
            // handler calls into the activity.
            disposables.add(
                AddressController.addressHasChangedPublishSubject
                    .observeOn(schedulerProvider.ui())
                    .subscribe(Consumer { isAdd: Boolean? -> this.onAddressChanged(isAdd != null) })
            )
        } else if (this::addressViewModel.isInitialized) {
            // The isInitialized check avoids the exception Kotlin throws when a lateinit property
            // is read before injection; without injection, no address updates are observed. The
            // observer is bound to viewLifecycleOwner, so it is removed with the view.
            addressViewModel.getAddressChangedLiveData()
                .observe(viewLifecycleOwner, Observer { isAdd: Boolean ->
                    this.onAddressChanged(
                        isAdd
                    )
                })
        }
    }

    private fun onAddressChanged(isAdd: Boolean?) {
        (activity as BaseActivity).reloadOnAddressChange()
    }

    /**
     * Shows the footer progress and sets the empty flag, then goes through hideLoading to dismiss
     * the activity error view and clear showLoading.
     */
    private fun showLoadingState() {
        showProgressBar(binding.footerBinding.icon, binding.footerBinding.container)
        binding.setEmpty(true)
        hideLoading()
    }

    private fun hideLoading() {
        (activity as BaseActivity).hideErrorView()
        binding.setShowLoading(false)
    }

    private fun hideLoadingIndicator() {
        hideProgressBar(binding.footerBinding.container)
        binding.setEmpty(false)
    }

    private fun showErrorState() {
        hideLoadingIndicator()
        // The error view with retry appears only when HIDE_TOP_BANNER is absent or false. Null
        // arguments, for example, take this branch, while a true flag leaves only the indicator
        // hidden.
        if (arguments == null || !requireArguments().getBoolean("HIDE_TOP_BANNER")) {
            binding.setShowLoading(true)
            (activity as BaseActivity).showErrorView { retry: View? ->
                this.onRetryClick(retry)
            }
        }
    }

    private fun onRetryClick(retry: View?) {
        // Retry restarts both requests, not only the one that failed, because the error state does
        // not record which stream failed.
        showLoadingState()
        observeCategoriesState()
        observeShopsState()
    }

    fun initializeData() {
        observeCategoriesState()
        observeShopsState()
    }

    private fun observeCategoriesState() {
        // Without an injected view model, the error state is shown instead of fetching.
        if (!this::mallTenantsViewModel.isInitialized) {
            showErrorState()
            return
        }

        // The fetch starts before observing; LiveData hands its latest value to a new active
        // observer, so a result set in between is still delivered.
        mallTenantsViewModel.fetchMallCategories()
        // Old observers are removed first so that a retry does not stack a second handler and
        // render each state twice.
        mallTenantsViewModel.getMallCategoriesLiveData().removeObservers(viewLifecycleOwner)
        mallTenantsViewModel.getMallCategoriesLiveData().observe(viewLifecycleOwner) { state ->
            handleCategoriesState(state)
        }
    }

    private fun handleCategoriesState(state: DataWrapper<MallsShopCategoriesResponse>) {
        mallTenantsViewModel.switchState(
            state,
            this::onCategoriesLoading,
            this::onCategoriesSuccess,
            this::onCategoriesError
        )
    }

    private fun onCategoriesLoading(state: DataWrapper<MallsShopCategoriesResponse>) {
        showLoadingState()
    }

    private fun onCategoriesSuccess(state: DataWrapper<MallsShopCategoriesResponse>) {
        renderCategories(state)
    }

    private fun onCategoriesError(state: DataWrapper<MallsShopCategoriesResponse>) {
        showErrorState()
    }

    private fun observeShopsState() {
        if (!this::mallTenantsViewModel.isInitialized) {
            showErrorState()
            return
        }

        mallTenantsViewModel.fetchShopTypes()
        mallTenantsViewModel.getShopsByTypeLiveData().removeObservers(viewLifecycleOwner)
        mallTenantsViewModel.getShopsByTypeLiveData().observe(viewLifecycleOwner) { state ->
            handleShopsState(state)
        }
    }

    private fun handleShopsState(state: DataWrapper<ShopsByTypeResponse>) {
        mallTenantsViewModel.switchState(
            state,
            this::onShopsLoading,
            this::onShopsSuccess,
            this::onShopsError
        )
    }

    private fun onShopsLoading(state: DataWrapper<ShopsByTypeResponse>) {
        showLoadingState()
    }

    private fun onShopsSuccess(state: DataWrapper<ShopsByTypeResponse>) {
        renderShops(state)
    }

    private fun onShopsError(state: DataWrapper<ShopsByTypeResponse>) {
        showErrorState()
    }

    private fun renderCategories(state: DataWrapper<MallsShopCategoriesResponse>?) {
        // A success state that carries no data is treated as an error.
        if (state != null && state.data != null) {
            hideLoadingIndicator()
            hideLoading()
            binding.setShopCategories(state.data)
        } else {
            showErrorState()
        }
    }

    private fun renderShops(state: DataWrapper<ShopsByTypeResponse>?) {
        if (state != null && state.data != null) {
            hideLoadingIndicator()
            hideLoading()
            binding.setShopsByType(state.data)
        } else {
            showErrorState()
        }
    }

    override fun onShopSelected(shop: Shop) {

        Bundle().apply {
            // The shop id gets the MKP prefix to form the category id, so shopId 42 becomes MKP42,
            // and the page is flagged as a seller page that may be promotional.
            this.putString("categoryId", "MKP${shop.shopId}")
            this.putString("categoryName", shop.shopName)
            this.putBoolean("isPotentialPromotional", true)
            this.putBoolean("isSeller", true)
        }.also {

            IntentRouter.launchDeepLink(
                11,
                this.context,
                false,
                it
            )
        }
    }


    override fun onDestroyView() {
        // clear disposes the current subscriptions but, unlike dispose, keeps the composite usable
        // when the view is created again.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onTextSelected(shopCategoryId: String) {
        // With HIDE_TOP_BANNER set, the store opens through a MALL_STORE deep link; otherwise the
        // host must be a LandingPageActivity, since the cast fails for any other activity.
        if (arguments != null && requireArguments().getBoolean("HIDE_TOP_BANNER")) {
            Bundle().apply {
                this.putString("type", "MALL_STORE")
                this.putString("mallStore", shopCategoryId)
            }.also {
                IntentRouter.launchDeepLink(
                    15,
                    this.context,
                    false,
                    it
                )
            }
        } else {
            (this.activity as LandingPageActivity).showCategoryFragment(shopCategoryId)
        }
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            @IdRes containerViewId: Int,
            tag: String? = null,
            bundle: Bundle? = null
        ) {
            MallLandingFragment().let {
                // Arguments are attached only when a bundle is given, so flags such as
                // HIDE_TOP_BANNER then read as false.
                bundle?.let { args ->
                    it.arguments = args
                }
                FragmentNavigator.showFragment(fragmentManager, it, containerViewId, tag)
            }
        }
    }
}
