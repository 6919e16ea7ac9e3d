/*
 * Adapter that shows Products rows through data binding. The list starts empty, and updateProducts
 * replaces it wholesale and redraws every row. Each holder sets its item on the binding and runs
 * pending bindings at once, so the views reflect the item before the row is drawn.
 */
package subscription2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalladex.carrefouruae.api.model.sns.Products
import app.databinding3.SubscribedBasketItemBinding

class SnsProductAdapter : RecyclerView.Adapter<SnsProductAdapter.ProductViewHolder>() {

    private var products: List<Products> = emptyList()

    inner class ProductViewHolder(private val binding: SubscribedBasketItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindProduct(snsProduct: Products) {
            binding.setProducts(snsProduct)
            binding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bindProduct(products[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding = SubscribedBasketItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductViewHolder(binding)
    }

    /**
     * Stores the caller's list reference as is, without copying it.
     */
    fun updateProducts(list: List<Products>) {
        products = list
        notifyDataSetChanged()
    }
}
