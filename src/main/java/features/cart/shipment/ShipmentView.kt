/*
 * Shows one cart shipment as a card: a header with name, item count and formatted total, a
 * swipeable list of cart entries, an optional two-line message and a substitution switch.
 * bindShipment is the entry point: it stores the shipment that the select-all and
 * checkbox-visibility methods later change, builds a CartEntryAdapter over the shipment's entry
 * list, and hands that same list to a swipe-to-delete callback, so a swipe removes from the list
 * the adapter shows. Store-own shipment types take their entries from shipment.entries, while
 * marketplace shipments take them from the first seller's entries only. Item-level selection and
 * price updates come back through callbacks built here and go out to the parent through the two
 * constructor lambdas.
 */
package features.cart.shipment

import android.content.Context
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Switch
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalladex.persistence.data.checkout.cart.entry.CartEntry
import com.jalladex.persistence.data.checkout.price.CartPrice
import com.jalladex.persistence.data.checkout.shipment.Shipment
import com.cysanex.base.model.data.DeliveryTypeCategory
import com.cysanex.base.utils.runOnMainThread
import com.teldatec.common.checkout.R.plurals
import com.teldatec.features.cart.R
import app.cart.binding.CartShipmentBinding
import app.cart.entry.CartEntryAdapter
import app.cart.entry.CartEntryViewHolder
import app.impression.getContextString
import app.pricing.PriceFormatter
import app.ui.binding.hide
import app.ui.binding.show
import cart2.CartEntryPickerCallbacks
import cart2.CartRefreshCallbacks
import app.locale.LocaleHelper
import app.logging.logd

/**
 * The name the cart gives a shipment, which checkout gives it too: a marketplace one its first seller's shop, the
 * store's own (food, non-food, express, click and collect) Non-food or Groceries; null for another type.
 */
fun cartShipmentName(context: Context, shipment: Shipment): String? = when {
    // Marketplace is tested first, so a marketplace shipment with at least one seller always takes
    // the first seller's shopName; with no seller it falls through to the later branches.
    shipment.isShipmentMarketPlace() && shipment.sellersEntries?.firstOrNull() != null -> shipment.sellersEntries!!.first().shopName
    // Among these store-own types, the label is non-food only when isShipmentNonFood is true, and
    // grocery otherwise.
    shipment.isShipmentFoodOnly() || shipment.isShipmentNonFoodOfCarrefour() || shipment.isShipmentExpress() || shipment.isClickAndCollect() ->
        getContextString(context, if (shipment.isShipmentNonFood()) R.string.cart_shipment_non_food else R.string.cart_shipment_grocery)
    else -> null
}

/**
 * onShipmentSelectionChanged receives false whenever an item in this shipment is unchecked, and
 * onAnySelectionChanged fires after every item or bulk selection change so the parent can refresh
 * its own state.
 */
