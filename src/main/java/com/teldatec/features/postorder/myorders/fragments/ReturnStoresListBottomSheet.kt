/*
 * Bottom sheet that lists stores for a return and lets the customer pick one. The store list is
 * built in code, not loaded. Each tap replaces the remembered store; Confirm reports that store to
 * ReturnTracker and closes the sheet. Close only dismisses. The chosen store is not passed back to
 * any caller here.
 */
package com.teldatec.features.postorder.myorders.fragments

import android.view.View
import adapters.StoreAdapter
import app.postorder.di.PostOrderComponent2
import app.postorder.orderdetails.PostOrderViewModel
import com.jalladex.persistence.data.checkout.shipment.Store
import com.cysanex.base.presentation.BaseDaggerBottomSheetFragment
import com.teldatec.features.postorder.R
import javax.inject.Inject
import postorder.databinding.StoreSelectionBinding
import postorder.returns.analytics.ReturnTracker

class ReturnStoresListBottomSheet : BaseDaggerBottomSheetFragment<StoreSelectionBinding>(),
    StoreAdapter.StoreSelectListener {

    @Inject lateinit var navigationViewModel: PostOrderViewModel
    @Inject lateinit var analytics: ReturnTracker
    /**
     * Null until a store is tapped; confirming before that tracks null name and display name.
     */
    private var selectedStore: Store? = null

    private val layoutId = R.layout.fragment_return_methods_stores_bottom_sheet

    override val layout: Int get() = layoutId

    override fun getTheme(): Int = R.style.OrderSummaryBottomSheetDialog

    override fun initDagger() {
        component?.let { (it as PostOrderComponent2).injectReturnStoresListBottomSheet(this) }
    }

    override fun initiView() {
        binding.closeImageView.setOnClickListener {
            onCloseClicked(it)
        }
        binding.confirmButton.setOnClickListener {
            onConfirmStoreClicked(it)
        }
        loadStores()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onConfirmStoreClicked(view: View) {
        analytics.trackConfirmLocation(selectedStore?.name, selectedStore?.displayName)
        dismiss()
    }

    fun loadStores() {
        // Each Store is a separate list entry, even where two share the same name.
        val stores = arrayListOf(
            Store(
                name = "North Plaza, Grocery Outlet"
            ),  Store(
                name = "East Arcade, Help Desk"
            ),  Store(
                name = "East Arcade, Garage Level 2, Bays 10  & 11"
            ),  Store(
                name = "East Arcade, Garage Level 2, Bays 10  & 11"
            ),  Store(
                name = "North Plaza, Grocery Outlet"
            ),  Store(
                name = "North Plaza, Grocery Outlet"
            )
        )
        binding.setStores(stores)
        // Routes list taps to onStoreSelected on this sheet.
        binding.setSelection(this)
        binding.executePendingBindings()
    }

    override fun onStoreSelected(store: Store) {
        // Only the last tapped store is kept and later reported on confirm.
        selectedStore = store
    }
}
