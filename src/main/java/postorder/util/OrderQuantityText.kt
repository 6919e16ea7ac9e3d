/*
 * Turns order-line quantities into display text: quantity labels with or without a strike pair,
 * item counts with plural words, and out-of-stock, cancelled and rejected notes. All functions are
 * stateless and take their wording from string resources through StringResolver or from patterns
 * the caller passes in. Weight items are formatted as decimals through a kg pattern, while count
 * items are truncated to Int. getOutOfStockText compares ordered, shipped, delivered and
 * item.quantity to choose which note applies.
 */
package postorder.util

import android.content.Context
import android.content.res.Resources
import com.cysanex.base.utils.AndroidUtils
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.data.models.orderhistory.Item
import app.locale.LocaleHelper
import resourceutils.StringResolver
import java.util.Locale

/**
 * For weight items the kg amounts are formatted with Locale.ENGLISH inside the caller's pattern,
 * and delivered falls back to shipped when absent. For example, shipped 2.5 with delivered null
 * and no rejection gives qtyFormatter applied to the kg text of 2.5. When any quantity was
 * rejected, the strike pattern gets shipped first and delivered second.
 */
fun formatItemQuantity(
    item: Item,
    kgQtyFormatter: String,
    qtyStrikeFormatter: String,
    qtyFormatter: String
): String {
    val isByWeight = item.isByWeight()
    return if (isByWeight) {
        val hasRejected = (item.rejectedQty ?: 0.0) > 0
        val shippedKg = item.qtyShipped ?: 0.0
        val deliveredKg = item.qtyDelivered ?: item.qtyShipped ?: 0.0
        if (hasRejected) {
            String.format(
                    qtyStrikeFormatter,
                    String.format(Locale.ENGLISH, kgQtyFormatter, shippedKg),
                    String.format(Locale.ENGLISH, kgQtyFormatter, deliveredKg)
            )
        } else String.format(qtyFormatter, String.format(Locale.ENGLISH, kgQtyFormatter, deliveredKg))
    } else {
        val hasRejected = (item.rejectedQty ?: 0.0) > 0
        val shipped = (item.qtyShipped ?: 0.0).toInt()
        val delivered = (item.qtyDelivered ?: 0.0).toInt()

        // Counts are truncated toward zero. In this strike case a missing qtyDelivered becomes 0
        // instead of falling back to shipped. For example, shipped 5, delivered 4 and rejected 1
        // give the strike pattern with 5 and 4.
        if (hasRejected) String.format(qtyStrikeFormatter, shipped, delivered)
        else String.format(
                qtyFormatter,
                (item.qtyDelivered ?: item.qtyShipped ?: 0.0).toInt()
        )
    }
}


fun formatQuantityValue(context: Context, isByWeight: Boolean, qty: Double?): String {
    return if (isByWeight) {
        String.format(Locale.ENGLISH, StringResolver.getString(context, R.string.display_quantity_kg), qty)
    } else {
        // Count quantities drop any fraction, so 2.9 shows as 2, and a null count shows as 0.
        qty?.toInt()?.toString() ?: "0"
    }
}

fun getItemsCountText(context: Context, resources: Resources, count: Int): CharSequence {
    val itemWordRes = resources.getQuantityString(R.plurals.consignment_items_count, count)
    val formatRes = StringResolver.getString(context, R.string.consignment_items_count_formatter)

    // The plural word is chosen by count. In right-to-left locales the arguments are swapped, so
    // the pattern receives the word first and the number second.
    return if (LocaleHelper.isRtl(context)) {
        String.format(formatRes, itemWordRes, count)
    } else {
        String.format(formatRes, count, itemWordRes)
    }
}

fun getItemsCountInBrackets(context: Context, resources: Resources, count: Int): String {
    val itemWordRes = resources.getQuantityString(R.plurals.consignment_items_count, count)
    val formatRes = StringResolver.getString(context, R.string.consignment_items_count_formatter)
    val result = if(LocaleHelper.isRtl(context)) {
        String.format(formatRes, itemWordRes, count)
    } else {
        String.format(formatRes, count, itemWordRes)
    }
    // Gives the same text as getItemsCountText, wrapped in parentheses.
    return "($result)"
}

