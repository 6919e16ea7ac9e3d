package instore.more.model

import androidx.annotation.DrawableRes

/**
 * One option of the scan-and-go dashboard: id is the option's feature-toggle name.
 */
data class DashboardMenuItem(
    val id: String,
    val title: String,
    val description: String,
    @DrawableRes val icon: Int
)
