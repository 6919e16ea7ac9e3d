/*
 * Binds one recommended-product card in a RecyclerView: views are resolved once when the holder is
 * built, then callers load the thumbnail and switch between the add-to-cart button and its
 * progress view.
 */
package app.recommendation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.hide
import app.ui.binding.show
import com.jalladex.carrefouruae.R
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.cysanex.base.utils.ImageLoader

class RecommendedProductViewHolder(root: View) : RecyclerView.ViewHolder(root) {

    /**
     * requireViewById throws if the inflated layout lacks this id, so a mismatched layout fails
     * when the holder is created rather than on first use.
     */
    private val addToCartButton: TextView = itemView.requireViewById<TextView>(R.id.button_add_to_cart)
    private val addToCartProgress: View = itemView.requireViewById<View>(R.id.progress_add_to_cart)
    private val productImage: ImageView = itemView.requireViewById<ImageView>(R.id.image_product)
    val expressIcon: ImageView = itemView.requireViewById<ImageView>(R.id.iv_expressRecomCart)
    val cardView: View =  itemView.requireViewById<View>(R.id.recommended_product_card_item)

    fun loadProductImage(product: SingleSourceContract) {
        ImageLoader.loadImg(
            itemView.context,
            product.thumbnailImage,
            productImage
        )
    }

    /**
     * Returns the card to its idle state by showing the button and hiding the progress view.
     */
    fun showAddButton() {
        addToCartButton.show()
        addToCartProgress.hide()
    }

}