fun getOutOfStockAndCancelledText(
    context: Context,
    outOfStock: Int,
    cancelled: Int
): CharSequence {
    var result = ""
    // Returns an empty string when neither count is positive. The " & " joiner is added only when
    // both parts are present, so 2 and 1 give the out-of-stock text, " & ", then the cancelled
    // text.
    if (outOfStock > 0 || cancelled > 0) {
        if (outOfStock > 0) {
            result += String.format(
                    StringResolver.getString(context, R.string.consignment_items_oos),
                    outOfStock
            )
        }
        if (cancelled > 0) {
            if (outOfStock > 0) result += " & "
            result += String.format(
                    StringResolver.getString(context, R.string.consignment_items_cancelled),
                    cancelled
            )
        }
    }
    return result
}

fun getOutOfStockText(context: Context?, item: Item?): String? {
    // A missing context or item, or an item whose status is exactly CANCELLED, yields null, so
    // callers must handle the no-text case.
    if (context == null || item == null || item.itemStatus == "CANCELLED") {
        return null
    }

    val shipped = item.qtyShipped ?: 0.0
    val delivered = item.qtyDelivered ?: 0.0
    val shippedVsDelivered = shipped - delivered

    val unitAmount = item.qtyShipped

    // TOLERANCE LOGIC:
    // If it is a weight item, and shipped > 0
    if (unitAmount != null && item.isByWeight() && unitAmount > 0.0) {
        // AND if delivered matches shipped (diff == 0)
        if (shippedVsDelivered == 0.0) {
            // AND if less than ordered was shipped
            if (unitAmount < (item.qtyOrdered ?: 0.0)) {
                // AND the shipped quantity is within tolerance
                val isWithinTolerance = item.isShippedQuantityWithinToleranceLimits()
                if (isWithinTolerance) {
                    // We are within tolerance, so do NOT show OOS/Rejected
                    return null
                }
            }
        }
    }

    // Logic to detect Out of Stock vs Rejected
    // If (Ordered - Quantity) > 0, it means something was missing.

    val ordered = item.qtyOrdered ?: 0.0
    // missingQty compares ordered with item.quantity, not with delivered. When it is zero or
    // negative, nothing below applies and the result is null.
    val missingQty = ordered - item.quantity

    if (missingQty > 0) {
        val notShippedQty = ordered - shipped

        // Condition 1: the whole missing quantity was never shipped
        val isCompletelyOos = (notShippedQty == missingQty)

        // Condition 2: everything was shipped and the missing quantity was not delivered
        val isCompletelyRejected = (shippedVsDelivered == missingQty) && (notShippedQty == 0.0)

        // All comparisons use exact Double equality. Ordered 5, shipped 3, delivered 3, quantity 3
        // gives missing 2 and not-shipped 2, so the note is out of stock 2. Ordered 5, shipped 5,
        // delivered 4, quantity 4 leaves nothing unshipped and 1 undelivered, so the note is
        // rejected 1. Ordered 5, shipped 4, delivered 3, quantity 3 matches neither case and gives
        // the combined text with 1 out of stock and 1 rejected.
        if (isCompletelyOos) {
            // 'Out of stock'
            val qtyStr = if (item.isByWeight()) {
                String.format(
                        java.util.Locale.ENGLISH,
                        StringResolver.getString(context, R.string.display_quantity_kg),
                        notShippedQty
                )
            } else {
                notShippedQty.toInt().toString()
            }
            return String.format(
                    java.util.Locale.ENGLISH,
                    StringResolver.getString(context, R.string.qty_out_of_stock),
                    qtyStr
            )
        } else if (isCompletelyRejected) {
            // 'Rejected'
            val qtyStr = if (item.isByWeight()) {
                String.format(
                        java.util.Locale.ENGLISH,
                        StringResolver.getString(context, R.string.display_quantity_kg),
                        shippedVsDelivered
                )
            } else {
                shippedVsDelivered.toInt().toString()
            }
            return String.format(
                    java.util.Locale.ENGLISH,
                    StringResolver.getString(context, R.string.qty_rejected),
                    qtyStr
            )
        } else {
            // 'OOS + Rejected'
            val outOfStockQty = notShippedQty

            // This repeats shipped minus delivered with the same null defaults, so it equals
            // shippedVsDelivered.
            val rejectedQty = (item.qtyShipped ?: 0.0) - (item.qtyDelivered ?: 0.0)

            val outOfStockStr = if (item.isByWeight()) {
                String.format(
                        java.util.Locale.ENGLISH,
                        StringResolver.getString(context, R.string.display_quantity_kg),
                        outOfStockQty
                )
            } else {
                outOfStockQty.toInt().toString()
            }
            val rejectedStr = if (item.isByWeight()) {
                String.format(
                        java.util.Locale.ENGLISH,
                        StringResolver.getString(context, R.string.display_quantity_kg),
                        rejectedQty
                )
            } else {
                rejectedQty.toInt().toString()
            }

            return String.format(
                    java.util.Locale.ENGLISH,
                    StringResolver.getString(context, R.string.qty_out_of_stock_and_rejected),
                    outOfStockStr,
                    rejectedStr
            )
        }
    }

    return null
}

