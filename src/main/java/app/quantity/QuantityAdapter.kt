/*
 * Adapts an array of quantity strings to a single-choice RecyclerView list. onCreateViewHolder
 * rebuilds a per-row flag list from selectedQuantity, and binding passes each row its flag and
 * stores the row index in the root view's tag. A click reads that tag, moves the flag from the old
 * row to the new one, refreshes both rows and reports the chosen string and index to the listener.
 */
package app.quantity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.quantity.QuantityViewHolder
import fendemex.databinding.RowQuantityPickerBinding

class QuantityAdapter(
    private val quantityList: Array<String>,
    private var selectedQuantity: String?,
    private val quantitySelectListener: QuantityListener
) :
    RecyclerView.Adapter<QuantityViewHolder>() {
    /**
     * Holds one flag per entry and stays null until the first view holder is created.
     */
    private var selectedStates: ArrayList<Boolean>? = null
    /**
     * Stays 0 when nothing matches, so the first click clears row 0's flag and refreshes that row.
     */
    private var selectedPosition = 0

    interface QuantityListener {
        fun onQuantitySelected(quantity: String, index: Int)
    }

    private fun onItemClick(v: View) {
        val position: Int = v.tag as Int
        // Updating old as well as new positions
        if (selectedPosition >= 0) {
            selectedStates?.set(selectedPosition, false)
            notifyItemChanged(selectedPosition)
        }
        selectedPosition = position
        selectedStates?.set(selectedPosition, true)
        // Keeping selectedQuantity current lets a later rebuild in onCreateViewHolder restore this
        // choice.
        selectedQuantity = quantityList[selectedPosition]
        notifyItemChanged(selectedPosition)
        quantitySelectListener.onQuantitySelected(quantityList[position], position)
    }

    override fun getItemCount(): Int {
        return quantityList.size
    }

    override fun onBindViewHolder(viewHolder: QuantityViewHolder, i: Int) {
        val singleRemark = quantityList[i]
        // The flag is null if the list has not been built yet.
        viewHolder.bindQuantity(singleRemark, selectedStates?.get(i))
        viewHolder.binding.root.tag = i
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): QuantityViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(viewGroup.context)
        val itemLayoutViewBinding = RowQuantityPickerBinding.inflate(layoutInflater, viewGroup, false)
        val viewHolder = QuantityViewHolder(itemLayoutViewBinding)
        selectedStates = ArrayList()
        for (i in quantityList.indices) {
            // With duplicates, every match is flagged but the last one wins: ["1","2","2"] with
            // "2" gives flags [false,true,true] and selectedPosition 2.
            selectedStates?.add(quantityList.get(i).equals(selectedQuantity))
            if (quantityList.get(i).equals(selectedQuantity)) {
                selectedPosition = i
            }
        }
        viewHolder.binding.root.setOnClickListener { v -> onItemClick(v) }
        return viewHolder
    }
}
