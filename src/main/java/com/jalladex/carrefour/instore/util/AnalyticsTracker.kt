/*
 * Contract for sending a named analytics event with string properties.
 */
package com.jalladex.carrefour.instore.util

interface AnalyticsTracker {

    fun trackEvent(eventName: String, eventProperties: MutableMap<String, String>)
}
