/*
 * Renders one ShipmentView per Shipment and lets callers drive checkbox selection across all of
 * them. Cart data flows from replaceCart or updateCart into applyCart. applyCart builds shipments
 * from CartData, can copy checkbox states from the current list, and can store the new list and
 * reverse its entries. It then pushes the delivery threshold and cost to every row. selectAll,
 * resetSelection and updateCart set one-shot flags; onBindViewHolder applies these to each row and
 * clears them once the last position is bound. Selection is read back from each entry's
 * isCheckBoxChecked, so the entries hold the state, not the adapter.
 */
package app.cart.quantity

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import cart2.CartEntryPickerCallbacks
import cart2.CartRefreshCallbacks
import app.cart.model.CartProductRequestModel
import com.jalladex.persistence.data.checkout.cart.CartData
import com.jalladex.persistence.data.checkout.cart.entry.CartEntry
import com.jalladex.persistence.data.checkout.price.CartPrice
import com.jalladex.persistence.data.checkout.shipment.Shipment
import features.cart.shipment.ShipmentView

class ShipmentAdapter(
    private val context: Context,
    private val onShipmentSelectionChanged: (Boolean) -> Unit,
    private val onAnySelectionChanged: () -> Unit,
    private val showFoodOnlyOptions: Boolean
) : RecyclerView.Adapter<ShipmentAdapter.ShipmentViewHolder>() {

    /**
     * A new list arrives only through applyCart with replaceShipments set; updateShipments is
     * always called with this same list.
     */
    private var shipments: List<Shipment> = emptyList()
    private var freeDeliveryThreshold: Double = 0.0
    private var deliveryCost: CartPrice? = null
    private var selectionListener: CartEntryPickerCallbacks? = null
    /**
     * Set to true by replaceCart and to false by updateCart. On each bind it decides whether
     * checkboxes are enabled or hidden.
     */
    private var isReplacing = false
    private var isSelectingAll = false
    private var isResetPending = false
    /**
     * Null means never set, and binding then leaves the view's select-all check or substitution
     * badge untouched.
     */
    private var isBannerVisible: Boolean? = null
    private var isBadgeVisible: Boolean? = null
    private var substitutionListener: CartRefreshCallbacks? = null
    private var deliveryNote: String = ""

    /**
     * Every change here rebinds all rows through notifyDataSetChanged.
     */
    private fun updateShipments(
        newShipments: List<Shipment>,
        threshold: Double,
        cost: CartPrice?
    ) {
        this.shipments = newShipments
        this.freeDeliveryThreshold = threshold
        this.deliveryCost = cost
        notifyDataSetChanged()
    }

    fun setBannerVisible(visible: Boolean) {
        isBannerVisible = visible
        notifyDataSetChanged()
    }

    fun setBadgeVisible(visible: Boolean) {
        isBadgeVisible = visible
        notifyDataSetChanged()
    }

    /**
     * Clears a pending selectAll, so the next bind pass only deselects.
     */
    fun resetSelection() {
        isSelectingAll = false
        isResetPending = true
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = shipments.size

    override fun onBindViewHolder(holder: ShipmentViewHolder, position: Int) {
        // Every row except the last gets a 24 px bottom margin, since setMargins takes pixels. New
        // params are built on each bind, so a recycled holder that lands on the last position
        // loses that margin.
        if (position != shipments.size - 1) {
            val lp = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, 24)
            holder.shipmentView.layoutParams = lp
        } else {
            holder.shipmentView.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        holder.shipmentView.bindShipment(
            shipments[position],
            position,
            freeDeliveryThreshold,
            deliveryCost,
            selectionListener
        )

        // The substitution listener, select-all check and badge apply only to food-only shipments,
        // and only when showFoodOnlyOptions is true.
        if (showFoodOnlyOptions && shipments[position].isShipmentFoodOnly()) {
            substitutionListener?.let {
                holder.shipmentView.setSubstitutionItemClickListener(it)
            }

            isBannerVisible?.let {
                holder.shipmentView.setSelectAllChecked(it)
            }

            isBadgeVisible?.let {
                holder.shipmentView.setSubstitutionVisible(it)
            }
        }

        if (isReplacing) {
            holder.shipmentView.enableCheckBoxes()
        } else {
            holder.shipmentView.hideCheckBoxes()
        }

        if (isSelectingAll) {
            holder.shipmentView.selectAll()
        }

        // updateCart sets this flag without clearing isSelectingAll. When both are set, selectAll
        // runs first and deselectAll then wins.
        if (isResetPending) {
            holder.shipmentView.deselectAll()
        }

        // Rows bound after the last position, e.g. scrolled back into view, no longer get
        // selectAll or deselectAll.
        if (position == itemCount - 1) {
            isSelectingAll = false
            isResetPending = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShipmentViewHolder {
        val view = ShipmentView(context, onShipmentSelectionChanged, onAnySelectionChanged)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ShipmentViewHolder(view)
    }

    /**
     * With null data only the flag changes and nothing is notified. replaceShipments stays false,
     * so the current shipment list is kept and only the totals refresh rebinds the rows.
     */
    fun replaceCart(data: CartData?) {
        isReplacing = true
        data?.let { applyCart(it, updateTotals = true) }
    }

    /**
     * Leaves replace mode and schedules a deselect for the next bind pass. Like replaceCart, it
     * keeps the current shipment list.
     */
    fun updateCart(data: CartData?) {
        isReplacing = false
        isResetPending = true
        data?.let { applyCart(it, updateTotals = true) }
    }

    /**
     * Swaps each entry list for a new ArrayList holding a reversed copy. Plain shipment kinds use
     * entries; marketplace shipments use each seller's entries.
     */
    fun ensureEntriesMutable() {
        // E.g. entries [a, b, c] become [c, b, a], and calling it twice restores the first order.
        // applyCart calls this right after storing a new list.
        shipments.forEach { s ->
            if (s.isShipmentFoodOnly() || s.isShipmentNonFood() || s.isShipmentExpress() || s.isClickAndCollect()) {
                s.entries?.let { s.entries = ArrayList(ArrayList(it).reversed()) }
            }
            if (s.isShipmentMarketPlace()) {
                s.sellersEntries?.forEach { seller ->
                    seller.entries = ArrayList(ArrayList(seller.entries).reversed())
                }
            }
        }
    }

    fun setSubstitutionListener(listener: CartRefreshCallbacks) {
        this.substitutionListener = listener
    }

    fun setSelectionListener(listener: CartEntryPickerCallbacks) {
        this.selectionListener = listener
    }

    fun selectAll() {
        isSelectingAll = true
        isResetPending = false
        notifyDataSetChanged()
    }

    /**
     * Adds up each shipment's totalSelectedItems, giving 0 when there are no shipments.
     */
    fun countSelectedItems(): Int =
        shipments.sumOf { it.totalSelectedItems() }

    /**
     * Marketplace shipments contribute only the entries of the first seller. Other
     * shipments contribute all of their entries.
     */
    fun getSelectedEntries(): ArrayList<CartProductRequestModel> {
        val selectedRequestProductList =
            ArrayList<CartProductRequestModel>()

        for (shipment in shipments) {
            if (shipment.isShipmentMarketPlace()) {
                shipment.sellersEntries?.firstOrNull()?.let { seller ->
                    seller.entries.forEach { entry ->
                        addSelectedEntry(entry, selectedRequestProductList)
                    }
                }
            } else {
                shipment.entries?.forEach { entry ->
                    addSelectedEntry(entry, selectedRequestProductList)
                }
            }
        }

        return selectedRequestProductList
    }

    private fun addSelectedEntry(
        entry: CartEntry,
        selectedRequestProductList: ArrayList<CartProductRequestModel>
    ) {
        // Unchecked entries are skipped, as are entries without a product or
        // productIdForCartService. The offerId comes from the same product.
        if (entry.isCheckBoxChecked) {
            entry.product?.productIdForCartService?.let { productIdForCartService ->
                selectedRequestProductList.add(
                    CartProductRequestModel(
                        productIdForCartService,
                        entry.product!!.offerId
                    )
                )
            }
        }
    }

    class ShipmentViewHolder(val shipmentView: ShipmentView) :
        RecyclerView.ViewHolder(shipmentView)

    fun applyCart(
        data: CartData,
        replaceShipments: Boolean = false,
        preserveSelection: Boolean = false,
        updateTotals: Boolean
    ) {
        /**
         * buildShipments can return null. In that case no states are copied and the list is not
         * replaced.
         */
        val newShipments = CartData.buildShipments(data.shipments)

        // Carry the checkbox states over from the current shipments, pairing entries in reverse order
        if (preserveSelection && shipments.isNotEmpty() && newShipments != null) {
            // Shipments are paired by index. New shipments beyond the old count keep their own
            // states.
            for (i in newShipments.indices) {
                if (i < shipments.size) {
                    val newShipment = newShipments[i]
                    val oldShipment = shipments[i]

                    // First sellers' entries are paired only when both shipments are marketplace
                    // shipments. Any other combination pairs the top-level entry lists.
                    if (newShipment.isShipmentMarketPlace() && oldShipment.isShipmentMarketPlace()) {
                        newShipment.sellersEntries?.firstOrNull()?.entries?.let { newEntries ->
                            for (j in newEntries.size - 1 downTo 0) {
                                // New index j pairs with old index size − 1 − j, where size is the
                                // new list's length. Entries stored through applyCart were
                                // reversed by ensureEntriesMutable, so with equal lengths this
                                // matches entries in their original order. E.g. with 3 new and 2
                                // old entries, j = 2 and j = 1 read old 0 and 1, and j = 0 has no
                                // partner.
                                val reversedIndex = newEntries.size - 1 - j
                                val oldEntryCount =
                                    oldShipment.sellersEntries?.firstOrNull()?.entries?.size ?: 0
                                if (reversedIndex < oldEntryCount) {
                                    newEntries[j].isCheckBoxChecked =
                                        oldShipment.sellersEntries?.firstOrNull()?.entries?.get(reversedIndex)?.isCheckBoxChecked
                                            ?: false
                                } else {
                                    // Marketplace entries without a partner are forced unchecked.
                                    newEntries[j].isCheckBoxChecked = false
                                }
                            }
                        }
                    } else {
                        newShipment.entries?.let { newEntries ->
                            for (j in newEntries.size - 1 downTo 0) {
                                if (j < newEntries.size) {
                                    val reversedIndex = newEntries.size - 1 - j
                                    // Entries without a partner here keep whatever state
                                    // buildShipments gave them.
                                    if (reversedIndex < (oldShipment.entries?.size ?: 0)) {
                                        newEntries[j].isCheckBoxChecked =
                                            oldShipment.entries?.get(reversedIndex)?.isCheckBoxChecked
                                                ?: false
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * This is the only path that stores the new list, and its entries are reversed in place
         * right after.
         */
        if (replaceShipments && newShipments != null) {
            shipments = newShipments
            ensureEntriesMutable()
        }

        if (updateTotals) {
            // A missing threshold becomes 0.0, and a missing delivery mode leaves the cost null.
            // updateShipments then rebinds all rows.
            val threshold = data.freeDeliveryThreshold ?: 0.0
            val deliveryCost = data.deliveryMode?.deliveryCost
            updateShipments(
                newShipments = shipments,
                threshold = threshold,
                cost = deliveryCost
            )
        }
    }
}