class ShipmentView constructor(
    context: Context,
    val onShipmentSelectionChanged: (Boolean) -> Unit,
    val onAnySelectionChanged: () -> Unit
) : FrameLayout(context), LifecycleOwner {

    /**
     * Borrows the hosting activity's lifecycle, so the view must be created with an
     * AppCompatActivity as its context; any other context makes this cast throw.
     */
    override val lifecycle: Lifecycle
        get() = (context as AppCompatActivity).lifecycle

    private val binding: CartShipmentBinding

    /**
     * Runs before the property initializers declared below it, which works only because
     * initBinding touches nothing but the lateinit inflater; inflation attaches the layout to this
     * FrameLayout.
     */
    init {
        binding = initBinding()
    }


    val CATEGORY_ID_NAME_EXTENSION: String = "MKP"

    val CATEGORY_NAME_INTENT_NAME: String = "categoryName"

    val CATEGORY_ID_INTENT_NAME: String = "categoryId"

    private lateinit var inflater: LayoutInflater
    /**
     * Set by bindShipment and read by the select-all and checkbox-visibility methods, which change
     * no entries while it is still null.
     */
    private var shipment: Shipment? = null
    private var shipmentTotal: Double? = null
    /**
     * Kept so that a rebind can detach the previous helper before attaching a new one.
     */
    private var swipeHelper: ItemTouchHelper? = null


    /** 🔄 Set checkbox state for all entries in MarketPlace/Normal shipment */
    private fun setEntriesChecked(shipment: Shipment, value: Boolean) {
        // For marketplace shipments only the first seller's entries change, matching the one list
        // that bindShipment displays.
        if (shipment.isShipmentMarketPlace()) {
            shipment.sellersEntries?.first()?.entries?.forEach { entry ->
                entry.isCheckBoxChecked = value
            }
        } else {
            shipment.entries?.forEach { entry ->
                entry.isCheckBoxChecked = value
            }
        }
        // Redraws every row because the flag changed on all of them at once.
        binding.listCartEntry.adapter?.notifyDataSetChanged()
        onAnySelectionChanged() // update parent
    }

    /** ✅ Select all checkboxes */
    fun selectAll() {
        setAllEntriesChecked(true)
    }

    /** ❌ Deselect all checkboxes */
    fun deselectAll() {
        setAllEntriesChecked(false)
    }

    /** ✅ Enable checkbox visibility */
    fun enableCheckBoxes() {
        showCheckBoxes()
    }


    /** 🧮 Calculate total price of the given entries */
    fun calculateTotal(entries: List<CartEntry>): Double {
        // A missing totalPrice counts as zero; for entries priced 10.5, null and 4.5 the result is
        // 15.0.
        return if (entries.isNotEmpty()) {
            entries.sumOf { it.totalPrice?.mValue ?: 0.0 }
        } else 0.0
    }

    fun onStateChanged(){

    }

    /**
     * showCheckBox goes straight to the adapter as its displayMode. Store-own types and
     * marketplace are handled in two separate blocks; a shipment matching neither keeps the header
     * text and list adapter left from any earlier bind.
     */
    fun bindShipment(
        shipment: Shipment,
        showCheckBox: Int,
        shipmentTotal: Double,
        cartPrice: CartPrice?,
        callbacks: CartEntryPickerCallbacks?,
    ) {
        this.shipment = shipment
        this.shipmentTotal = shipmentTotal
        binding.listCartEntry.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        if (shipment.isShipmentFoodOnly() || shipment.isShipmentNonFoodOfCarrefour() || shipment.isShipmentExpress() || shipment.isClickAndCollect()) {
            binding.shipmentNameTextview.text = cartShipmentName(context, shipment)
            // The header shows the count and its plural label in parentheses, and the plural form
            // is chosen from the same count.
            val itemCount = (shipment.entries?.size ?: 0).toString()
            val itemsLabel = context.resources.getQuantityString(plurals.plurals_shipment_items, shipment.entries?.size ?: 0)
            binding.itemsCountTextview.text = String.format("(%s %s)", itemCount, itemsLabel)
            hide(binding.tvSellerName)
            show(binding.lytCarrefourSeller)

            // bind total price
            val shipmentEntries = shipment.entries
            // The header total is recomputed from the entries, and the currency comes from the
            // first entry's base price, or an empty name when there are no entries.
            val totalPrice = shipmentEntries?.let { calculateTotal(it) } ?: 0.0
            val currencyName = shipment.entries?.firstOrNull()?.basePrice?.currencyName ?: ""
            setTotalPrice(totalPrice, currencyName)


            // The adapter and the swipe callback share this one list, so whatever a swipe removes
            // is gone from what the adapter shows.
            shipment.entries?.let { entries ->
                val adapter = CartEntryAdapter(
                    cartId = getDeliveryType(shipment),
                    cartEntryList = entries,
                    actionListener = callbacks,
                    onProductItemSelectionChanged = createShipmentSelectionListener(),
                    onProductItemUpdatedInCart = createEntriesChangedCallback(shipment),
                    displayMode = showCheckBox
                )
                binding.listCartEntry.adapter = adapter
                attachSwipeToDelete(binding.listCartEntry, getDeliveryType(shipment), entries, callbacks)
            }

        }

        // The sold-by block is shown for every non-marketplace shipment.
        if (shipment.isShipmentMarketPlace()) {
            hide(binding.lytSoldBy)
        } else {
            show(binding.lytSoldBy)
        }
        if (shipment.isShipmentMarketPlace()) {
            // Only the first seller is bound; any further sellers in sellersEntries are not shown
            // by this view.
            shipment.sellersEntries?.firstOrNull()?.let { seller ->
                binding.shipmentNameTextview.text = seller.shopName

                // bind total price
                val totalPrice = calculateTotal(seller.entries)
                val currencyName = seller.entries.firstOrNull()?.basePrice?.currencyName ?: ""
                setTotalPrice(totalPrice, currencyName)

                // get no items
                val sellerItemCount = seller.entries.size
                binding.itemsCountTextview.text = "(%s %s)".format(
                    sellerItemCount,
                    context.resources.getQuantityString(plurals.plurals_shipment_items, sellerItemCount)
                )

                val adapter = CartEntryAdapter(
                    cartId = getDeliveryType(shipment),
                    cartEntryList = seller.entries,
                    actionListener = callbacks,
                    onProductItemSelectionChanged = createShipmentSelectionListener(),
                    onProductItemUpdatedInCart = createEntriesChangedCallback(shipment),
                    displayMode = showCheckBox
                )

                binding.listCartEntry.adapter = adapter
                attachSwipeToDelete(binding.listCartEntry, getDeliveryType(shipment), seller.entries, callbacks)
            }
        }

        // The message section appears whenever a description exists, and a missing line is passed
        // as empty text.
        if(shipment.description != null) {
            binding.nowMessageSection.visibility = VISIBLE
            binding.nowMessageSection.updateMessages(
                shipment.isShipmentAllFood(),
                shipment.description?.line1.orEmpty(),
                shipment.description?.line2.orEmpty()
            )
        } else {
            binding.nowMessageSection.visibility = GONE
        }
        onStateChanged()
        show(binding.rootLayout)
        // Applies pending data-binding changes now rather than on the next frame.
        binding.executePendingBindings()
    }


    /**  substitution container click listener */
    fun setSubstitutionItemClickListener(listener: CartRefreshCallbacks) {
        // A tap on the substitution info asks the listener to refresh.
        binding.infoSubstitutionTnc.setOnClickListener { view ->
            listener.onRefresh()
        }

        //  select-all substitution switch
        binding.switchSubstitution.setOnClickListener {  view ->
            val isChecked = (view as Switch).isChecked
            listener.onLoadingChanged(isChecked)
        }
    }


    fun setSelectAllChecked(check:Boolean){
        binding.switchSubstitution.isChecked = check
    }

    fun setSubstitutionVisible(isSubstitutionEnabled:Boolean) {
        if (isSubstitutionEnabled) {
            show(binding.substitutionContainer)
        } else {
            hide(binding.substitutionContainer)
        }
    }

    /** ✅ Select or deselect all entries for this shipment */
    fun setAllEntriesChecked(value: Boolean) {
        // Does nothing before the first bindShipment.
        shipment?.let { setEntriesChecked(it, value) }
    }

    /** 🔁 Handle shipment-level checkbox listening */
    fun createShipmentSelectionListener(): (Boolean) -> Unit = { checked ->
        if (!checked) {
            onShipmentSelectionChanged(false)
            onStateChanged()
        }
        onAnySelectionChanged() // update parent
    }

    /** 📌 Returns entry changed callback for the entry adapter */
    fun createEntriesChangedCallback(shipment: Shipment): (
        List<CartEntry>, CartPrice?, Double?
    ) -> Unit = { entries, cartPrice, _i ->
        logd("came inside in shipment view")
        runOnMainThread {
            hide(binding.deliveryEligibilityTv)
            val total = calculateTotal(entries)
            val currency = entries.first().basePrice?.currencyName ?: ""
            setTotalPrice(total, currency)
        }
    }

    /**  delivery type */
    private fun getDeliveryType(shipment: Shipment) =
        if (shipment.isShipmentExpress()) DeliveryTypeCategory.NOW.value else ""


    private fun initBinding(): CartShipmentBinding {
        // inflater is lateinit and must be assigned here, because this runs from init before
        // anything else uses it.
        inflater = LayoutInflater.from(context)
        return CartShipmentBinding.inflate(inflater, this, true)
    }

    fun setTotalPrice(totalPrice: Double, currencyName: String) {
        // Formatting of amount and currency is left to PriceFormatter with this view's context.
        binding.totalPriceShipmentTextview.text = PriceFormatter.formatPrice(context, totalPrice, currencyName)
    }

    /** 👆 ***** Checkbox Controls ***** */
    private fun setCheckBoxVisibility(visibility: Int) {
        // The View visibility constant is stored on each entry for the adapter to apply; as with
        // selection, marketplace shipments touch only the first seller's entries.
        shipment?.let { s ->
            if (s.isShipmentMarketPlace()) {
                s.sellersEntries?.first()?.entries?.forEach {
                    it.showCheckBox = visibility
                }
            } else {
                s.entries?.forEach {
                    it.showCheckBox = visibility
                }
            }
        }
        binding.listCartEntry.adapter?.notifyDataSetChanged()
    }


    fun hideCheckBoxes() = setCheckBoxVisibility(View.GONE)
    private fun showCheckBoxes() = setCheckBoxVisibility(View.VISIBLE)

    /** 🔁 Swipe to Delete */
    private fun attachSwipeToDelete(
        recyclerView: RecyclerView,
        deliveryType: String,
        list: ArrayList<CartEntry>,
        callbacks: CartEntryPickerCallbacks?,
    ) {
        // Swipes go toward the start edge: left in left-to-right layouts and right in
        // right-to-left ones.
        val direction = if (LocaleHelper.isRtl(context)) {
            ItemTouchHelper.RIGHT
        } else {
            ItemTouchHelper.LEFT
        }

        val swipeCallback = SwipeToDeleteCallback(direction, list, recyclerView, callbacks, deliveryType)

        // Detaching the old helper first keeps rebinds from stacking several swipe handlers on the
        // same list.
        swipeHelper?.attachToRecyclerView(null)
        swipeHelper = ItemTouchHelper(swipeCallback).also {
            it.attachToRecyclerView(recyclerView)
        }

    }


    /**
     * Drag directions are 0, so items can only be swiped, and only in the one direction given by
     * swipeDirs.
     */
    class SwipeToDeleteCallback(
        swipeDirs: Int,
        private val entries: ArrayList<CartEntry>,
        val recyclerView: RecyclerView,
        private val pickerCallbacks: CartEntryPickerCallbacks?,
        private val deliveryType: String, ) : ItemTouchHelper.SimpleCallback(0, swipeDirs) {


        // We don't want to support moving items up/down
        override fun onMove(p0: RecyclerView, p1: RecyclerView.ViewHolder, p2: RecyclerView.ViewHolder) = true

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // Same as position < entries.size, which keeps a position past the end of the list
            // from being read.
            if (viewHolder.adapterPosition + 1 <= entries.size) {
                val entry = entries[viewHolder.adapterPosition]
                // The cart change is reported only for entries whose product has a cart-service
                // id; entries without one are still removed locally below.
                entry.product?.let {
                    if (it.productIdForCartService != null) {
                        pickerCallbacks?.applyEntryChange(
                            code = deliveryType,
                            entry = entries[viewHolder.adapterPosition],
                            label = it.offerId,
                            selected = true,
                            refresh = false,
                            index = viewHolder.adapterPosition
                        )
                    }
                }

                // Removal from the shared list comes before notifyItemRemoved, so the adapter's
                // count already matches when it updates.
                entries.removeAt(viewHolder.adapterPosition)
                recyclerView.adapter?.notifyItemRemoved(viewHolder.adapterPosition)
            }

        }

        /**
         * Resets only the inner linearLayoutCompat, the same view the draw methods move, so only
         * that part of the row slides with the finger.
         */
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            if (viewHolder is CartEntryViewHolder) {
                val itemView = viewHolder.binding.linearLayoutCompat
                ItemTouchHelper.Callback.getDefaultUIUtil().clearView(itemView)
            }
        }

        /**
         * Applies the swipe offsets dX and dY to the inner layout rather than to the whole item
         * view.
         */
        override fun onChildDraw(
            canvas: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float,
            dY: Float, actionState: Int, isCurrentlyActive: Boolean
        ) {
            if (viewHolder is CartEntryViewHolder) {
                val itemView = viewHolder.binding.linearLayoutCompat

                ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(
                    canvas, recyclerView, itemView, dX, dY, actionState, isCurrentlyActive
                )
            }
        }

        /**
         * Holders of any other type get none of this handling.
         */
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            if (viewHolder is CartEntryViewHolder) {
                val itemView = viewHolder.binding.linearLayoutCompat
                ItemTouchHelper.Callback.getDefaultUIUtil().onSelected(itemView)
            }
        }

        /**
         * Targets the same inner layout as onChildDraw, for the pass drawn over the list.
         */
        override fun onChildDrawOver(
            canvas: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
            dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
        ) {
            if (viewHolder is CartEntryViewHolder) {
                val itemView = viewHolder.binding.linearLayoutCompat
                getDefaultUIUtil().onDrawOver(
                    canvas, recyclerView, itemView, dX, dY, actionState, isCurrentlyActive
                )
            }
        }
    }


}
