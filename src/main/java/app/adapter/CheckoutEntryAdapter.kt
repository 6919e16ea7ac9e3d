/*
 * Shows checkout entries as RecyclerView rows, each with the product name, its formatted total
 * price and, when present, its selected variant info. onCreateViewHolder inflates a
 * ProductVariantsRowBinding that the holder keeps, and onBindViewHolder fills that same binding
 * for the entry at the given position.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ProductVariantsRowBinding
import com.jalladex.carrefouruae.feature.home.remote.model.apigee.Product
import com.jalladex.persistence.data.checkout.order.CheckoutEntry
import com.cysanex.base.utils.AndroidUtils

class CheckoutEntryAdapter(
    private var context: Context,
    private val entries: List<CheckoutEntry?>
) : RecyclerView.Adapter<CheckoutEntryAdapter.CheckoutViewHolder>() {

    override fun getItemCount() = entries.size

    override fun onBindViewHolder(holder: CheckoutViewHolder, position: Int) {
        // A null entry returns before any view is set.
        val checkoutEntry = entries[position] ?: return
        val binding = holder.getBinding()
        binding.titleText.text = AndroidUtils.toSpanned(checkoutEntry.product?.mName)
        // A missing totalPrice is formatted as 0.0 with an empty currency name, so a null price
        // still renders as a zero amount.
        binding.subtitleText.text = Product.formatPriceCurrency(
            context,
            checkoutEntry.totalPrice?.getValue() ?: 0.0,
            if (checkoutEntry.totalPrice == null) "" else checkoutEntry.totalPrice?.currencyName
        )
        // Reset to GONE before the checks below because holders are recycled; without this, a row
        // reused from an entry with variants would keep showing them.
        binding.variantsView.visibility = View.GONE
        checkoutEntry.product?.apply {
            // Variants are shown only when both product and selectedVariantInfo are non-null.
            selectedVariantInfo?.apply {
                binding.variantsView.visibility = View.VISIBLE
                binding.variantsView.showVariants(this, 0)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckoutViewHolder {
        val binding =
            ProductVariantsRowBinding.inflate(LayoutInflater.from(context), parent, false)
        return CheckoutViewHolder(binding)
    }

    class CheckoutViewHolder(private val binding: ProductVariantsRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun getBinding() = binding

    }
}
