package com.jalladex.carrefouruae.fendemex.ui.basket.view.fragment

import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.hideView
import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.showView

import app.basket.BasketItemsAdapter
import app.basket2.InStorePaymentIds
import app.callbacks.ValueCallback2
import app.databinding2.CartPaymentBinding
import app.fendemex.base.FendeMexBaseActivity
import app.fendemex.di.FendeMexInjector
import app.fendemex.viewmodel.FendeMexViewModel
import app.base.AppComponentHolder
import basket.items.BasketItemsViewModel
import basket.items.BasketViewModel
import basket.request.UpdateItemInBasketRequest
import com.jalladex.carrefour.instore.model.payment.CartDetails
import com.jalladex.carrefour.instore.ui.fragment.payment.BasePaymentFragment
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.fendemex.R
import com.jalladex.carrefouruae.fendemex.data.models.basket.response.BasketItems
import com.jalladex.carrefouruae.fendemex.data.models.basket.response.BasketResponse
import com.cysanex.base.utils.ServiceType
import fendemex.basket.FendeMexConstants
import fendemex.basket.viewholder.BasketItemViewHolder
import injection.AppComponent
import listener.OnButtonClickListener
import network.NetworkUtils
import quantitypicker.QuantityPickerDialog
import store.select.StoreSelectViewModel

/**
 * The scan-and-go basket: the basket's lines (BasketItemsAdapter), each line's quantity changed
 * through updateiteminbasket, and the total whose button leaves for the payment options. As the
 * basket list it is payment mode 100 of BasePaymentFragment. The FendeMex injector fills the view
 * models (BasketItemsListFragment_MembersInjector assigns the fields by these names).
 */
