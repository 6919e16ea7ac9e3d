/*
 * A named boolean value, as listed in NotificationList.types.
 */
package com.jalladex.persistence.data.braze

data class Type(
        val name: String,
        val value: Boolean
)
