/*
 * Sets an add-to-cart TextView's label and text color from a nullable flag. Only a true flag shows
 * the added string in the color009688 color; false and null both show the add-to-cart string in
 * red, so an unknown state looks like a product not yet added.
 */
package adapters

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.impression.getContextString
import com.jalladex.carrefouruae.landeria.R.color
import com.teldatec.features.postorder.R

class AddToCartButtonBinder {

    companion object BINDER {

        @JvmStatic
        fun setButtonState(view: TextView, boolean: Boolean?) {
            view.apply {
                if (boolean == true) {
                    text = context.getContextString(R.string.added)
                    setTextColor(ContextCompat.getColor(context, color.color009688))
                } else {
                    text = context.getContextString(R.string.add_to_cart)
                    setTextColor(ContextCompat.getColor(context, color.colorRed))
                }
            }
        }

    }
}
