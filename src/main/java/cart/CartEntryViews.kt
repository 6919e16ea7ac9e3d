/*
 * Binds one cart row: an icon background that depends on an express flag and a feature toggle, and
 * a price block that shows either a single price or a discounted price with the old price struck
 * through. bindPrice makes the choice. It compares a selling price taken from _price or _mafPrice
 * with a list price taken from price or finalPrice, then passes its arguments on to
 * bindDiscountedPrice or bindRegularPrice. All methods sit in the companion CartRowBinder, keep no
 * state and only write to the views passed in.
 */
package cart

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.pricing.PriceFormatter
import app.ui.binding.UiHelpers
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.teldatec.features.cart.R

class CartEntryViews {

    companion object CartRowBinder {

        /**
         * Uses the express background only when the flag is set and the "carrefour_now_sticker"
         * toggle is on. Otherwise it uses the landeria row background.
         */
        fun bindExpressBackground(
            context: Context,
            checkCCExpressize: Boolean,
            viewCartIconBg: View,
            ivProductIcon: ImageView
        ) {
            if (checkCCExpressize &&
                FeatureToggleHelperImp.isFeatureSupported("carrefour_now_sticker")
            ) {
                viewCartIconBg.background =
                    ContextCompat.getDrawable(
                        context, R.drawable.ic_cart_background_express
                    )
                // Express rows get a 19dp bottom pad on the icon, converted to pixels through
                // UiHelpers' dpToPxForView, while start, top and end padding are set to 0.
                ivProductIcon.setPaddingRelative(
                    0, 0, 0, with(UiHelpers) { ivProductIcon.dpToPxForView(19f) }
                )
            } else {
                viewCartIconBg.background =
                    ContextCompat.getDrawable(
                        context, com.jalladex.carrefouruae.landeria.R.drawable.background_cart_row
                    )
                // Keeps the current start, top and end padding and zeroes only the bottom, so a
                // view bound earlier as express loses its 19dp pad.
                ivProductIcon.setPaddingRelative(
                    ivProductIcon.paddingStart, ivProductIcon.paddingTop, ivProductIcon.paddingEnd, 0
                )
            }
        }

        fun bindPrice(
            _price: Double?,
            _mafPrice: Double?,
            finalPrice: Double?,
            price: Double?,
            currency: String?,
            currencyIso: String?,
            context: Context,
            tvCartEntryPrice: TextView,
            tvCartEntryCurrency: TextView,
            tvCartEntryOldPrice: TextView
        ) {
            // Despite its name, finalPriceFloat is the selling price from _price or _mafPrice; the
            // finalPrice parameter only serves as a fallback for the list price on the next line.
            val finalPriceFloat: Float? = CartUtils.firstNonNullFloat(_price, _mafPrice)
            val priceFloat = CartUtils.firstNonNullFloat(price, finalPrice)
            // The discount path needs a non-null, non-zero selling price strictly below the list
            // price. A selling price of 8.5 against a list price of 10.0 takes it, while 10.0
            // against 10.0, or a selling price of 0, falls through to the regular path.
            if (finalPriceFloat != null && finalPriceFloat != 0f &&
                priceFloat != null && finalPriceFloat < priceFloat
            ) {
                bindDiscountedPrice(context,   _price,   _mafPrice,  finalPrice,price,
                    currency, currencyIso, tvCartEntryPrice,tvCartEntryCurrency, tvCartEntryOldPrice,)

            } else {
                bindRegularPrice(context, price, finalPrice, currency, currencyIso,tvCartEntryPrice, tvCartEntryCurrency)
            }
        }

        fun bindRegularPrice(
            context: Context,
            price: Double?,
            finalPrice: Double?,
            currency: String?,
            currencyIso: String?,
            tvCartEntryPrice: TextView,
            tvCartEntryCurrency: TextView
        ) {
            tvCartEntryPrice.text = PriceFormatter.formatAmount(context, price)
            tvCartEntryCurrency.text = CartUtils.firstNonNullString(currency, currencyIso)
            tvCartEntryPrice
                .setTextColor(
                    ContextCompat.getColor(
                        context, com.jalladex.carrefouruae.landeria.R.color.black
                    )
                )
            tvCartEntryCurrency
                .setTextColor(
                    ContextCompat.getColor(
                        context, com.jalladex.carrefouruae.landeria.R.color.black
                    )
                )
        }

        fun bindDiscountedPrice(
            context: Context,
            _price: Double?,
            _mafPrice: Double?,
            finalPrice: Double?,
            price: Double?,
            currency: String?,
            currencyIso: String?,
            tvCartEntryPrice: TextView,
            tvCartEntryCurrency: TextView,
            tvCartEntryOldPrice: TextView
        ) {
            tvCartEntryPrice.text = PriceFormatter.formatAmount(
                context, CartUtils.firstNonNullFloat(_price, _mafPrice)?.toDouble()
            )
            tvCartEntryCurrency.text = CartUtils.firstNonNullString(currency, currencyIso)
            // ORs the strike-through flag into the existing paint flags so other flags are kept.
            tvCartEntryOldPrice.paintFlags =
                tvCartEntryOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // The old price passes currencyIso ahead of currency, the reverse of the order used
            // for the currency label above.
            val originalPrice = PriceFormatter.formatPriceDefault(
                context,
                CartUtils.firstNonNullFloat(price, finalPrice)?.toDouble(),
                CartUtils.firstNonNullString(currencyIso, currency)
            )

            tvCartEntryOldPrice.text = originalPrice

            tvCartEntryPrice.setTextColor(
                ContextCompat.getColor(
                    context, com.jalladex.carrefouruae.landeria.R.color.ColorEF2C2E
                )
            )

            tvCartEntryOldPrice.setTextColor(
                ContextCompat.getColor(
                    context, com.cysanex.base.R.color.colorB2B2B2
                )
            )
            tvCartEntryCurrency.setTextColor(
                ContextCompat.getColor(
                    context, com.jalladex.carrefouruae.landeria.R.color.ColorEF2C2E
                )
            )
        }
    }
}
