/*
 * Renders one page per product that needs substitution by inflating SubstituteProductPageBinding
 * and pushing the product, its substitute options, currency, title, selection listener and
 * description flag into that binding. currency is a mutable field read only at bind time, so rows
 * must be rebound to show a new value.
 */
package substitute.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SubstituteProductPageBinding
import scng.substitute.SubstituteProduct

class SubstitutesAdapter(
    private val context: Context,
    val mOnItemSelected: OnSubstituteSelectedListener,
    val substitutesTitle: String,
    val showNoReplaceDescription: Boolean = false
) : RecyclerView.Adapter<SubstitutesAdapter.SubstitutesViewHolder>() {

    private var products: List<SubstituteProduct> = emptyList()
    var currency: String = ""

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: SubstitutesViewHolder, position: Int) =
        holder.bind(products[position], currency)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubstitutesViewHolder {
        val binding =
            SubstituteProductPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubstitutesViewHolder(binding)
    }

    fun setProducts(products: List<SubstituteProduct>) {
        this.products = products
        notifyDataSetChanged()
    }

    inner class SubstitutesViewHolder(private val binding: SubstituteProductPageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(productToSubstitute: SubstituteProduct, mCurrency: String) {
            binding.substituteView.setProduct(productToSubstitute)
            // The product at the top of each page is marked out of stock whatever its own data
            // says.
            binding.substituteView.setIsOutOfStock(true)
            binding.substituteView.setCurrency(mCurrency)
            // setAvailable receives true exactly when there are no substitute options, null
            // included.
            binding.setAvailable(productToSubstitute.substituteOptions().isNullOrEmpty())
            // The label variable receives the currency string, and below, selected receives
            // showNoReplaceDescription.
            binding.setLabel(mCurrency)
            binding.setProducts(productToSubstitute.substituteOptions())
            binding.setViewModel(mOnItemSelected)
            binding.setPriceText(substitutesTitle)
            binding.setSelected(showNoReplaceDescription)
            // executePendingBindings applies the variables at once, so a recycled page shows its
            // new product in this bind pass instead of on a later frame.
            binding.executePendingBindings()
        }
    }
}
