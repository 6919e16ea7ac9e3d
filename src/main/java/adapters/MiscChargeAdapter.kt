/*
 * Lists the miscellaneous charges of an order, each with its name and a price, and can append one
 * row with their sum. getItemCount adds that row only when there are at least two charges and
 * showTotalRow is true, and onBindViewHolder routes the last position to bindTotal under the same
 * conditions. Because the total row changes text size and typeface, bind restores the defaults
 * captured when the holder was built before drawing a charge.
 */
package adapters

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cysanex.base.R
import com.cysanex.base.utils.CurrencyFormatter
import com.cysanex.base.utils.toSpanned
import com.teldatec.features.postorder.data.models.orderhistory.MiscCharge
import postorder.databinding.DeliveryFeeItemBinding
import app.pricing.PriceFormatter
import app.locale.LocaleHelper
import orders.ui.PriceRules
import app.impression.getContextString

class MiscChargeAdapter(private val currencyCode: String, private val charges: List<MiscCharge>, private val showTotalRow: Boolean) : RecyclerView.Adapter<MiscChargeAdapter.MiscChargeViewHolder>() {

    override fun onBindViewHolder(holder: MiscChargeViewHolder, position: Int) {
        // The extra last row shows the sum of all charges
        if (position > 0 && position == itemCount - 1 && charges.size != 1 && showTotalRow) {
            // For example, three charges with showTotalRow true give itemCount 4, so position 3 is
            // the total and positions 0 to 2 index charges. One charge gives itemCount 1, and
            // position 0 binds that charge.
            holder.bindTotal()
        } else {
            holder.bind(charges[position])
        }
    }

    override fun getItemCount(): Int {
        return if (charges.size > 1 && showTotalRow) {
            charges.size + 1
        } else {
            charges.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MiscChargeViewHolder {
        return MiscChargeViewHolder(DeliveryFeeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class MiscChargeViewHolder(private val binding: DeliveryFeeItemBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        private val context : Context = binding.root.context
        /**
         * These defaults are read from the inflated layout before any bind, so they hold the
         * layout's own values and undo bindTotal styling on a recycled holder.
         */
        private val defaultNameTextSize: Float = binding.valueText.textSize
        private val defaultNameTypeface: Typeface? = binding.valueText.typeface
        private val defaultAmountTypeface: Typeface? = binding.labelText.typeface

        fun bind(charge: MiscCharge) {
            val isListPrice: Boolean = PriceRules.isFreeWithListPrice(charge.wasValue, charge.value)
            val isPriceChanged = PriceRules.isPriceChanged(charge.wasValue, charge.value)
            val inclPrice: Double? = PriceRules.getEffectivePrice(charge.wasValue, charge.value)

            binding.valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultNameTextSize)
            binding.valueText.typeface = defaultNameTypeface
            binding.labelText.typeface = defaultAmountTypeface

            // A price change is checked first, so the row shows both the previous and the current
            // amount with the currency code. The text is built from the strike_price_x_strike_x
            // string, turned into styled text by toSpanned, and the strike flag on the whole view
            // is cleared.
            if (isPriceChanged) {
                binding.valueText.text = charge.name?.getString(LocaleHelper.getLanguage(context))

                binding.labelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                val finalText = String.format(
                    binding.labelText.context.getString(R.string.strike_price_x_strike_x),
                    currencyCode,
                    CurrencyFormatter.formatAmount(binding.labelText.context, charge.wasValue),
                    CurrencyFormatter.formatAmount(binding.labelText.context, charge.value)
                )
                binding.labelText.text = finalText.toSpanned()
                binding.labelText.paintFlags = binding.labelText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                binding.root.visibility = View.VISIBLE
            } else if (charge.value == 0.0) {
                binding.valueText.text = charge.name?.getString(LocaleHelper.getLanguage(context))

                binding.labelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                binding.labelText.text = getContextString(binding.labelText.context, R.string.free)
                binding.labelText.paintFlags = binding.labelText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                binding.root.visibility = View.VISIBLE
            } else if (inclPrice != null) {
                binding.valueText.text = charge.name?.getString(LocaleHelper.getLanguage(context))

                binding.labelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                // An effective price of zero or less also reads as free. The whole text is struck
                // through when isFreeWithListPrice is true.
                binding.labelText.text = if (inclPrice > 0) PriceFormatter.formatPrice(binding.labelText.context, inclPrice, currencyCode) else getContextString(binding.labelText.context, R.string.free)
                if (isListPrice) {
                    binding.labelText.paintFlags = binding.labelText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    binding.labelText.paintFlags = binding.labelText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                }
                binding.root.visibility = View.VISIBLE
            } else {
                // With no price change, no zero value and no effective price, the row is hidden.
                binding.root.visibility = View.GONE
            }
        }

        fun bindTotal() {
            var total = 0.0
            for (charge in charges) {
                // Each charge must carry a value here, since the non-null assertion throws on
                // null. For example, values 5.0 and 0.0 give a total of 5.0, while all zeros give
                // the free label.
                total += charge.value!!
            }

            binding.valueText.text = getContextString(context, com.teldatec.features.postorder.R.string.order_summary_total_delivery_fees)
            binding.valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            binding.valueText.setTypeface(null, Typeface.BOLD)

            binding.labelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            binding.labelText.setTypeface(null, Typeface.BOLD)
            binding.labelText.text =
                if (total > 0) PriceFormatter.formatPrice(binding.labelText.context, total, currencyCode) else getContextString(binding.labelText.context, R.string.free)
            binding.labelText.paintFlags = binding.labelText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            binding.root.visibility = View.VISIBLE
        }
    }
}
