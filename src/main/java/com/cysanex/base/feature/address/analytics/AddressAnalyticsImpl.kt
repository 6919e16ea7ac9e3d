/*
 * Sends one analytics event per address-flow step through AnalyticsTracker, mapping each interface
 * callback onto a FirebaseEvents builder. Each method fetches the tracker for the stored context
 * and reads the default currency code at call time, so the event carries the country config active
 * when it fires. The step callbacks differ only in the step name in the first slot, the new-user
 * text and the two optional fields.
 */
package com.cysanex.base.feature.address.analytics

import android.content.Context
import app.country.CountryConfigManager
import app.analytics.FirebaseEvents
import analytics.AnalyticsTracker

/**
 * Every event except the geocoder failure goes through addressFlowStepEvent, and all of them pass the
 * default currency code last. Argument order matters: the fourth slot is the new-user flag as
 * text.
 */
class AddressAnalyticsImpl(private val context: Context) : IAddressAnalytics {

    /**
     * eventLabel and errorMessage fill the two slots that the other steps use for zone id and
     * outcome.
     */
    override fun onSearchLocation(screenType: String, screenName: String, isNewUser: Boolean, eventLabel: String?, errorMessage: String?) {
        AnalyticsTracker.getInstance(context).logEvent(
            FirebaseEvents.addressFlowStepEvent(
                "search_location",
                screenType,
                screenName,
                isNewUser.toString(),
                eventLabel,
                errorMessage,
                CountryConfigManager.getDefaultCurrencyCode()
            )
        )
    }

    /**
     * The step-name slot carries the selected location text itself rather than a fixed name, so
     * each distinct location yields a distinct step value.
     */
    override fun onSearchedLocationSelected(screenType: String, screenName: String, isNewUser: Boolean, selectedLocation: String, zoneId: String?, eventOutcome: String?) {
        AnalyticsTracker.getInstance(context).logEvent(
            FirebaseEvents.addressFlowStepEvent(
                selectedLocation,
                screenType,
                screenName,
                isNewUser.toString(),
                zoneId,
                eventOutcome,
                CountryConfigManager.getDefaultCurrencyCode()
            )
        )
    }

    /**
     * The new-user slot is fixed to "true" whatever the caller's state; the add, update, add-new
     * and existing-address steps do the same.
     */
    override fun onProceedToAddressInformationClicked(screenType: String, screenName: String, zoneId: String?, eventOutcome: String?) {
        AnalyticsTracker.getInstance(context).logEvent(
            FirebaseEvents.addressFlowStepEvent(
                "proceed_to_address_information",
                screenType,
                screenName,
                "true",
                zoneId,
                eventOutcome,
                CountryConfigManager.getDefaultCurrencyCode()
            )
        )
    }

    /**
     * Shares its argument layout with update_address and select_existing_address; only the step
     * name differs.
     */
    override fun onAddAddressClicked(screenType: String, screenName: String, zoneId: String?, eventOutcome: String?) {
        AnalyticsTracker.getInstance(context).logEvent(
            FirebaseEvents.addressFlowStepEvent(
                "add_address",
                screenType,
                screenName,
                "true",
                zoneId,
                eventOutcome,
                CountryConfigManager.getDefaultCurrencyCode()
            )
        )
    }

    override fun onUpdateAddressClicked(screenType: String, screenName: String, zoneId: String?, eventOutcome: String?) {
        AnalyticsTracker.getInstance(context).logEvent(
            FirebaseEvents.addressFlowStepEvent(
                "update_address",
                screenType,
                screenName,
                "true",
                zoneId,
                eventOutcome,
                CountryConfigManager.getDefaultCurrencyCode()
            )
        )
    }

    /**
     * No zone id or outcome is taken here, so both optional slots are sent as null.
     */
    override fun onAddNewAddressClicked(screenType: String, screenName: String) {
        AnalyticsTracker.getInstance(context).logEvent(
            FirebaseEvents.addressFlowStepEvent(
                "add_new_address_or_collection_point",
                screenType,
                screenName,
                "true",
                null,
                null,
                CountryConfigManager.getDefaultCurrencyCode()
            )
        )
    }

    override fun onExistingAddressSelected(screenType: String, screenName: String, zoneId: String?, eventOutcome: String?) {
        AnalyticsTracker.getInstance(context).logEvent(
            FirebaseEvents.addressFlowStepEvent(
                "select_existing_address",
                screenType,
                screenName,
                "true",
                zoneId,
                eventOutcome,
                CountryConfigManager.getDefaultCurrencyCode()
            )
        )
    }

    /**
     * Unlike the other fixed-flag steps, the new-user slot is hard-coded to "false".
     */
    override fun onLocationConfirmed(screenType: String, screenName: String, zoneId: String?, eventOutcome: String?) {
        AnalyticsTracker.getInstance(context).logEvent(
            FirebaseEvents.addressFlowStepEvent(
                "confirm_location",
                screenType,
                screenName,
                "false",
                zoneId,
                eventOutcome,
                CountryConfigManager.getDefaultCurrencyCode()
            )
        )
    }

    /**
     * Takes isNewUser from the caller and sends it as text, as onSearchLocation and
     * onSearchedLocationSelected do.
     */
    override fun onAddressClicked(screenType: String, screenName: String, isNewUser: Boolean, zoneId: String?, eventOutcome: String?) {
        AnalyticsTracker.getInstance(context).logEvent(
            FirebaseEvents.addressFlowStepEvent(
                "address_clicked",
                screenType,
                screenName,
                isNewUser.toString(),
                zoneId,
                eventOutcome,
                CountryConfigManager.getDefaultCurrencyCode()
            )
        )
    }

    /**
     * Uses addressFlowFailedEvent, which takes isNewUser as a Boolean rather than the text form used by
     * addressFlowStepEvent.
     */
    override fun onGeoCoderFailToConvert(screenType: String, screenName: String, isNewUser: Boolean, language: String, email: String, market: String, errorMessage: String) {
        // Sends language, email and market alongside the error message, with the currency code
        // still in the last position.
        AnalyticsTracker.getInstance(context).logEvent(
            FirebaseEvents.addressFlowFailedEvent(
                screenType,
                screenName,
                isNewUser,
                language,
                email,
                market,
                errorMessage,
                CountryConfigManager.getDefaultCurrencyCode()
            )
        )
    }
}
