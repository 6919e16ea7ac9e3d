/*
 * Shows a product's add-ons as a bottom-sheet screen. It reads the selected product from
 * viewModel, renders its image, name, price and add-on list, and forwards quantity, add-on and
 * add-to-cart actions to addOnsViewModel. Results come back through three flows, collected while
 * the view is at least STARTED. The quantity flow updates the bottom view; add-on events drive
 * toasts, the list, the button text and back navigation; the cart flow switches the delegate
 * loading state. A product must be selected before onViewReady, and the selection is cleared again
 * in onDestroy.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.feature.addons.ui

import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.loadImage
import app.jalvenex.FtgAddOnsViewModel
import adapter.FtgAddOnsAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.belrenix.showErrorMessage
import app.belrenix.FtgBaseTrackingFragment
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.mobilefoodtogo.R
import com.jalladex.carrefouruae.mobilefoodtogo.feature.FtgMainActivity
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.relation.GarriRixItem
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.ui.FtgAddOnsUiItem
import com.cysanex.base.R as BaseR
import app.elbelia.databinding.GarriRixBinding
import di2.AppComponent
import app.ftg.cart.FtgAddOnsEvent
import state.Event
import app.impression.getFragmentString
import kotlinx.coroutines.launch
import app.adapter2.AdapterCallback
import app.adapter2.DiffCallbacks
import app.store.ToolbarConfig
import app.store.BackButtonType

class FtgAddOnsBottomSheetFragment :
    FtgBaseTrackingFragment<GarriRixBinding>() {

    private val addOnsViewModel: FtgAddOnsViewModel by viewModels { viewModelFactory }
    /**
     * Lazy, so requireSelectedProduct is first reached only after onViewReady has checked
     * hasSelectedProduct.
     */
    private val product by lazy { viewModel.requireSelectedProduct() }
    private val adapter by lazy {
        // Each row tap posts the tapped FtgAddOnsUiItem. The type argument is ignored, and
        // addOnsViewModel decides what selection means.
        FtgAddOnsAdapter(object : AdapterCallback<FtgAddOnsUiItem>() {
            override val diffCallback = DiffCallbacks.addOnsCallback
            override fun postEvent(event: FtgAddOnsUiItem, type: Int) {
                addOnsViewModel.selectAddOn(event)
            }
        })
    }

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    override fun getLayout() = R.layout.ftg_fragment_add_ons

    override fun onDestroy() {
        // Clears the selected product before the superclass teardown, so the next screen that
        // reads viewModel does not see this product.
        viewModel.clearSelectedProduct()
        super.onDestroy()
    }

    override fun onViewReady() {
        // With no selected product there is nothing to show, so the user journey ends and setup
        // returns before product is read.
        if (!viewModel.hasSelectedProduct()) {
            InStoreHelper.finishUserJourney(
                requireActivity(),
                FtgAddOnsBottomSheetFragment::class.java.simpleName + " called this because shared-vm don't have any selected product"
            )
            return
        }

        // The toolbar gets a back button and the product name as its title. The other arguments
        // are zero, false or the zero dimension.
        setToolbarConfig(
            ToolbarConfig(
                BackButtonType.BACK,
                0,
                0,
                false,
                BaseR.dimen.dimen_0,
                false,
                toolbarTitleAsString = product.name
            )
        )

        binding.recyclerInclude.recyclerView.adapter = adapter
        binding.recyclerInclude.recyclerView.setHasFixedSize(true)
        binding.recyclerInclude.recyclerView.layoutManager =
            LinearLayoutManager(requireContext())

        binding.garriRixImageIv.loadImage(
            product.images.plpUrl,
            R.drawable.ftg_product_banner_placeholder, false
        )
        binding.productName.text = product.name
        binding.productPrice.text = InStoreHelper.formatPriceWithCurrency(product.price)
        InStoreHelper.showView(binding.ftgBottomView)
        // Each button first closes the bottom sheet through closeParentActivity and then forwards
        // the action. The cart item is built from the product and keyed by its barcode.
        binding.ftgBottomView.setButtonActions(onPositiveButtonClicked = {
            closeParentActivity()
            addOnsViewModel.increaseQuantity(1)
        }, onNegativeButtonClicked = {
            closeParentActivity()
            addOnsViewModel.decreaseQuantity(-1)
        }, onCtaClicked = {
            closeParentActivity()
            addOnsViewModel.addToCart(
                viewModel,
                GarriRixItem(barcode = product.barcode, product = product)
            )
        })
        // Flows are observed first, then loadProduct starts loading. The add-on list reaches the
        // adapter only through AddOnsLoadedEvent.
        observeFlows()
        addOnsViewModel.loadProduct(product)
    }

    private fun observeFlows() {
        val quantityFlow = addOnsViewModel.quantityState

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts
            // it on return, so binding is touched only while the view is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                quantityFlow.collect {
                    binding.ftgBottomView.setQuantity(it)
                }
            }
        }
        // The host activity is captured once here, and the event collector's back-press calls go
        // to it.
        val activity = requireActivity()
        val flow = addOnsViewModel.eventFlow

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect {
                    when (it) {
                        FtgAddOnsEvent.MaximumQuantityReachedEvent -> {
                            InStoreHelper.showToast(
                                requireContext(),
                                getFragmentString(R.string.ftg_max_qty_reached)
                            )
                        }

                        FtgAddOnsEvent.MinQuantityReachedEvent -> {
                            InStoreHelper.showToast(
                                requireContext(),
                                getFragmentString(R.string.ftg_min_qty_reached)
                            )
                        }

                        // MinimumQuantityReachedEvent leaves the screen by a back press, while
                        // MinQuantityReachedEvent only shows a toast.
                        FtgAddOnsEvent.MinimumQuantityReachedEvent -> {
                            activity.onBackPressedDispatcher.onBackPressed()
                        }

                        // LoadingEvent shows the added-successfully toast, hides the loader and
                        // then navigates back.
                        FtgAddOnsEvent.LoadingEvent -> {
                            InStoreHelper.showToast(
                                requireContext(),
                                getFragmentString(R.string.ftg_product_added_successfully)
                            )
                            hideLoader()
                            activity.onBackPressedDispatcher.onBackPressed()
                        }

                        is FtgAddOnsEvent.QuantityUpdatedEvent -> {
                            // The button text is the add-item label, then " - ", then the
                            // formatted total. For a total formatted as P, it reads "label - P".
                            val price =
                                "${InStoreHelper.formatPriceWithCurrency(it.totalPrice)}"
                            binding.ftgBottomView.setButtonText(getFragmentString(R.string.ftg_add_item_label) + " - $price")
                        }

                        is FtgAddOnsEvent.AddOnsLoadedEvent -> {
                            adapter.submitList(it.addOns)
                        }
                    }
                }
            }
        }


        val cartVM = viewModel
        val cartFlow = cartVM.eventFlow

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                cartFlow.collect { viewEvent ->
                    when (viewEvent) {
                        is Event.Error -> {
                            viewEvent.error.showErrorMessage(context, viewEvent.params)
                            onDelegatePause()
                        }
                        else -> {
                            when (viewEvent) {
                                Event.Loading -> {
                                    onDelegateStart()
                                }
                                Event.Loaded -> {
                                    onDelegatePause()
                                    addOnsViewModel.showLoading()
                                }
                                else -> {
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun closeParentActivity() {
        // The sheet is closed only when the fragment is attached to an FtgMainActivity; in every
        // other case nothing happens.
        if (activity != null) {
            if (activity is FtgMainActivity) {
                (activity as FtgMainActivity).closeBottomSheet()
            }
        }
    }
}
