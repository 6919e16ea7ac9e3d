package discount

import android.content.Context
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.personlization.model.singleSourceProduct.Discount
import java.util.Locale

/**
 * Discount figures of a product price: a "PERCENTAGE" discount gives its value as a percentage, a
 * "Direct" one its value as an amount off (type matched ignoring case); any other gives 0.0.
 */
object CoachMarkHelper {

    fun getDiscountPercentage(discount: Discount?): Double =
        if (discount?.type.equals("PERCENTAGE", true)) discount?.value ?: 0.0 else 0.0

    fun getAbsoluteDiscount(discount: Discount?): Double =
        if (discount?.type.equals("Direct", true)) discount?.value ?: 0.0 else 0.0

    /**
     * The discount label, or null when the discount has no positive percentage or amount (a
     * marketplace offer shows no amount label).
     */
    fun getDiscountCalculated(context: Context, discount: Discount?, isMarketPlace: Boolean, currency: String?): String? {
        val percentage = getDiscountPercentage(discount)
        val amount = getAbsoluteDiscount(discount)
        return when {
            percentage > 0.0 -> String.format(
                Locale.ENGLISH, context.getString(R.string.product_fixed_discount_label_format),
                percentage, context.getString(R.string.product_discount_percentage), context.getString(R.string.off_discount)
            )
            amount > 0.0 && !isMarketPlace -> String.format(
                Locale.ENGLISH, context.getString(R.string.product_discount_label_format),
                String.format(Locale.ENGLISH, context.getString(R.string.discount_format), amount),
                currency.orEmpty(), context.getString(R.string.discount)
            )
            else -> null
        }
    }
}
