/*
 * Adapts a list of selected variants to RecyclerView rows, inflating one variant item layout per
 * holder and telling each holder whether to show its separator.
 */
package checkout.variants

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalladex.persistence.data.checkout.product.SelectedVariants
import com.teldatec.common.checkout.R

class VariantAdapter(private val inflater: LayoutInflater, private val data: List<SelectedVariants>) : RecyclerView.Adapter<VariantViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * With three items, positions 0 and 1 get true and position 2 gets false; a single item gets
     * false.
     */
    override fun onBindViewHolder(holder: VariantViewHolder, position: Int) {
        // every item except the last one shows a separator
        holder.bind(data[position], position < data.size - 1 && data.size > 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VariantViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself; the parent is still
        // passed so the layout params resolve against it.
        val itemView = inflater.inflate(R.layout.product_variant_item_view, parent, false)
        return VariantViewHolder(itemView)
    }
}
