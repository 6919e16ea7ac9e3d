/*
 * Shows one picker row per quantity string and tracks the selected row in a Boolean list that
 * parallels the quantities. The selection list is rebuilt from selectedQuantity each time a view
 * holder is created. Each row's position is stored in its root view's tag during binding. A click
 * reads that tag, moves the selection, refreshes the old and new rows and reports the change to
 * the CartEntryListener.
 */
package app.cart.quantity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.binding.QuantityPickerRowBinding
import cart2.CartEntryListener

/**
 * Diaplays a list of quantity to choose from against an intercarting item.
 */
internal class QuantityAdapter(
    quantityList: Array<String?>,
    defaultQuantity: String?,
    selectedQuantity: String?,
    quantitySelectListner: CartEntryListener,
    unitPrice: Double?,
    unitLabel: String?
) : RecyclerView.Adapter<PriceQuantityViewHolder>() {

    private val quantities: Array<String?>
    /**
     * Holds one flag per quantity, in the same order. It stays null until the first holder is
     * created.
     */
    private var selectionStates: ArrayList<Boolean>? = null
    private var selectedQuantity: String? = null
    private val quantityListener: CartEntryListener
    private var selectedPosition = 0
    private var previousPosition = 0
    private val defaultQuantity: String?
    private val unitPrice: Double?
    private val unitLabel: String?

    override fun onBindViewHolder(viewHolder: PriceQuantityViewHolder, position: Int) {
        val quantity = quantities[position]
        viewHolder.bind(quantity, selectionStates?.get(position), defaultQuantity, unitPrice, unitLabel)
        // The tag is rewritten on every bind, so a recycled row reports its current position when
        // clicked.
        viewHolder.binding.root.tag = position
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PriceQuantityViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val rowBinding = QuantityPickerRowBinding.inflate(inflater, viewGroup, false)
        val holder = PriceQuantityViewHolder(rowBinding)
        // Rebuilt on every holder creation from selectedQuantity. onItemClicked keeps that value
        // current, so new holders reflect the last click.
        selectionStates = ArrayList()
        for (i in quantities.indices) {
            val quantity = quantities[i]?.toDouble()
            val selectedQuantityValue = selectedQuantity?.toDouble()
            val isSelected = quantity == selectedQuantityValue
            selectionStates?.add(isSelected)
            if (isSelected) {
                selectedPosition = i
            }
        }
        holder.binding.root.setOnClickListener { onItemClicked(it) }
        return holder
    }

    override fun getItemCount(): Int {
        return quantities.size
    }

    private fun onItemClicked(view: View) {
        val clickedPosition = view.tag as Int
        // selectedPosition starts at 0, so row 0 is cleared and refreshed even when no quantity
        // matched.
        if (selectedPosition >= 0) {
            selectionStates?.set(selectedPosition, false)
            // disable previous selection
            notifyItemChanged(selectedPosition)
        }

        // Enable new item selection
        previousPosition = selectedPosition
        selectedPosition = clickedPosition
        selectionStates?.set(clickedPosition, true)
        // Stored so holders created later mark the clicked quantity as selected.
        selectedQuantity = quantities[clickedPosition]
        notifyItemChanged(clickedPosition)
        // Reports the new quantity ("1.0" if null), its position, and the quantity at
        // previousPosition. previousPosition holds the selection that was active before this
        // click.
        quantityListener.notifyEntryUpdated(
            quantities[clickedPosition] ?: "1.0",
            clickedPosition,
            quantities[previousPosition]
        )
        // Save previous position
        previousPosition = clickedPosition
    }

    init {
        quantities = quantityList
        this.defaultQuantity = defaultQuantity
        this.selectedQuantity = selectedQuantity
        this.unitPrice = unitPrice
        this.unitLabel = unitLabel
        quantityListener = quantitySelectListner
    }
}
