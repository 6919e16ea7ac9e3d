/*
 * Binds one row of a quantity picker: the quantity, a unit label, the total price for that
 * quantity, and a selected or unselected look. bind sets every view on each call, so a recycled
 * holder keeps nothing from its previous position.
 */
package app.cart.quantity

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.cart.binding.QuantityPickerRowBinding
import com.cysanex.base.utils.ProductPriceHelper

class PriceQuantityViewHolder(val binding: QuantityPickerRowBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        value: String?,
        isSelected: Boolean?,
        quantityType: String?,
        price: Double?,
        currency: String?
    ) {
        with(binding) {
            tvQuantity.text = value
            // Only the exact spellings KG, Kilo and kilo pick the weight label; anything else,
            // null included, uses the pieces plural.
            val unitType = if (quantityType == "KG" ||
                quantityType == "Kilo" ||
                quantityType == "kilo"
            ) {
                root.context.resources.getString(com.jalladex.carrefouruae.landeria.R.string.quantity_kg)
            } else {
                // The plural count is the quantity parsed as an integer, so value is expected to
                // be a whole number like "3"; null counts as 0.
                root.context.resources.getQuantityString(com.cysanex.base.R.plurals.plurals_pieces, value?.toInt() ?: 0)
            }
            tvUnitType.text = unitType
            val con = itemView.context
            // The total is quantity times unit price: value "3" with price 2.5 gives 7.5. A null
            // price counts as 0.0, and a null value leaves the total null.
            val prices = value?.toDouble()?.times(price ?: 0.0)
            // currency must not be null here, or this line throws.
            val formattedPrice = ProductPriceHelper.formatPriceWithCurrency(con, prices, currency!!)
            val priceText = String.format(
                con.getString(com.cysanex.base.R.string.generic_product_price_formatter_lbp),
                formattedPrice,
                ProductPriceHelper.getDisplayCurrency(con, currency)
            )

            binding.tvPrice.text = priceText
            // A null isSelected is treated as unselected.
            if (isSelected == true) {
                imgSelector.background =
                    ContextCompat.getDrawable(
                        itemView.context,
                        com.teldatec.features.cart.R.drawable.ic_quantity_picker_border_selector
                    )
                val color = ContextCompat.getColor(itemView.context, com.cysanex.base.R.color.blueTextColor)
                tvQuantity.setTextColor(color)
                tvUnitType.setTextColor(color)
                binding.tvPrice.setTextColor(color)
            } else {
                imgSelector.background =
                    ContextCompat.getDrawable(
                        itemView.context,
                        com.teldatec.features.cart.R.drawable.ic_quantity_picker_border
                    )
                val color = ContextCompat.getColor(itemView.context, com.cysanex.base.R.color.black)
                tvQuantity.setTextColor(color)
                tvUnitType.setTextColor(color)
                binding.tvPrice.setTextColor(color)
            }
        }
    }
}
