/*
 * Holds one banner's mobile media, link and external flag, all defaulted.
 */
package com.jalladex.carrefouruae.data.model.home.herobanner

data class Banner(
    val external: Boolean = false,
    val mediaMobile: String = "",
    val urlLink: String = ""
)
