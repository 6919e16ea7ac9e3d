/*
 * Immutable notification setting with an id, a name, an enabled flag, a value and per-type values.
 */
package com.jalladex.persistence.data.braze

data class NotificationList(
        val id: String,
        val isEnabled: Boolean,
        val name: String,
        val types: List<Type>,
        val value: Boolean
)
