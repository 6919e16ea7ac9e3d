/*
 * Adapts a fixed list of cart entries to a RecyclerView. onCreateViewHolder inflates one cart item
 * binding per row. onBindViewHolder passes the entry at each position into
 * CartEntryViewHolder.bind, along with the cart id, the listener, both callbacks and the display
 * mode.
 */
package app.cart.entry

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.cart.binding.CartItemBinding

import com.jalladex.persistence.data.checkout.cart.entry.CartEntry
import com.jalladex.persistence.data.checkout.price.CartPrice

import cart2.CartEntryPickerCallbacks

internal class CartEntryAdapter(private val cartId: String?,
                                private val cartEntryList: List<CartEntry>,
                                private val actionListener: CartEntryPickerCallbacks?,
                                private val onProductItemSelectionChanged: (Boolean) -> Unit,
                                private val onProductItemUpdatedInCart: (updatedEntries: List<CartEntry>, cartPrice: CartPrice?, totalAmountWithoutFees: Double?) -> Unit,
                                private val displayMode: Int) : RecyclerView.Adapter<CartEntryViewHolder>() {

    /**
     * The row count follows the list passed in, and the adapter never replaces that list.
     */
    override fun getItemCount(): Int = cartEntryList.size

    override fun onBindViewHolder(holder: CartEntryViewHolder, position: Int) {
        holder.bind(cartId, cartEntryList[position], actionListener, position, onProductItemSelectionChanged, onProductItemUpdatedInCart, displayMode)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartEntryViewHolder {
        // attachToRoot is false because RecyclerView attaches each row itself.
        val cartItemBinding = CartItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CartEntryViewHolder(cartItemBinding)
    }
}
