/*
 * Shows a bottom sheet where the user picks whether new items go to the cart or to one of their
 * amendable orders. The factory stores the orders, an expired-list flag and a screen name in the
 * fragment arguments, and setupDialog copies them back into fields. initiView then builds the
 * option list, connects the adapter and logs a display event. The adapter reports each pick
 * through onOrderSelected. The proceed button sends the pick and the set-as-default checkbox state
 * to OrderAmendListener, then logs a proceed event.
 */
package postorder.amend.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import analytics.AnalyticsTracker
import app.country.CountryConfigManager
import app.postorder.amend2.AmendOrderAdapter
import com.jalladex.persistence.data.product.model.ProductAmendableOrder
import com.cysanex.base.R as BaseR
import com.cysanex.base.utils.BundleBuilder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.data.models.editorder.AmendOrderBody
import app.analytics.FirebaseEvents
import postorder.databinding.AddToOrderBinding
import com.cysanex.base.presentation.BaseBottomSheetFragment

class AddItemsToOrderBottomSheet : BaseBottomSheetFragment<AddToOrderBinding>(), CartSelectionListener {
    /**
     * Filled by bindArguments with a fresh ArrayList. setupCartOptions appends the extra options
     * to this list in place, and the adapter shows this same list.
     */
    var orders: MutableList<ProductAmendableOrder>? = null
    var foundInExpiredList: Boolean? = null
    var screenName: String? = ""
    /**
     * Created in initiView. setupCartOptions and onOrderSelected both use this lateinit field, so
     * calling either before initiView would throw.
     */
    private lateinit var editOrdersAdapter: AmendOrderAdapter
    /**
     * Analytics label: "newCart" when the cart option is chosen and "existingOrder" otherwise.
     */
    var selectedCartType: String = ""
    var listener: OrderAmendListener? = null

    override val layout: Int get() = R.layout.layout_add_items_to_order

    override fun getTheme() = BaseR.style.BottomSheetRoundCornerDialog

    override fun initiView() {
        // The adapter must exist before setupCartOptions, because that method assigns the
        // adapter's items.
        editOrdersAdapter = AmendOrderAdapter()
        editOrdersAdapter.listener = this
        setupCartOptions()
        binding.addToOrderList.adapter = editOrdersAdapter
        bindProceedButton()

        // For an empty order list with the box checked, the tag reads
        // "cartOption=newCart_setAsDefault=true_end".
        trackEvent(
            "cartOption=${selectedCartType}_setAsDefault=${binding.selectAllCheckBox.isChecked}_end",
            "orderamendment_bottomsheetdisplayed_step2"
        )
    }

    private fun setupCartOptions() {
        // When orders is null, nothing is added and the adapter items stay unset.
        orders?.let { orderList ->
            if (orderList.isEmpty()) {
                // With no amendable orders, an "ERROR" entry goes first, active only when
                // foundInExpiredList is true. It is followed by a preselected "MY_CART" entry, and
                // the set-as-default box is checked.
                orderList.add(
                    ProductAmendableOrder(
                        deliveryType = "ERROR",
                        isActive = foundInExpiredList == true
                    )
                )
                orderList.add(
                    ProductAmendableOrder(
                        deliveryType = "MY_CART",
                        isSelected = true
                    )
                )
                selectedCartType = "newCart"
                binding.selectAllCheckBox.isChecked = true
            } else {
                // With existing orders, "MY_CART" is added last and the first real order starts
                // selected. The checkbox is left as it is.
                orderList.add(
                    ProductAmendableOrder(
                        deliveryType = "MY_CART"
                    )
                )
                orderList[0].isSelected = true
                selectedCartType = "existingOrder"
            }
            editOrdersAdapter.items = orderList
        }
    }

    private fun bindProceedButton() {
        binding.proceedButton.setOnClickListener { this.onProceedClicked(it) }
    }

