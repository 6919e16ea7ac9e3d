/*
 * Shows one basket item in Compose and keeps it in step with the basket. onCreateView injects the
 * fields and takes the starting item from the basket_item argument. onViewCreated then replaces
 * that item with the matching line, matched by barcode, each time the basket wrapper posts. The
 * plus, minus and picker actions send quantity differences through updateBasketItemQuantity. The
 * shown quantity changes only when the basket's answer arrives, not when a tap is made.
 */
package com.jalladex.carrefouruae.fendemex.ui.productscan.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.impression.composeStringResource
import com.jalladex.carrefour.instore.style.R as StyleR
import com.jalladex.carrefouruae.fendemex.R
import instore.ui.AddInStoreToolBar
import app.base.AppComponentHolder
import app.fendemex.base.FendeMexBaseActivity
import app.fendemex.di.FendeMexInjector
import app.fendemex.viewmodel.FendeMexViewModel
import app.picker.toBooleanOrTrue
import app.productscan.view.QuantityPicker
import app.picker.toIntOrZero
import app.ui.AppColors
import basket.items.BasketViewModel
import basket.request.UpdateItemInBasketRequest
import com.cysanex.base.utils.BaseSharedPreferences
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefour.instore.util.NavigationUtils
import com.jalladex.carrefouruae.fendemex.data.models.basket.response.BasketItems
import network.NetworkUtils
import productscan.showProductImage
import quantitypicker.QuantityPickerDialog

/**
 * The scanned item's details (the nav graph's productDetailFragment, opened from the scanning
 * screen's item and from a basket line with the basket_item argument): its image, name, price and
 * details, and its quantity, changed in the basket through updateiteminbasket. The FendeMex injector
 * fills the fields (ScngScannedItemDetailFragmentMembersInjector).
 */
class ScngScannedItemDetailFragment : Fragment() {
    /**
     * These fields stay null until injectScannedItemDetail runs at the start of onCreateView.
     */
    @JvmField
    var basketViewModel: BasketViewModel? = null

    @JvmField
    var fendeMexViewModel: FendeMexViewModel? = null

    @JvmField
    var sharedPreferences: BaseSharedPreferences? = null

    /** The item as the basket last answered for it. */
    private val item = mutableStateOf<BasketItems?>(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        ((activity as FendeMexBaseActivity).component as FendeMexInjector).injectScannedItemDetail(this)
        // Without a basket_item argument the item stays null, and ScngScannedItemDetailBasket
        // draws only the toolbar.
        @Suppress("DEPRECATION")
        item.value = arguments?.getParcelable("basket_item")
        // The content reads item.value, so each new basket line posted by the observer recomposes
        // the screen.
        return ComposeView(requireContext()).apply {
            setContent {
                Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
                    AddInStoreToolBar(composeStringResource(R.string.product_details), StyleR.drawable.back_blue) {
                        findNavController().popBackStack()
                    }
                    ScngScannedItemDetailBasket(this@ScngScannedItemDetailFragment)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A posted wrapper with no basket data is ignored, so the item keeps its last state.
        basketViewModel?.observeBasketWrapper()?.observe(viewLifecycleOwner) { wrapper ->
            val basket = wrapper?.data?.data ?: return@observe
            val barcode = item.value?.itemBarCode
            // The line is matched by barcode, for example barcode "123" finds the basket line
            // whose itemBarCode is "123".
            val line = basket.items?.firstOrNull { it.itemBarCode == barcode }
            // An item whose last unit was taken off leaves for the scanning screen.
            if (line == null) fendeMexViewModel?.notifyCartUpdated() else item.value = line
        }
    }

    /**
     * The picker preselects the current quantity as text; a null unitQty shows as "0".
     */
    private fun showQuantityPicker(items: BasketItems) {
        val dialog = QuantityPickerDialog.newInstance(
            InStoreHelper.getQuantityOptions(),
            items.unitQty.toIntOrZero().toString(),
            ScngScannedItemDetailFragmentCA(this, items, 1)
        )
        dialog.show(childFragmentManager, QuantityPickerDialog.getTitle())
    }

    companion object {
        /**
         * Sends the change (a difference: "1", "-1", "3") of the item's quantity; offline nothing is
         * sent. newProductScannedFromShelf tells a rise of more than one unit (items taken from the
         * shelf at once).
         */
        fun updateBasketItemQuantity(
            fragment: ScngScannedItemDetailFragment,
            change: Int,
            items: BasketItems,
            newProductScannedFromShelf: Boolean
        ) {
            // A zero difference means there is nothing to change, so no request is made.
            if (change == 0) return
            // Offline, the no-internet dialog shows and the quantity stays as it is.
            if (!NetworkUtils.isNetworkAvailable(fragment.context)) {
                (fragment.activity as? FendeMexBaseActivity)?.showNoInternetDialog()
                return
            }
            val preferences = AppComponentHolder.getInstance().getPreferences()
            // Without an injected basket view model nothing is sent.
            val basketViewModel = fragment.basketViewModel ?: return
            basketViewModel.updateItemQty(
                UpdateItemInBasketRequest(
                    basketViewModel.observeBasketWrapper().value?.data?.data?.basketId.orEmpty(),
                    preferences.getSessionId().toString(),
                    fragment.fendeMexViewModel?.getBasketId().orEmpty(),
                    preferences.getUserId().toString(),
                    items.itemBarCode.orEmpty(),
                    change.toString()
                ),
                false
            )
        }

        @Composable
        fun ScngScannedItemDetailBasket(fragment: ScngScannedItemDetailFragment) {
            // Nothing is drawn until an item is known.
            val items = fragment.item.value ?: return
            Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
                Column(modifier = Modifier.size(160.dp)) { showProductImage(items.mainImageUrl.orEmpty()) }
                Text(text = InStoreHelper.toTitleCase(NavigationUtils.stripHtml(items.itemNameEnglish)), color = AppColors.titleTextColor())
                // An empty or missing price hides the price line.
                items.amountWithTax?.takeIf { it.isNotEmpty() }?.let {
                    // The unit's price with tax times the quantity, as the basket list shows it.
                    Text(text = InStoreHelper.formatPriceFromString((it.toFloat() * (items.unitQty ?: 1)).toString()), color = AppColors.titleTextColor())
                }
                // A missing update flag counts as allowed. Plus and minus each send a difference
                // of one.
                QuantityPicker(
                    quantity = items.unitQty.toIntOrZero(),
                    isAllowed = items.isQuantityUpdateAllowed.toBooleanOrTrue(),
                    quantityPickerCallback = { fragment.showQuantityPicker(items) },
                    decreaseQuantityCallback = { updateBasketItemQuantity(fragment, -1, items, false) },
                    increaseQuantityCallback = { updateBasketItemQuantity(fragment, 1, items, false) }
                )
                // Only the details that have text are shown, in this order.
                listOf(items.brandName, items.size, items.countryOrigin, items.ingredients)
                    .filterNot { it.isNullOrEmpty() }
                    .forEach { Text(text = it.orEmpty(), color = AppColors.titleTextColor()) }
            }
        }
    }
}
