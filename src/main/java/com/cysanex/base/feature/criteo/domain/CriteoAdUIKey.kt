/*
 * Holds a single constant used as the default key for the ad view.
 */
package com.cysanex.base.feature.criteo.domain

object CriteoAdUIKey {
    const val DEFAULT_KEY: String = "criteo_ad_view"
}