    private fun onProceedClicked(view: View) {
        // Takes the first selected entry. If none is selected, the MY_CART test is false and the
        // existing-order branch runs with null fields.
        val selectedOrder = orders?.find { order -> order.isSelected }
        if (selectedOrder?.deliveryType.equals("MY_CART")) {
            listener?.onAddToMyCart(binding.selectAllCheckBox.isChecked)
        } else {
            // Builds the request from the chosen order's delivery type, order ID and store ID. The
            // two middle fields are null.
            val orderRequest = AmendOrderBody(
                selectedOrder?.deliveryType,
                null,
                null,
                selectedOrder?.orderID,
                selectedOrder?.storeID
            )
            listener?.onAddToExistingOrder(orderRequest, binding.selectAllCheckBox.isChecked)
        }
        trackEvent(
            "cartSelection=${selectedCartType}_setAsDefault=${binding.selectAllCheckBox.isChecked}_end",
            "orderamendment_bottomsheetproceed_step3"
        )
    }

    private fun trackEvent(tag: String, eventName: String) {
        context?.let {
            AnalyticsTracker.getInstance(it).trackEvent(
                FirebaseEvents.userActionEvent(
                    screenName ?: "", eventName, tag,
                    CountryConfigManager.getDefaultCurrencyCode()
                )
            )
        }
    }

    /**
     * Marks each entry whose orderID equals the given ID as selected and clears every other entry.
     * A null ID matches entries whose orderID is also null.
     */
    override fun onOrderSelected(orderID: String?) {
        orders?.let {
            for (order in it) {
                if (orderID == order.orderID) {
                    order.isSelected = true
                    selectedCartType = if (order.deliveryType == "MY_CART") "newCart" else "existingOrder"
                } else {
                    order.isSelected = false
                }
            }
        }
        // Redraws every row, because both the old and the new selection change.
        editOrdersAdapter.notifyItemRangeChanged(0, orders?.size ?: 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet is expanded only once the dialog is shown, because the design_bottom_sheet
        // view is looked up at that point.
        dialog.setOnShowListener { d -> expandBottomSheet(dialog, d) }
        return dialog
    }

    private fun expandBottomSheet(dialog: BottomSheetDialog, d: DialogInterface) {
        // The non-null assertion throws if the dialog has no Material bottom-sheet container.
        val sheet: FrameLayout = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(sheet)
        // Opens the sheet fully instead of at its collapsed peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    // Reads the fragment arguments into this sheet once the dialog is set up
    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        bindArguments(this)
    }

    companion object Factory {
        fun newInstance(orders: ArrayList<ProductAmendableOrder>?, foundInExpiredList: Boolean, screenName: String?): AddItemsToOrderBottomSheet {
            return BundleBuilder.create()
                .putParcelableList("amendable_orders", orders)
                .putBoolean("found_in_expired_list", foundInExpiredList)
                .putString("screen_name", screenName ?: "")
                .applyTo(AddItemsToOrderBottomSheet())
        }

        /**
         * For example, "A1" and "success" give "orderID=A1_status=success_end".
         */
        fun buildStatusTag(orderId: String?, successOrFailure: String): String {
            return "orderID=${orderId}_status=${successOrFailure}_end"
        }

        fun bindArguments(addItemsToOrderBottomSheet: AddItemsToOrderBottomSheet) {
            // When there are no arguments, the fields keep their defaults: orders null,
            // foundInExpiredList null and screenName "".
            addItemsToOrderBottomSheet.arguments?.also { args ->
                args.getParcelableArrayList<ProductAmendableOrder>("amendable_orders")?.also {
                    // Copies the parcelled list into a new ArrayList, so the entries
                    // setupCartOptions adds do not go into the argument list.
                    addItemsToOrderBottomSheet.orders = ArrayList()
                    addItemsToOrderBottomSheet.orders?.addAll(it)
                }
                // Missing keys fall back to false and "".
                addItemsToOrderBottomSheet.foundInExpiredList = args.getBoolean("found_in_expired_list", false)
                addItemsToOrderBottomSheet.screenName = args.getString("screen_name", "")
            }
        }
    }
}
