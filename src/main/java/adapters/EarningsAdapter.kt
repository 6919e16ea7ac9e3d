/*
 * Shows a list of earnings in a RecyclerView, each row giving a localized title and an amount.
 * setEarnings stores the list and refreshes the whole view, dropping entries whose type is SAVINGS
 * (compared case-insensitively) unless showAll is set. The view holder reads showAll again at bind
 * time. Savings rows are then drawn in red as a currency price, and every other row in bold maroon
 * as loyalty points.
 */
package adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalladex.carrefouruae.landeria.R.color
import com.teldatec.features.postorder.data.models.orders.Earning
import com.teldatec.features.postorder.R
import postorder.databinding.EarningItemBinding
import app.pricing.PriceFormatter
import app.locale.LocaleHelper
import app.ui.binding.hide
import java.util.Locale

/**
 * currencyCode is used only to format savings amounts; point amounts do not use it.
 */
class EarningsAdapter(private val currencyCode: String) : RecyclerView.Adapter<EarningsAdapter.EarningViewHolder>() {
    private var showAll = false
    private val SAVINGS = "SAVINGS"
    private var earnings: List<Earning> = listOf()

    override fun onBindViewHolder(holder: EarningViewHolder, position: Int) {
        holder.bind(earnings[position])
    }

    /**
     * With showAll false this count equals earnings.size, because setEarnings already filtered the
     * list. For example, POINTS, SAVINGS, POINTS stores two items and counts two, so every bound
     * position stays inside the list.
     */
    override fun getItemCount(): Int {
        return if (showAll) {
            earnings.size
        } else {
            earnings.count { !SAVINGS.equals(it.type, true) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EarningViewHolder {
        return EarningViewHolder(
            EarningItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    fun setEarnings(list: List<Earning>) {
        // Savings entries are kept only when all earnings are shown
        earnings = if (!showAll) {
            list.filterNot { SAVINGS.equals(it.type, true) }
        } else {
            list
        }
        notifyDataSetChanged()
    }

    inner class EarningViewHolder(private val binding: EarningItemBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        private val context: Context = binding.root.context

        /**
         * Both colors are resolved once per view holder and reused on every bind.
         */
        private val redColor = ContextCompat.getColor(context, color.colorRed)
        private val maroonColor = ContextCompat.getColor(context, color.color8A1538)

        fun bind(earning: Earning)
        {
            binding.titleText.text = earning.name?.getString(LocaleHelper.getLanguage(context))

            // Savings rows get the red style only while showAll is set; otherwise a savings entry
            // would be drawn like points.
            if (SAVINGS.equals(earning.type, true) && showAll) {
                binding.iconImage.hide()
                binding.titleText.setTextColor(redColor)
                binding.amountText.setTextColor(redColor)
                binding.amountText.text = PriceFormatter.formatPrice(
                    context,
                    earning.amount,
                    currencyCode
                )
            } else {
                binding.titleText.setTextColor(maroonColor)
                binding.titleText.setTypeface(null, Typeface.BOLD)
                binding.amountText.setTypeface(null, Typeface.BOLD)
                binding.amountText.setTextColor(maroonColor)
                // Locale.ENGLISH keeps the number format fixed whatever the app language is.
                binding.amountText.text = String.format(
                    Locale.ENGLISH,
                    context.getString(R.string.loyalty_points_formatter),
                    earning.amount
                )
            }
        }
    }
}
