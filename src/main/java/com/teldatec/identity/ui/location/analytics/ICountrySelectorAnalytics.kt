/*
 * Contract for reporting automatic country selection, injected into SwitchCountryViewModel.
 */
package com.teldatec.identity.ui.location.analytics

interface ICountrySelectorAnalytics {
    fun countrySelectedAutomatically(storeId: String, language: String)
}
