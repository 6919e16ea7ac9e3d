/*
 * Shows a pickable list of quantity strings with unit and price labels and marks the selected one.
 * Selection flags are built in onCreateViewHolder by comparing each value numerically with
 * selectedQuantity. A row tap reads its position from the tag set in onBindViewHolder, moves the
 * flag, refreshes the old and new rows and reports the new quantity to CartEntryListener.
 */
package cart.quantity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.binding.QuantityPickerRowBinding
import app.cart.quantity.PriceQuantityViewHolder
import cart2.CartEntryListener

class QuantityAdapter(private val quantityList: Array<String?>, private val unitLabel: String?, private var selectedQuantity: String?, private val quantitySelectListner: CartEntryListener, private val unitPrice: Double?, private val priceLabel: String?) :
    RecyclerView.Adapter<PriceQuantityViewHolder>() {
    private var selectedStates: ArrayList<Boolean>? = null
    /**
     * Stays 0 when no quantity matches, so the first tap then clears row 0 before marking the
     * tapped row.
     */
    private var selectedIndex = 0

    override fun getItemCount(): Int {
        return quantityList.size
    }

    private fun onItemClick(view: View) {
        val itemPosition = view.tag as Int

        if (selectedIndex >= 0) {
            selectedStates?.set(selectedIndex, false)
            notifyItemChanged(selectedIndex)
        }

        selectedIndex = itemPosition
        selectedStates?.set(itemPosition, true)
        selectedQuantity = quantityList[itemPosition]

        notifyItemChanged(itemPosition)
        // Falls back to "1.0" when the tapped item has no value.
        quantitySelectListner.notifyEntryUpdated(quantityList[itemPosition] ?: "1.0", itemPosition, null)
    }

    override fun onBindViewHolder(viewHolder: PriceQuantityViewHolder, i: Int) {
        val quantity = quantityList[i]
        val isSelected = selectedStates?.get(i)

        viewHolder.bind(quantity, isSelected, unitLabel, unitPrice, priceLabel)
        // onItemClick reads this position tag back to find the tapped row.
        viewHolder.binding.getRoot().setTag(i)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): PriceQuantityViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val binding: QuantityPickerRowBinding = QuantityPickerRowBinding.inflate(inflater, viewGroup, false)
        val viewHolder = PriceQuantityViewHolder(binding)

        // Rebuilt for each holder created, so it reflects selectedQuantity as updated by taps;
        // values compare as numbers, so "1" matches "1.0", and a non-numeric string throws
        // NumberFormatException.
        selectedStates = ArrayList()
        var index = 0

        while (index < quantityList.size) {
            val isSelected =
                quantityList[index]?.toDouble() == selectedQuantity?.toDouble()
            selectedStates?.add(isSelected)

            if (isSelected) {
                selectedIndex = index
            }

            index++
        }

        viewHolder.binding.root.setOnClickListener(View.OnClickListener { view: View -> this.onItemClick(view) })
        return viewHolder
    }
}
