/*
 * Shows one row per cart modification with the product thumbnail, the product name rendered as
 * spanned text, and a subtitle chosen by the modification's status code. Rows bind straight from
 * the public modifications list, so callers replace the list and then notify the adapter
 * themselves.
 */
package app.recommendation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.OosProductItemBinding
import app.impression.getContextString
import com.jalladex.carrefouruae.R
import com.jalladex.persistence.data.checkout.cart.CartModification
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.ImageLoader

class CartModificationAdapter(
    private val context: Context?,
) : RecyclerView.Adapter<CartModificationViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter; the item count simply follows this list's
     * size.
     */
    var modifications: List<CartModification> = arrayListOf()

    override fun getItemCount(): Int {
        return modifications.size
    }

    override fun onBindViewHolder(holder: CartModificationViewHolder, position: Int) {
        // getOrNull yields null for a position outside the list, and every later access is
        // null-safe.
        val modification = modifications.getOrNull(position)
        // The image is loaded only when the entry has a product; otherwise no image call is made
        // for this row.
        modification?.entry?.product?.let {
            ImageLoader.loadImg(
                context,
                it.thumbnailImage,
                holder.binding.iconImage,
            )
        }
        // A missing name sets the title to null.
        holder.binding.titleText.text = modification?.entry?.product?.mName?.let {
            AndroidUtils.toSpanned(
                it,
            )
        }
        // A null status or any other code clears the subtitle.
        when (modification?.statusCode) {
            "unavailable" -> holder.binding.subtitleText.text = context?.getContextString(
                R.string.unavailable_text,
            )
            "expressOnly" -> holder.binding.subtitleText.text = context?.getContextString(
                R.string.now_only_product,
            )
            "noStock" -> holder.binding.subtitleText.text = context?.getContextString(
                R.string.non_food_out_of_stock_label,
            )
            else -> holder.binding.subtitleText.text = null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartModificationViewHolder {
        val binding = OosProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CartModificationViewHolder(binding)
    }
}
