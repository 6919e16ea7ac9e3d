package com.jalladex.carrefour.instore.util

import app.instore.InstoreOrderItem
import app.theme2.AppColors
import com.jalladex.carrefour.instore.style.R
import v2.u1_2

class OrderStatusMapper {
    companion object {
        /**
         * Returns (label string resource, background colour, text colour). A label of 0 is not a
         * string resource, so callers must check for it before resolving the text.
         */
        fun mapOrderStatus(item: InstoreOrderItem): Triple<Int, u1_2, u1_2> {

            val paymentStatus = item.paymentServiceStatus ?: ""
            // Payment status wins over kitchen status: any non-empty value other than "SUCCESS"
            // shows pending whatever the kitchen reports. Null and "" fall through. The comparison
            // is case-sensitive.
            if (paymentStatus != "SUCCESS" && paymentStatus != "") {
                return Triple(
                    R.string.ftg_order_pending,
                    u1_2.j(AppColors.statusNeutralBackground),
                    u1_2.j(AppColors.statusNeutralText)
                )
            }

            // A null kitchen status is treated like "" and shows as placed. The cases below match
            // exact, case-sensitive strings.
            val tempStatus = item.iikoOrderStatus ?: ""

            return when (tempStatus) {
                "" -> kotlin.Triple(
                    R.string.ftg_order_placed,
                    u1_2.j(AppColors.statusNeutralBackground),
                    u1_2.j(AppColors.statusNeutralText),
                )

                "Error", "Cancelled" -> kotlin.Triple(
                    R.string.ftg_order_cancelled,
                    u1_2.j(AppColors.statusErrorBackground),
                    u1_2.j(AppColors.statusErrorText),
                )

                "WaitCooking" -> kotlin.Triple(
                    R.string.ftg_order_accepted,
                    u1_2.j(AppColors.statusNeutralBackground),
                    u1_2.j(AppColors.statusNeutralText),
                )

                "CookingStarted" -> kotlin.Triple(
                    R.string.ftg_being_prepared,
                    u1_2.j(AppColors.statusNeutralBackground),
                    u1_2.j(AppColors.statusNeutralText),
                )

                "CookingCompleted" -> kotlin.Triple(
                    R.string.ftg_order_ready,
                    u1_2.j(
                        u1_2.r(
                            AppColors.statusSuccess,
                            alpha = 0.34f
                        )
                    ),
                    u1_2.j(AppColors.statusSuccess),
                )

                // "NA", "Delivered", "Closed" and unknown statuses have no label
                else -> kotlin.Triple(
                    0,
                    u1_2.j(AppColors.statusNeutralBackground),
                    u1_2.j(AppColors.statusNeutralText),
                )

            }
        }
    }
}
