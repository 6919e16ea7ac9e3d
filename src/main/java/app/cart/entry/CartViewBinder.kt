/*
 * Stand-alone binding helpers for a cart row, each writing straight into the view it is given.
 * They choose a minus or delete icon from the product's minimum order, fill the extended-warranty
 * block from the entry's services, render HTML text across API levels and load a product image
 * with a placeholder.
 */
package app.cart.entry

import android.os.Build
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.impression.getContextString
import app.ui.binding.setImageDrawableRes

import com.jalladex.persistence.data.checkout.cart.entry.CartEntry
import com.cysanex.base.utils.ImageLoader
import com.teldatec.features.cart.R

import cart.CartUtils

import java.util.Locale

import com.cysanex.base.R as BaseR

/**
 * Because && binds tighter than ||, the delete icon shows when a weight-sold product's minimum
 * equals quantity / 1000, or when any product's minimum equals the raw quantity. For example,
 * minimum 1 and quantity 1000 give 1 == 1, so the delete icon shows. A null product leaves the
 * icon unchanged.
 */
fun setDeleteOrMinusIcon(view: ImageView, cartEntry: CartEntry) {
    cartEntry.product?.run {
        when {
            mSoldByWeight && minimumToOrder == (cartEntry.quantity / 1000) ||
                    minimumToOrder == cartEntry.quantity -> {
                view.setImageDrawableRes(view.context, BaseR.drawable.ic_delete_icon_white)
            }
            else -> {
                view.setImageDrawableRes(view.context, BaseR.drawable.ic_minus_icon_white)
            }
        }
    }
}

fun bindExtendedWarranty(view: View, entry: CartEntry) {
    val tvTitle = view.findViewById<TextView>(R.id.tv_extended_warranty_title)!!
    val tvAction = view.findViewById<TextView>(R.id.tv_add_change_extended_warranty)!!
    val tvExtendedWarrantyPrice = view.findViewById<TextView>(R.id.tv_extended_warranty_price)!!
    // With no service entries, the add prompt appears only if the product offers service products.
    // Otherwise all three views keep whatever state they already had.
    if (entry.serviceEntries.isNullOrEmpty()) {
        val serviceProducts = entry.product?.mServiceProducts
        if (!serviceProducts.isNullOrEmpty()) {
            tvExtendedWarrantyPrice.visibility = View.GONE
            tvTitle.setText(getContextString(view.context, R.string.extended_warranty_added_label_not_added))
            tvAction.text = getContextString(view.context, R.string.add_label).uppercase()
        }
    } else {
        // Only the first service entry is shown.
        for (serviceEntry in entry.serviceEntries.orEmpty()) {
            val serviceCartProduct = serviceEntry?.product
            // A first entry with no product or no price sets nothing, and the loop still stops
            // after it.
            if (serviceCartProduct != null && serviceCartProduct.mPrice != null) {
                view.setBackgroundResource(R.drawable.extended_warranty_cart_bg)
                tvTitle.setText(R.string.extended_warranty_added_label)
                tvAction.setText(R.string.extended_warranty_change_text)
                tvExtendedWarrantyPrice.visibility = View.VISIBLE
                tvExtendedWarrantyPrice.text = String.format(
                    Locale.getDefault(),
                    view.context.getString(R.string.warranty_text_format_new),
                    serviceCartProduct.mPrice?.mValue,
                    serviceCartProduct.mPrice?.currencyName,
                    CartUtils.translateWarranty(serviceCartProduct.mName, view.context))
            }
            break
        }
    }
}

fun setHtmlText(view: TextView, name: String) {
    // FROM_HTML_MODE_LEGACY needs API 24, so older devices use the one-argument form.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        view.text = Html.fromHtml(name, Html.FROM_HTML_MODE_LEGACY)
    } else {
        view.text = Html.fromHtml(name)
    }
}

fun loadImage(view: ImageView, imageUrl: String?) {
    // A null URL leaves the image view as it was.
    imageUrl?.let {
        ImageLoader.loadImgWithPlaceHolderGlide(view.context, it, BaseR.drawable.ic_placeholder, view)
    }
}
