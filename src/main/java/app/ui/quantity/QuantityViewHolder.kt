/*
 * RecyclerView holder for one quantity picker row. It shows the quantity through the format_int
 * string resource in the default locale and marks the selected row with an indicator image.
 */
package app.ui.quantity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalladex.carrefouruae.scanning.R
import java.util.Locale
import fendemex.databinding.RowQuantityPickerBinding

class QuantityViewHolder(val binding: RowQuantityPickerBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindQuantity(quantityValue: String, selected: Boolean?) {
        // quantityValue must parse as an Int; a value such as 2.5 makes toInt throw
        // NumberFormatException.
        binding.tvQuantity.text = String.format(
            Locale.getDefault(), binding.root.context.getString(R.string.format_int),
            quantityValue.toInt()
        )
        // A null selected counts as not selected. INVISIBLE rather than GONE keeps the indicator's
        // space in the layout.
        if (selected == true)
            binding.ivSelectedQuantity.visibility = View.VISIBLE
        else
            binding.ivSelectedQuantity.visibility = View.INVISIBLE
    }
}
