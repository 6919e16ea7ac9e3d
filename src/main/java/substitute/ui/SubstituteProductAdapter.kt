/*
 * Shows substitute products as SubstituteProductView rows and keeps a single selection among them.
 * Clicking a row clears the previous product's selected flag, marks the clicked product, reports
 * its position through OnSubstituteSelectedListener, and redraws both rows. Selection state is
 * stored in the products through isSelected, while selectedPosition only records which index to
 * clear next. setProducts replaces the list without resetting that index.
 */
package substitute.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.impression.getContextString
import com.jalladex.carrefouruae.landeria.R
import com.jalladex.carrefouruae.landeria.substitution.view.SubstituteProductView
import scng.substitute.SubstituteProduct

class SubstituteProductAdapter(
    val currency: String,
    private val onItemSelected: OnSubstituteSelectedListener,
    val showNoReplaceDescription: Boolean
) :
    RecyclerView.Adapter<SubstituteProductAdapter.SubstituteProductViewHolder>() {
    private var products: List<SubstituteProduct> = emptyList()
    /**
     * -1 means no row has been selected yet, so the first click has nothing to clear.
     */
    private var selectedPosition: Int = -1

    private val onProductClicked = { position: Int, _: View ->
        if (selectedPosition != -1) {
            products[selectedPosition].isSelected(false)
            notifyItemChanged(selectedPosition)
        }
        selectedPosition = position
        products[position].isSelected(true)
        onItemSelected.onItemSelected(position)
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: SubstituteProductViewHolder, position: Int) {
        holder.bind(products[position])
        // The position captured here comes from bind time; setProducts calls notifyDataSetChanged,
        // which rebinds rows with fresh positions.
        holder.view.setOnClickListener { onProductClicked.invoke(position, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubstituteProductViewHolder =
        SubstituteProductViewHolder(SubstituteProductView(parent.context).apply {
            layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
        })

    fun setProducts(list: List<SubstituteProduct>) {
        products = list
        notifyDataSetChanged()
    }

    inner class SubstituteProductViewHolder(val view: SubstituteProductView) :
        RecyclerView.ViewHolder(view) {
        fun bind(product: SubstituteProduct) {
            view.setProduct(product)
            // A row is shown as "don't replace" exactly when the product is not for replacement.
            view.setIsViewDontReplace(!product.forReplacement())
            view.setIsSelected(product.isSelected())
            view.setCurrency(currency)
            // When the flag is false, bind returns early and leaves the description as it is on
            // the view.
            if (!showNoReplaceDescription) {
                return
            } else {
                val context: Context = view.binding.root.context
                view.setDoNotReplaceDescription(
                    context.getContextString(
                        R.string.sb_add_to_cart_no_replace_desc
                    )
                )
            }
        }
    }
}