class BasketItemsListFragment :
    BasePaymentFragment<CartPaymentBinding>(R.layout.fragment_cartlist),
    BasketItemViewHolder.ItemActionListener,
    OnButtonClickListener {

    @JvmField
    var basketItemsViewModel: BasketItemsViewModel? = null

    @JvmField
    var basketViewModel: BasketViewModel? = null

    @JvmField
    var navigationViewModel: FendeMexViewModel? = null

    @JvmField
    var storeSelectViewModel: StoreSelectViewModel? = null

    private var basketAdapter: BasketItemsAdapter? = null

    /** The basket shown (the view model's basket response is the past order that the confirmation shows). */
    private var shownBasket: BasketResponse? = null

    override fun getAppComponent(): AppComponent = (activity as FendeMexBaseActivity).component as AppComponent

    override fun initDagger() {
        (component as FendeMexInjector).injectBasket(this)
    }

    override fun onViewReady() {
        BasePaymentFragment.setPaymentMode(100)
        binding?.addCardContent?.let { toolbar ->
            toolbar.setTitle(InStoreHelper.toTitleCase(navigationViewModel?.getBasketToken().orEmpty()))
            toolbar.backIcon.setOnClickListener {
                trackBackNavigation("scan_and_go_scan_product", "scan_and_go_basket_list")
                // The activity leaves the basket list for scanning on this event.
                navigationViewModel?.showScanning()
            }
        }
        basketAdapter = BasketItemsAdapter(this)
        binding?.setViewModel(basketAdapter)
        binding?.totalAmountView?.setButtonText(getStringById(R.string.finish_shopping))
        binding?.totalAmountView?.setButtonClickListener(this)
        observeBasket()
        // The basket that scanning filled; a basket the app stored (with its lines' flags) follows.
        basketViewModel?.observeBasketWrapper()?.value?.data?.data?.let { showBasket(it) }
        basketViewModel?.fetchBasketInfo()
    }

    private fun observeBasket() {
        val basketViewModel = basketViewModel ?: return
        basketViewModel.observeBasketWrapper().observe(viewLifecycleOwner) { wrapper ->
            // A refused change posts its failing wrapper: the list stays as it was.
            wrapper?.data?.data?.let { showBasket(it) }
        }
        basketViewModel.getBasketLiveData().observe(viewLifecycleOwner) { basket ->
            basket?.let { showBasket(it) }
        }
        basketViewModel.getLoadingData().observe(viewLifecycleOwner) { loading ->
            val host = activity as? FendeMexBaseActivity
            if (loading == true) host?.showLoader() else host?.hideLoader()
        }
        basketViewModel.errorLiveDataView.observe(viewLifecycleOwner) { error ->
            // clearError posts an empty message, which is no error to show.
            if (error == null || error.message.isEmpty()) return@observe
            (activity as? FendeMexBaseActivity)?.hideLoader()
            if (isUnauthorized(error)) {
                finishWithTokenExpired()
            } else {
                showPopupError(getStringById(R.string.in_store_something_went_wrong_please_try_again))
            }
        }
    }

    private fun showBasket(basket: BasketResponse) {
        shownBasket = basket
        val items = basket.items.orEmpty()
        basketAdapter?.updateItems(items.toMutableList())
        binding?.let { binding ->
            if (items.isEmpty()) {
                binding.itemsList.hideView()
                binding.emptyStateBinding.titleText.text = getStringById(R.string.empty_cart_message_one)
                binding.emptyStateBinding.subtitleText.text = getStringById(R.string.empty_cart_message_two)
                binding.emptyStateBinding.root.showView()
            } else {
                binding.emptyStateBinding.root.hideView()
                binding.itemsList.showView()
            }
            // The footer with the total and its button shows only for a basket with items.
            binding.setIsLoading(items.isNotEmpty())
            binding.totalAmountView.setGrandTotalMode(basket.totalQty ?: 0, false)
            binding.totalAmountView.setAmounts(basket.totalAmout, basket.grandTotal)
        }
    }

    override fun onQuantityIncrease(index: Int, item: BasketItems) {
        updateQuantity(item, "1")
    }

    override fun onRemove(index: Int, item: BasketItems) {
        updateQuantity(item, "-1")
    }

    override fun onQuantityUpdate(index: Int, item: BasketItems) {
        // The line's quantity is preselected; the change sent is the difference (3 to 5 sends 2).
        val dialog = QuantityPickerDialog.newInstance(
            InStoreHelper.getQuantityOptions(),
            index.toString(),
            object : ValueCallback2 {
                override fun accept(param1: Any?, param2: Any?) {
                    val change = (param1 as Int) - (param2 as Int)
                    if (change != 0) updateQuantity(item, change.toString())
                }
            }
        )
        dialog.show(childFragmentManager, QuantityPickerDialog.getTitle())
    }

    override fun onViewDetails(item: BasketItems?) {
        // The activity opens the item's details on this event.
        item?.let { navigationViewModel?.setRemovedItems(it) }
    }

    private fun updateQuantity(item: BasketItems, change: String) {
        // Offline, nothing is sent and the basket stays as it is.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            (activity as FendeMexBaseActivity).showNoInternetDialog()
            return
        }
        val preferences = AppComponentHolder.getInstance().getPreferences()
        basketViewModel?.updateItemQty(
            UpdateItemInBasketRequest(
                shownBasket?.basketId.orEmpty(),
                preferences.getSessionId().toString(),
                navigationViewModel?.getBasketId().orEmpty(),
                preferences.getUserId().toString(),
                item.itemBarCode.orEmpty(),
                change
            ),
            false
        )
    }

    /** The total's button: the basket goes on to the payment options. */
    override fun onActionClick(action: String) {
        val basket = shownBasket ?: return
        if (basket.items.isNullOrEmpty()) return
        inStoreNavigationViewModel.paymentSelection = InStorePaymentIds(
            FendeMexConstants.getPaymentMode(requireContext()),
            FendeMexConstants.getPaymentTypes(requireContext())
        )
        inStoreNavigationViewModel.cartDetails = CartDetails(
            basket.basketId, basket.totalQty ?: 0, basket.storeKey.orEmpty(),
            basket.totalAmout.orEmpty(), basket.grandTotal.orEmpty(), basket.amountBurned.orEmpty(),
            basketViewModel?.amountBurnedLiveData.orEmpty(), basket.isForceScan, navigationViewModel?.getPaymentModes(),
            basket.orderId.orEmpty(), ServiceType.SCAN_AND_GO.value
        )
        // The activity opens the payment options on this tag.
        navigationViewModel?.setFragmentTagEvent("BasketItemListFragment")
    }
}
