/*
 * Shows a bottom sheet that lists the quantity units in a RecyclerView, scrolled to the
 * preselected value. Tapping a row updates currentQuantity through onQuantitySelected. On Done,
 * the dialog compares that choice with the starting value. Only when a starting value exists and
 * the two differ numerically does it pass the new and old quantities as ints to the callback, and
 * then it closes.
 */
package quantitypicker

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.ValueCallback2
import com.jalladex.carrefouruae.scanning.R
import com.cysanex.base.R as BaseR
import com.cysanex.base.presentation.BaseBottomSheetFragment
import app.cart.binding.QuantityListBinding
import app.impression.getFragmentString
import app.quantity.QuantityAdapter

class QuantityPickerDialog(
    private val units: Array<String>,
    private var selectedValue: String?,
    private val listener: ValueCallback2
) : BaseBottomSheetFragment<QuantityListBinding>(), QuantityAdapter.QuantityListener {

    /**
     * Seeded from selectedValue in initiView. A null selectedValue becomes the text "null" here,
     * but onDoneClick then skips the callback.
     */
    private var currentQuantity: String = ""

    companion object {
        private var TITLE: String = "Product Quantity"

        fun getTitle(): String = TITLE
        fun newInstance(unitList: Array<String>, selectedValue: String?, clickListener: ValueCallback2): QuantityPickerDialog {
            return QuantityPickerDialog(unitList, selectedValue, clickListener)
        }
    }

    private fun onDoneClick(view: View) {
        val selected = selectedValue
        // Both strings are parsed with toInt, so the units must be numeric. For example, starting
        // at "2" and picking "5" calls accept(5, 2), while picking "02" parses to 2 and sends
        // nothing.
        if (selected != null && currentQuantity.toInt() != selected.toInt()) {
            listener.accept(currentQuantity.toInt(), selected.toInt())
        }
        this.dismiss()
    }

    override val layout: Int get() = R.layout.view_quantity_picker

    override fun initiView() {
        currentQuantity = selectedValue.toString()
        val adapter = QuantityAdapter(units, selectedValue, this)
        binding.rvQuantityList.layoutManager = LinearLayoutManager(context)
        binding.rvQuantityList.adapter = adapter
        binding.rvQuantityList.scrollToPosition(units.indexOf(selectedValue))
        binding.tvUpdate.text = getFragmentString(this, BaseR.string.done)
        binding.tvUpdate.setOnClickListener { view -> onDoneClick(view) }
    }

    override fun onQuantitySelected(quantity: String, i: Int) {
        currentQuantity = quantity
    }
}
