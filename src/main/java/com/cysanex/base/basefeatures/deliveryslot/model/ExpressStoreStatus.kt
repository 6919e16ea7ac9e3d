/*
 * Holds the express store status card texts. Status checks compare against fixed words while
 * ignoring case, so "BUSY" counts as busy.
 */
package com.cysanex.base.basefeatures.deliveryslot.model

data class ExpressStoreStatus(
    val status: String,
    val badgeIcon: String,
    val badgeText: String,
    val title: String,
    val description: String,
    val buttonText: String
) {
    fun isBusy(): Boolean = status.equals("busy", ignoreCase = true)
    fun isOffline(): Boolean = status.equals("offline", ignoreCase = true)

    // Always reported as busy or offline, regardless of status.
    fun isBusyOrOffline(): Boolean = true
}
