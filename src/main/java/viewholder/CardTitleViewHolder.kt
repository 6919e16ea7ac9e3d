/*
 * Row holder that shows a payment category heading by passing the state's cardTitle to the data
 * binding, or null when the state is null.
 */
package viewholder

import androidx.recyclerview.widget.RecyclerView
import com.jalladex.carrefour.instore.model.payment.PaymentMethodState
import app.instore.databinding.PaymentMethodCategoryBinding

class CardTitleViewHolder(
    private val binding: PaymentMethodCategoryBinding
) : RecyclerView.ViewHolder(binding.getRoot()) {
    fun bindCardTitle(state: PaymentMethodState?) {
        binding.setCategoryName(state?.cardTitle)
    }
}