/**
 * Unlike getOutOfStockText, this reads the item's rejectedQty field directly. It returns an empty
 * string, not null, when that field is absent or not positive.
 */
fun getRejectedText(context: Context, item: Item): String {
    val rejectedQty = item.rejectedQty ?: 0.0
    if (rejectedQty > 0) {
        val qtyStr = if (item.isByWeight()) {
            String.format(
                    java.util.Locale.ENGLISH,
                    StringResolver.getString(context, R.string.display_quantity_kg),
                    item.rejectedQty
            )
        } else {
            rejectedQty.toInt().toString()
        }
        return String.format(
                java.util.Locale.ENGLISH,
                StringResolver.getString(context, R.string.qty_rejected),
                qtyStr
        )
    }
    return ""
}

fun formatQuantityWithStrike(
    isByWeight: Boolean, isCancelled: Boolean,
    isOnlyKg: Boolean, originalQty: Double?, currentQty: Double?,
    kgQtyFormatter: String, qtyStrikeFormatter: String, qtyFormatter: String
): CharSequence {
    // Branch order matters. A null current quantity gives empty text, and weight items in kg mode
    // are handled before the cancelled check, so they never show a strike.
    return when {
        currentQty == null -> ""
        isByWeight && isOnlyKg -> {
            // Here kgQtyFormatter is appended as a unit suffix after the Double's own text, so 1.5
            // gives "1.5 " followed by it, instead of being used as a pattern.
            String.format(qtyFormatter, "$currentQty $kgQtyFormatter")
        }

        isCancelled -> {
            if (isOnlyKg) String.format(qtyFormatter, "$currentQty $kgQtyFormatter")
            else String.format(qtyFormatter, currentQty.toInt())
        }

        // A strike pair appears only when the quantity rose from a known non-zero original. For
        // example, original 2.0 and current 3.0 in count mode give the strike pattern with 3 and
        // "2", passed through AndroidUtils.toSpanned. Decreases fall through to the plain
        // branches.
        originalQty != null && originalQty != 0.0 && currentQty > originalQty -> {
            if (isOnlyKg) {
                AndroidUtils.toSpanned(
                        String.format(
                                qtyStrikeFormatter,
                                currentQty,
                                "$originalQty $kgQtyFormatter"
                        )
                )
            } else {
                AndroidUtils.toSpanned(
                        String.format(
                                qtyStrikeFormatter,
                                currentQty.toInt(),
                                originalQty.toInt()
                                        .toString()
                        )
                )
            }
        }

        // Plain kg text uses the default locale here, while the count branch below uses
        // Locale.ENGLISH.
        isOnlyKg -> {
            String.format(
                    Locale.getDefault(),
                    qtyFormatter,
                    "$currentQty $kgQtyFormatter"
            )
        }

        else -> {
            String.format(
                    Locale.ENGLISH,
                    qtyFormatter,
                    currentQty.toInt()
            )
        }
    }
}
