/*
 * Shows a plain, non-paged list of a return's products through data-bound rows. submitProducts
 * swaps the whole list and redraws every row.
 */
package postorder.returns.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatec.features.postorder.data.models.returnorder.Product
import postorder.databinding.ReturnProductItemBinding

class ReturnProductsAdapter : RecyclerView.Adapter<ReturnProductsAdapter.ReturnProductViewHolder>() {

    private var products: List<Product> = emptyList()
    override fun getItemCount(): Int = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReturnProductViewHolder {
        val binding = ReturnProductItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ReturnProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReturnProductViewHolder, position: Int) {
        val product = products[position]
        holder.bind(product)
    }

    /**
     * The given list is kept by reference. notifyDataSetChanged rebinds all rows without diffing,
     * so every call redraws the full list.
     */
    fun submitProducts(products: List<Product>) {
        this.products = products
        notifyDataSetChanged()
    }

    inner class ReturnProductViewHolder(private val binding: ReturnProductItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(product: Product) {
            binding.setProduct(product)
        }
    }
}
