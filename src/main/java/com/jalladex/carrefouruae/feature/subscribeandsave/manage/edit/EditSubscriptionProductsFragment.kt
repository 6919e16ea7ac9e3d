/*
 * Shows one subscription's products for editing, where the user changes quantities or removes
 * items and the screen reflects the server's replies. onCreateView reads the frequency arguments
 * once. initiView then sets the title, requests the products and wires the adapter, bottom sheet
 * and LiveData observers. Adapter events go to the view model. Quantity changes reply through
 * ProductUpdateCallback, and removals reply through updateProductsLiveData. The status stream
 * drives the progress overlay and error exits, and shouldPopOnError is shared between the remove
 * confirmation and that error handling.
 */
package com.jalladex.carrefouruae.feature.subscribeandsave.manage.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.databinding3.ExpandableItemBinding
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.api.model.sns.SubscriptionProduct
import com.jalladex.carrefouruae.api.model.sns.SubscriptionProductsData
import com.jalladex.carrefouruae.api.model.sns.UpdateProductRequest
import com.jalladex.carrefouruae.api.model.sns.UpdateSubscriptionProductsData
import com.cysanex.base.model.data.Status
import com.cysanex.base.presentation.BaseFragment
import com.cysanex.base.presentation.BaseLoadingBindingFragment
import com.cysanex.base.utils.DateUtils
import subscription.SubscriptionViewModel
import subscription.analytics.SubscriptionAnalytics
import subscribe.adapter.SubscriptionAdapter
import app.ui.support.SubscriptionNavigator
import bottomsheet.ProductEditBottomSheet
import app.logging.Logger2
import javax.inject.Inject

