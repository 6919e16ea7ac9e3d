/*
 * Turns an in-store order into a display triple: a string resource id, a background color and a
 * text color. The payment status is checked first, and any non-empty value other than SUCCESS
 * returns a pending label before the kitchen status is read. Otherwise the kitchen status picks
 * the label, and a missing status is shown as placed.
 */
package com.jalladex.carrefour.instore.util

import app.instore.InstoreOrderItem
import app.theme2.AppColors
import com.jalladex.carrefour.instore.style.R
import androidx.compose.ui.graphics.Color

class OrderStatusMapper {
    companion object {
        fun mapOrderStatus(item: InstoreOrderItem): Triple<Int, Color, Color> {

            // A null payment status counts as empty and so passes like SUCCESS. For example,
            // "FAILED" gives pending while null falls through to the kitchen status.
            val paymentStatus = item.paymentServiceStatus ?: ""
            if (paymentStatus != "SUCCESS" && paymentStatus != "") {
                return Triple(
                    R.string.ftg_order_pending,
                    AppColors.statusNeutralBackground,
                    AppColors.statusNeutralText
                )
            }

            val tempStatus = item.iikoOrderStatus ?: ""

            // Status strings are matched exactly and case-sensitively. Only the ready state uses
            // the success color, with its background at 34% alpha of the text color.
            return when (tempStatus) {
                "" -> kotlin.Triple(
                    R.string.ftg_order_placed,
                    AppColors.statusNeutralBackground,
                    AppColors.statusNeutralText,
                )

                "Error", "Cancelled" -> kotlin.Triple(
                    R.string.ftg_order_cancelled,
                    AppColors.statusErrorBackground,
                    AppColors.statusErrorText,
                )

                "WaitCooking" -> kotlin.Triple(
                    R.string.ftg_order_accepted,
                    AppColors.statusNeutralBackground,
                    AppColors.statusNeutralText,
                )

                "CookingStarted" -> kotlin.Triple(
                    R.string.ftg_being_prepared,
                    AppColors.statusNeutralBackground,
                    AppColors.statusNeutralText,
                )

                "CookingCompleted" -> kotlin.Triple(
                    R.string.ftg_order_ready,
                    AppColors.statusSuccess.copy(alpha = 0.34f),
                    AppColors.statusSuccess,
                )

                // "NA", "Delivered", "Closed" and unknown statuses have no label
                else -> kotlin.Triple(
                    0,
                    AppColors.statusNeutralBackground,
                    AppColors.statusNeutralText,
                )

            }
        }
    }
}
