/*
 * Holds the single boolean value sent for a notification setting.
 */
package com.jalladex.persistence.data.braze

data class NotificationSettingRequest(
        val value: Boolean
)
