/*
 * Data binding adapters for order screens. The RecyclerView adapters build a new list adapter on
 * every binding call, for payments, deductions, misc charges or order subtotals. When required
 * data is null they leave the view and any earlier adapter untouched. The TextView adapters format
 * prices through PriceFormatter with a currency code and format quantities with string resources.
 */
package orders.ui

import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.impression.getContextString
import app.ui.binding.show
import adapters.DeductionAdapter
import adapters.MiscChargeAdapter
import adapters.PaymentListAdapter
import adapters.SubtotalAdapter
import android.view.View
import com.cysanex.base.R
import com.cysanex.base.utils.AndroidUtils
import com.teldatec.features.postorder.data.models.orderhistory.Deduction
import com.teldatec.features.postorder.data.models.orderhistory.MiscCharge
import com.teldatec.features.postorder.data.models.orderhistory.Order
import com.teldatec.features.postorder.data.models.orderhistory.Payment
import app.pricing.PriceFormatter
import app.base.AppComponentHolder
import java.util.Locale
import kotlin.math.min

@BindingAdapter("order_payments", "currency_code", requireAll = false)
fun setPayments(
    recyclerView: RecyclerView,
    payments: List<Payment?>?,
    currencyCode: String?
) {
    // A null payment list leaves the RecyclerView as it was. Null entries inside the list are
    // dropped.
    if (payments != null) {
        val adapter = PaymentListAdapter()
        adapter.submitPayments(
            payments.filterNotNull(),
            currencyCode ?: AppComponentHolder.getInstance().getBaseSharedPreferences().getCurrencyCode()
        )
        recyclerView.adapter = adapter
    }
}

@BindingAdapter("deductions", "currency_code")
fun setDeductions(recyclerView: RecyclerView, deductions: List<Deduction?>?, currency_code: String?) {
    // A null list or a null currency code sets no adapter.
    if (deductions != null && currency_code != null) {
        val adapter = DeductionAdapter(currency_code)
        adapter.setDeductions(deductions.filterNotNull())
        recyclerView.adapter = adapter
    }
}

@BindingAdapter(
    value = ["miscCharges", "currency_code", "show_total_row"],
    requireAll = false
)
/**
 * requireAll is false, so an unset show_total_row arrives as false and an unset list or currency
 * arrives as null, which skips the adapter.
 */
fun setMiscCharges(
    recyclerView: RecyclerView,
    miscCharges: List<MiscCharge?>?, currency_code: String?,
    show_total_row: Boolean
) {
    if (miscCharges != null && currency_code != null) {
        val adapter = MiscChargeAdapter(currency_code, miscCharges.filterNotNull(), show_total_row)
        recyclerView.adapter = adapter
    }
}

@BindingAdapter("order_items")
fun setOrderItems(recyclerView: RecyclerView, order: Order?) {
    if (order != null) {
        // The currency comes from the order itself, not from a bound attribute.
        val adapter = SubtotalAdapter(order.currencyCode)
        adapter.setOrder(order)
        recyclerView.adapter = adapter
    }
}

@BindingAdapter(value = ["price", "currency_code"], requireAll = true)
fun setPrice(textView: TextView, price: Double?, currency_code: String?) {
    // Missing, zero or negative prices are shown as free
    val displayPrice =
        if ((price ?: 0.0) > 0.0) PriceFormatter.formatPriceDefault(
            textView.context,
            price,
            currency_code
        ) else textView.context.getContextString(R.string.free)
    // For example, a price of 12.5 is formatted, while null, 0.0 or -1.0 shows the "free" string.
    textView.text = displayPrice
}

@BindingAdapter(
    value = ["price", "strike_price", "sale_price", "currency_code", "single_price_only", "hide_strike_on_no_discount"],
    requireAll = false
)
/**
 * Chooses one of four displays. A single price is shown when both flags are set. Price and the
 * lower of strike and sale are shown when all three prices exist and price differs from sale.
 * Price and strike are shown when sale is missing or equals price and strike differs. Otherwise
 * the plain price is shown.
 */
fun setPriceWithStrike(
    textView: TextView,
    price: Double?,
    strikePrice: Double?,
    salePrice: Double?,
    currencyCode: String?,
    singlePriceOnly: Boolean,
    hideStrikeOnNoDiscount: Boolean
) {
    val context = textView.context
    // This branch ignores strike and sale prices entirely, even when they differ from price.
    val displayPrice: CharSequence? = if (singlePriceOnly && hideStrikeOnNoDiscount) {
        PriceFormatter.formatPriceDefault(context, price, currencyCode)
    } else if (price != null && strikePrice != null && salePrice != null && price != salePrice) {
        // The lower of strike and sale price is shown next to the price
        val formattedPrice = PriceFormatter.formatPriceDefault(context, price, currencyCode)
        // Example: price 10, strike 15, sale 12 gives 10 and 12 in the template.
        val formattedStrikePrice = PriceFormatter.formatPriceDefault(context, min(strikePrice, salePrice), currencyCode)
        // The template takes the formatted price first and the compared price second, and
        // Locale.ENGLISH keeps the placeholder formatting fixed.
        val formatted = String.format(
            Locale.ENGLISH,
            context.getString(com.teldatec.features.postorder.R.string.price_strike_currency),
            formattedPrice,
            formattedStrikePrice
        )
        // The result is turned into spanned text so the template can style the two prices.
        AndroidUtils.toSpanned(formatted)
    } else if (price != null && strikePrice != null && price != strikePrice) {
        val formattedPrice = PriceFormatter.formatPriceDefault(context, price, currencyCode)
        val formattedStrikePrice = PriceFormatter.formatPriceDefault(context, strikePrice, currencyCode)
        val formatted = String.format(
            Locale.ENGLISH,
            context.getString(com.teldatec.features.postorder.R.string.price_strike_currency),
            formattedPrice,
            formattedStrikePrice
        )
        AndroidUtils.toSpanned(formatted)
    } else {
        // A null price is still passed to the formatter here, unlike setPrice, which shows "free".
        PriceFormatter.formatPriceDefault(context, price, currencyCode)
    }
    textView.text = displayPrice
}

@BindingAdapter("items_quantity", "is_weighted_quantity", "show_on_zero", requireAll = false)
fun setQuantity(
    textView: TextView,
    quantity: Double?,
    weighted: Boolean?,
    showOnZero: Boolean
) {
    // Weighted quantities use the kg format and are always made visible, even when zero.
    if (weighted == true) {
        textView.text = String.format(
            Locale.ENGLISH, textView.context.getString(com.teldatec.features.postorder.R.string.display_quantity_kg),
            quantity
        )
        show(textView)
    } else {
        // Non-weighted quantities are truncated toward zero: 2.7 shows 2, and null shows 0.
        val displayValue = quantity?.toInt() ?: 0
        textView.text = displayValue.toString()
        // Zero and negative counts are hidden unless showOnZero is set.
        textView.visibility =
            if (displayValue > 0 || showOnZero) View.VISIBLE else View.GONE
    }
}
