/*
 * Fragment that lists the shops of one category, taken from the categoryId argument that show
 * always sets. initiView binds the fragment as the callback and calls fetchShopsByCategory on
 * MallViewModel, then observes the shops LiveData; switchState routes each state to a loading,
 * success or error handler. Retry reloads the same category from the arguments, shop taps go to
 * LandingPageActivity.openShopCategory, and text taps do nothing. Address changes ask the host
 * activity to reload.
 */
package mall

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import app.address2.AddressViewModel2
import app.databinding3.ShopsByTypeBinding
import app.mall.viewmodel.MallViewModel
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.feature.landingpages.LandingPageActivity
import com.jalladex.carrefouruae.feature.landingpages.mall.models.Shop
import com.jalladex.carrefouruae.feature.landingpages.mall.models.ShopsByTypeResponse
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.helper.core.AddressController
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.presentation.BaseLoadingBindingFragment
import com.cysanex.base.utils.SchedulerProvider
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import landingpages.callbacks.ShopCallback
import navigation.FragmentNavigator

class ShopMallLandingFragment : BaseLoadingBindingFragment<ShopsByTypeBinding>(), ShopCallback {

    @Inject
    lateinit var addressViewModel: AddressViewModel2

    @Inject
    lateinit var mallTenantsViewModel: MallViewModel

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    override fun getLayout(): Int {
        return R.layout.fragment_shop_mall_landing_page
    }

    override fun initiView() {
        // Without a context nothing is bound or loaded, yet the activity callback and the address
        // subscription still run, so the host must be a LandingPageActivity either way.
        this.context?.let {
            val shopIdParam = this.arguments?.getString("categoryId")
            binding.setCategory(this)
            // A missing categoryId fetches nothing and shows no error view, so the page stays in
            // its initial state.
            if (shopIdParam != null) {
                loadShopsForCategory(shopIdParam)
            }
        }

        (activity as LandingPageActivity).onFragmentViewInitialized()
        subscribeToAddressChanges()
    }

    private fun subscribeToAddressChanges() {
        if (FeatureToggleHelperImp.isAddressesWithMapSupported(this.requireContext())) {
            // Only an emission of true triggers a reload.
            disposable.add(
                AddressController.addressHasChangedPublishSubject
                    .observeOn(schedulerProvider.ui())
                    .subscribe(Consumer { isAdd: Boolean? -> if (isAdd!!) this.onAddressChanged(isAdd) })
            )
        } else {
            // The LiveData observer is tied to viewLifecycleOwner and goes away with the view.
            addressViewModel.getAddressChangedLiveData()
                .observe(viewLifecycleOwner, Observer { isAdd: Boolean ->
                    this.onAddressChanged(
                        isAdd
                    )
                })
        }
    }

    private fun onAddressChanged(isAdd: Boolean?) {
        (activity as LandingPageActivity).reloadOnAddressChange()
    }

    private fun loadShopsForCategory(categoryId: String?) {
        // A null id or an uninjected view model shows the error state instead of fetching.
        if (categoryId == null || !this::mallTenantsViewModel.isInitialized) {
            showErrorState()
            return
        }

        mallTenantsViewModel.fetchShopsByCategory(categoryId)
        // Removing earlier observers first keeps a retry from adding a second handler that would
        // render each state twice.
        mallTenantsViewModel.getShopsByTypeLiveData().removeObservers(viewLifecycleOwner)
        mallTenantsViewModel.getShopsByTypeLiveData().observe(viewLifecycleOwner) { state ->
            observeShopsState(state)
        }
    }

    private fun observeShopsState(state: DataWrapper<ShopsByTypeResponse>) {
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

    private fun renderShops(state: DataWrapper<ShopsByTypeResponse>?) {
        // A success state without data falls back to the error state.
        if (state != null && state.data != null) {
            hideLoadingIndicator()
            hideLoading()
            binding.setShopsByType(state.data)
        } else {
            showErrorState()
        }
    }

    /**
     * While loading, the progress bar shows and showSearch is set; hideLoading then clears the
     * error view and the empty flag.
     */
    private fun showLoadingState() {
        showProgressBar(binding.progressBarBinding.icon, binding.progressBarBinding.container)
        binding.setShowSearch(true)

        hideLoading()
    }

    private fun hideLoading() {
        (activity as BaseActivity).hideErrorView()
        binding.setShowEmpty(false)
    }

    private fun hideLoadingIndicator() {
        hideProgressBar(binding.progressBarBinding.container)
        binding.setShowSearch(false)
    }

    /**
     * Unlike the mall landing page, this always sets the empty flag and shows the error view with
     * retry, whatever the arguments hold.
     */
    private fun showErrorState() {
        hideLoadingIndicator()
        binding.setShowEmpty(true)
        (activity as BaseActivity).showErrorView { retry: View? -> this.onRetryClick(retry) }
    }

    private fun onRetryClick(retry: View?) {
        showLoadingState()
        // The category is read again from the arguments, so retry repeats the original request.
        val shopIdParam = this.arguments?.getString("categoryId")
        if (shopIdParam != null) {
            loadShopsForCategory(shopIdParam)
        }
    }

    /**
     * Category text taps are not handled on this page.
     */
    override fun onTextSelected(shopCategoryId: String) = Unit

    override fun onShopSelected(shop: Shop) {
        (activity as LandingPageActivity).openShopCategory(shop)
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            @IdRes containerViewId: Int,
            categoryId: String,
            tag: String?
        ) {
            // categoryId is always put into the arguments, where initiView and retry read it back.
            ShopMallLandingFragment().apply {
                val args = Bundle()
                args.putString("categoryId", categoryId)
                arguments = args
            }.also {
                FragmentNavigator.showFragmentWithAnimations(
                    fragmentManager,
                    it,
                    containerViewId,
                    0,
                    0,
                    tag
                )
            }
        }
    }
}
