/*
 * Data binding adapters for layout attributes. Each one treats null or 0 as "not set" and then
 * leaves the view unchanged.
 */
package app.myclub.viewholder

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import app.country.CountryConfigManager
import app.impression.getContextString

@BindingAdapter("priceString")
fun setPriceText(view: TextView, priceString: String?) {
    val context = view.context
    val formattedPrice = formatPrice(context, priceString)
    if (formattedPrice != null) {
        view.text = formattedPrice
    }
}

fun formatPrice(context: Context, price: String?): String? {
    if (price == null) return null
    return try {
        if (price.isNotEmpty() && price.toDouble() != "0.00".toDouble()) {
            CountryConfigManager.formatPrice(context, price)
        } else {
            "0.00"
        }
    } catch (e: NumberFormatException) {
        price
    }
}

@BindingAdapter("backgroundImage")
fun setViewBackground(view: View, drawableRes: Int) {
    // A resource id of 0 means none, so the current background is kept.
    if (drawableRes != 0) {
        view.background = ContextCompat.getDrawable(view.context, drawableRes)
    }
}

@BindingAdapter("buttonDrawableEnd")
fun setButtonEndDrawable(view: Button, drawable: Int?) {
    if (drawable != null) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            view.context.resources.getDrawable(drawable),
            null
        )
    }
}

@BindingAdapter("buttonTextColor")
fun setButtonTextColor(view: View, colorKey: Int) {
    // Views that are not Buttons are ignored even though the parameter accepts any View.
    if (colorKey != 0 && view is Button) {
        view.setTextColor(ContextCompat.getColor(view.context, colorKey))
    }
}

@BindingAdapter("optionalText")
fun setTextFromRes(view: TextView, resId: Int) {
    if (resId != 0) {
        view.text = view.context.getContextString(resId)
    }
}
