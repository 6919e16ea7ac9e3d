/*
 * Shows an order's deductions in a list, one row each with the localized name and an amount
 * carrying a minus after the currency code. When there is more than one deduction, an extra final
 * row in bold shows their sum. setDeductions swaps the whole list and redraws, and the inner view
 * holder reads that same list and the adapter's currency code, so the total always follows the
 * latest list.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.impression.getContextString
import app.locale.LocaleHelper
import app.pricing.PriceFormatter
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.data.models.orderhistory.Deduction
import postorder.databinding.DeductionItemBinding

/**
 * currencyCode is passed to the formatter and is also the text searched for when inserting the
 * minus sign.
 */
class DeductionAdapter(private val currencyCode: String) :
    RecyclerView.Adapter<DeductionAdapter.DeductionViewHolder>() {
    private var deductions: List<Deduction> = emptyList()

    // An extra row for the total is shown when there is more than one deduction
    override fun getItemCount(): Int {
        if (deductions.size > 1) {
            return deductions.size + 1
        }
        return deductions.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeductionViewHolder {
        val binding = DeductionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeductionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DeductionViewHolder, position: Int) {
        // With 3 deductions itemCount is 4, so position 3 binds the total; with 1 deduction
        // itemCount is 1 and position 0 binds that deduction; an empty list binds nothing.
        if (position > 0 && position == itemCount - 1 && deductions.size != 1) {
            holder.bindTotal()
        } else {
            holder.bindDeduction(deductions[position])
        }
    }

    fun setDeductions(list: List<Deduction>) {
        deductions = list
        // A full refresh is used because the count can change by more than the list size, since
        // the total row appears or disappears.
        notifyDataSetChanged()
    }

    inner class DeductionViewHolder(private val binding: DeductionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context
        fun bindDeduction(deduction: Deduction) {
            binding.titleText.text = deduction.name?.getString(LocaleHelper.getLanguage(context))

            // If the formatted text contains the code followed by a space, a minus is inserted
            // after it, e.g. "AED 12.50" becomes "AED -12.50"; otherwise the text is left
            // unchanged.
            binding.amountText.text = PriceFormatter.formatPriceDefault(context, deduction.amount, currencyCode)
                .replace(currencyCode + " ", currencyCode + " -")
        }

        fun bindTotal() {
            binding.titleText.apply {
                text = context.getContextString(R.string.order_summary_total_discounts)
                setTextColor(ContextCompat.getColor(context, com.jalladex.carrefouruae.landeria.R.color.blackTextColor))
                setTypeface(ResourcesCompat.getFont(context, com.cysanex.base.R.font.montserrat_bold))
            }

            binding.amountText.apply {

                // Sums every amount, e.g. 5.0 and 7.5 give 12.5, shown without a minus; a null
                // amount throws at the !! operator.
                var totalAmount = 0.0
                for (deduction in deductions) {
                    totalAmount += deduction.amount!!
                }
                binding.amountText.text = PriceFormatter.formatPriceDefault(context, totalAmount, currencyCode)

                setTextColor(ContextCompat.getColor(context, com.jalladex.carrefouruae.landeria.R.color.blackTextColor))
                setTypeface(ResourcesCompat.getFont(context, com.cysanex.base.R.font.montserrat_bold))
            }

        }
    }
}
