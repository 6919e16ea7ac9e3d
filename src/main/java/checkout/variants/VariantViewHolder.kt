/*
 * Holds one variant row's views, found once when the holder is built, and fills them in bind. A
 * valid variant shows its name, value and an optional separator, while an invalid one collapses
 * the whole row.
 */
package checkout.variants

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.show
import com.jalladex.persistence.data.checkout.product.SelectedVariants
import com.teldatec.common.checkout.R

class VariantViewHolder(root: View) : RecyclerView.ViewHolder(root) {

    private val separatorView = itemView.findViewById<View>(R.id.separator)
    private val valueText = itemView.findViewById<TextView>(R.id.variant_value_textview)
    private val nameText = itemView.findViewById<TextView>(R.id.variant_name_textview)
    private val mainView = itemView.findViewById<View>(R.id.variant_view_main)

    /**
     * Both branches set visibility explicitly because holders are reused, so a row hidden for an
     * invalid variant is shown again for a valid one. The name gets a colon suffix, so "Size"
     * becomes "Size:".
     */
    fun bind(variant: SelectedVariants, isSeparatorVisible: Boolean) {
        if (variant.isValidVariant()) {
            mainView?.visibility = View.VISIBLE
            if (isSeparatorVisible) {
                separatorView?.show()
            } else {
                separatorView?.visibility = View.GONE
            }
            nameText?.text = String.format("%s:", variant.name)
            valueText?.text = variant.value
        } else {
            mainView?.visibility = View.GONE
        }
    }
}
