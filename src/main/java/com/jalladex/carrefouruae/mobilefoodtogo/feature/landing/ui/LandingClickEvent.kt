/*
 * Defines the click events the landing screen sends through one callback. Only onViewClick carries
 * data: a basket id and a store key.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.feature.landing.ui

sealed class LandingClickEvent {
    object HomeClick : LandingClickEvent()
    object CartClick : LandingClickEvent()
    object SearchClick : LandingClickEvent()
    object ProfileClick: LandingClickEvent()
    object HelpClick: LandingClickEvent()
    data class onViewClick(val basketId : String,val storeKey : String) : LandingClickEvent()

}
