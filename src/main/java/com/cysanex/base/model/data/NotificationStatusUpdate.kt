/*
 * Pairs a required notification id with a required status string, kept by @Keep.
 */
package com.cysanex.base.model.data

import androidx.annotation.Keep

@Keep
data class NotificationStatusUpdate(
    val notificationId: String,
    val status: String
)
