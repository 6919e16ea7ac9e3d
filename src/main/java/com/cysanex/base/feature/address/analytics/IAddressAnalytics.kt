package com.cysanex.base.feature.address.analytics

/**
 * Callbacks for address-flow analytics, one event per call. screenType and screenName identify
 * where the action happened. zoneId and eventOutcome may be null when unknown. Implementations
 * pass these values through unchanged, so callers control the content of each event.
 */
interface IAddressAnalytics {

    /**
     * User taps on "Search Location" button
     */
    fun onSearchLocation(screenType: String, screenName: String, isNewUser: Boolean, eventLabel: String?, errorMessage: String?)

    /**
     * User selects a location from search result list
     */
    fun onSearchedLocationSelected(screenType: String, screenName: String, isNewUser: Boolean, selectedLocation: String, zoneId: String?, eventOutcome: String?)

    /**
     * User taps on "Proceed to Address Information" button
     */
    fun onProceedToAddressInformationClicked(screenType: String, screenName: String, zoneId: String?, eventOutcome: String?)

    /**
     * User taps on "Add Address" button
     */
    fun onAddAddressClicked(screenType: String, screenName: String, zoneId: String?, eventOutcome: String?)

    /**
     * User taps on "Update Address" button
     */
    fun onUpdateAddressClicked(screenType: String, screenName: String, zoneId: String?, eventOutcome: String?)

    /**
     * User taps on "Add New Address" button
     */
    fun onAddNewAddressClicked(screenType: String, screenName: String)

    /**
     * User selects an existing address from list
     */
    fun onExistingAddressSelected(screenType: String, screenName: String, zoneId: String?, eventOutcome: String?)

    /**
     * User taps on "Confirm Location" button
     */
    fun onLocationConfirmed(screenType: String, screenName: String, zoneId: String?, eventOutcome: String?)

    /**
     * User selects an address from AddressList
     */
    fun onAddressClicked(screenType: String, screenName: String, isNewUser: Boolean, zoneId: String?, eventOutcome: String?)

    /**
     * User has reached error state on geocoder
     */
    fun onGeoCoderFailToConvert(screenType: String, screenName: String, isNewUser: Boolean, language: String, email: String, market: String, errorMessage: String)
}
