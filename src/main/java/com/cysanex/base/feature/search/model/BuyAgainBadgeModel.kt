package com.cysanex.base.feature.search.model

/**
 * Represents configuration for the "Buy Again" badge.
 *
 * @property enabled
 * Indicates whether the Buy Again badge is enabled and should be displayed.
 *
 * @property badgeText
 * Optional text content to be displayed as part of the badge.
 */
data class BuyAgainBadgeModel(
    val enabled: Boolean,
    val badgeText: String?,
)