class EditSubscriptionProductsFragment :
    BaseLoadingBindingFragment<ExpandableItemBinding>() {

    /**
     * Null until initiView finds a context; every adapter call uses a safe call, so it does
     * nothing while the adapter is null.
     */
    private var adapter: SubscriptionAdapter? = null
    private var bottomSheet: ProductEditBottomSheet? = null
    /**
     * Read from the "subscriptionFrequency" argument; true selects the monthly title, the monthly
     * screen name and an expanded binding.
     */
    private var monthly: Boolean = false
    /**
     * Read from arguments in initiView; each view-model call falls back to an empty string when it
     * is null.
     */
    var subscriptionId: String? = null
        private set

    // When false, the next loading error keeps the screen open and re-arms the flag.
    var shouldPopOnError: Boolean = true
    /**
     * Assigned in readArguments; every analytics call here reads it, so it must be set before any
     * callback fires.
     */
    lateinit var screenName: String

    @Inject
    lateinit var subscribeNSavePdpViewModel: SubscriptionViewModel

    @Inject
    lateinit var analytics: SubscriptionAnalytics

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returning the kept root skips readArguments and the base inflate, so the screen view is
        // not tracked twice and the view is not rebuilt.
        if (binding != null) {
            return binding.root
        }

        // Runs before the base class builds the view, so monthly and screenName are ready for
        // later setup.
        readArguments()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initiView() {
        requireActivity().setTitle(
            getString(
                if (monthly) {
                    R.string.title_edit_subscription_monthly
                } else {
                    R.string.title_edit_subscription_weekly
                }
            )
        )

        subscriptionId = arguments?.getString("subscriptionId")

        subscribeNSavePdpViewModel.fetchSubscriptionProducts(
            subscriptionId ?: ""
        )

        context?.run {
            // Adapter and divider are created only while a context exists.
            adapter = SubscriptionAdapter(this).also {
                binding.productsList.adapter = it
            }
            binding.productsList.addItemDecoration(ProductDividerDecoration(this))
        }

        binding.isExpanded = monthly
        setupAdapterCallbacks()
        showBottomSheet()
        observeViewModel()
    }

    override fun getLayout() = R.layout.fragment_edit_subscription_products

    private fun setupAdapterCallbacks() {
        // For a change from 2 to 3, analytics gets "2" and "3", and the request carries 3.0. The
        // adapter's callback is wrapped so it receives the resulting product and state.
        adapter?.setQuantityChangeListener { oldQuantity, newQuantity, productID, callback ->
            analytics.trackEditQuantity(
                productID,
                oldQuantity.toString(),
                newQuantity.toString(),
                screenName
            )
            subscribeNSavePdpViewModel.updateProduct(
                subscriptionId ?: "",
                productID,
                UpdateProductRequest(newQuantity.toDouble()),
                ProductUpdateCallback(callback, this)
            )
        }
        // When the adapter asks for confirmation, removal waits for the bottom sheet; otherwise it
        // is tracked and sent at once.
        adapter?.setRemoveClickListener { productId, product, needConfirmation ->
            if (needConfirmation) {
                showRemoveProductConfirmation(product)
            } else {
                analytics.trackRemoveProduct(
                    productId,
                    screenName
                )
                subscribeNSavePdpViewModel.updateSubscriptionProduct(
                    subscriptionId ?: "",
                    productId,
                    product
                )
            }
        }
    }

    private fun observeViewModel() {
        subscribeNSavePdpViewModel.subscriptionProductsLiveData.observe(this) { result ->
            onProductsChanged(result)
        }
        subscribeNSavePdpViewModel.statusLiveData.observe(this) { currentState ->
            handleLoadingStatus(currentState)
        }
        subscribeNSavePdpViewModel.updateProductsLiveData.observe(this) { data ->
            handleUpdateResult(data)
        }
    }

    /**
     * Updates the banner first. If the adapter reports that the product was removed, it returns to
     * the subscription listing, or finishes the activity when that pop does not happen.
     */
    private fun handleUpdateResult(data: UpdateSubscriptionProductsData?) {
        showFreeDeliveryMessage(data!!.freeDeliveryMessage)
        val removed = adapter?.removeProduct(data.product) == true
        if (removed) {
            if (!SubscriptionNavigator(requireActivity().supportFragmentManager).popToSubscriptionListing()) {
                requireActivity().finish()
            }
        }
    }

    /**
     * LOADING shows the overlay. ERROR hides the spinner, then backs out or re-arms the flag, and
     * always shows a toast. Any other state, including null, just hides the spinner.
     */
    private fun handleLoadingStatus(currentState: Status?) {
        when (currentState) {
            Status.LOADING -> {
                showProgressBar(binding.progressLayout.loadingOverlay, binding.progressLayout.progressBar)
            }
            Status.ERROR -> {
                hideProgressBar(binding.progressLayout.progressBar)
                if (shouldPopOnError)
                    requireActivity().onBackPressed()
                else
                    shouldPopOnError = true
                Toast.makeText(
                    context,
                    getString(com.cysanex.base.R.string.something_wrong_error_message),
                    Toast.LENGTH_SHORT
                ).show()
            }
            else -> {
                hideProgressBar(binding.progressLayout.progressBar)
            }
        }
    }

    private fun showBottomSheet() {
        bottomSheet = ProductEditBottomSheet().also {
            it.onDismiss = {
                analytics.trackCancelSubscription(
                    false,
                    screenName = screenName
                )
            }
        }
        bottomSheet?.initialize(context)
    }

    /**
     * A null or empty list triggers a back press, but the adapter is still cleared with an empty
     * list and an empty currency before a null result returns early.
     */
    private fun onProductsChanged(result: SubscriptionProductsData?) {
        if (result?.products.isNullOrEmpty()) {
            requireActivity().onBackPressed()
        }
        adapter?.updateProducts(result?.products ?: listOf(), result?.currency ?: "")
        if (result == null) return
        try {
            // A missing date formats as 0L. A value that fails toLong is logged, and the subtitle
            // is left as it was.
            binding.subtitle = DateUtils.formatDateLocalized(
                result!!.nextDeliveryDate?.toLong() ?: 0L,
                "EEEE, MMMM dd, yyyy"
            )
        } catch (e: NumberFormatException) {
            Logger2.d(e)
        }
        showFreeDeliveryMessage(result!!.freeDeliveryMessage)
    }

    private fun showFreeDeliveryMessage(message: String?) {
        binding.title = message
    }

    private fun readArguments() {
        // A missing argument means weekly.
        monthly = arguments?.getBoolean("subscriptionFrequency") ?: false
        screenName = if (monthly) "edit_monthly_subscription" else "edit_weekly_subscription"
        analytics.trackScreenView(screenName)
    }

    private fun showRemoveProductConfirmation(product: SubscriptionProduct?) {
        // Confirming tracks the cancel and dismisses the sheet. It clears shouldPopOnError so a
        // failing removal keeps this screen open, then sends the removal with an empty id if the
        // product has none.
        bottomSheet?.onRemoveConfirmed = {
            analytics.trackCancelSubscription(
                true,
                screenName = screenName
            )
            bottomSheet?.dismiss()
            shouldPopOnError = false
            product?.let {
                subscribeNSavePdpViewModel.updateSubscriptionProduct(
                    subscriptionId ?: "",
                    it.productId ?: "",
                    it
                )
            }
        }
        // Assumes the context is an AppCompatActivity to reach its fragment manager.
        bottomSheet?.show((context as AppCompatActivity).supportFragmentManager, BaseFragment.TAG)
    }

    /**
     * Lets ProductUpdateCallback refresh the banner after a successful quantity update.
     */
    internal fun updateFreeDeliveryMessage(message: String?) {
        showFreeDeliveryMessage(message)
    }
}
