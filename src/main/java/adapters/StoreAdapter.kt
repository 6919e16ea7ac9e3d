/*
 * Lists stores by display name and reports a tapped store to the listener. The click handler is
 * set once when each view holder is created, and it looks up the store by bindingAdapterPosition
 * at click time. A recycled holder therefore reports the store it currently shows.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalladex.persistence.data.checkout.shipment.Store
import postorder.databinding.StoreListItemBinding

class StoreAdapter(private val stores: List<Store>, val listener: StoreSelectListener?) :
    RecyclerView.Adapter<StoreAdapter.StoreViewHolder>() {

    interface StoreSelectListener {
        fun onStoreSelected(store: Store)
    }

    override fun getItemCount(): Int {
        return stores.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val binding = StoreListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StoreViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        holder.bind(stores[position])
    }

    inner class StoreViewHolder(private val binding: StoreListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The position is read when the click happens, not when the row is bound, so it
                // matches the row's current place in the list.
                listener?.onStoreSelected(stores[bindingAdapterPosition])
            }
        }
        fun bind(store: Store) {
            binding.setStoreName(store.displayName)
            // Applies the name to the view at once instead of waiting for the next frame.
            binding.executePendingBindings()
        }
    }

}
