/*
 * Sealed set of two language selector outcomes: an auth failure flag, or a country switch response
 * with the new country and an optional previous one.
 */
package com.cysanex.base.helper.core

import com.jalladex.persistence.data.switchcountry.SwitchCountryResponse

sealed class LanguageSelectorViewState {
    data class CountrySwitchAuthFailed(val isAuthFailed: Boolean) : LanguageSelectorViewState()

    data class PublishCountryAndLanguageConfiguration(val switchCountryResponse: SwitchCountryResponse, val selectedCountry: SelectedCountry, val previousSelectedCountry: SelectedCountry?, val isFirstLaunch: Boolean = false) : LanguageSelectorViewState()
}
