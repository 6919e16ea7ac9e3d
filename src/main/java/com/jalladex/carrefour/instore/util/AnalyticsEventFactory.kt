/*
 * Builds "custom_event" analytics events whose parameter maps share the user_engagement category,
 * a label, a module name and the default currency code. The feature-launch event adds a squad tag.
 * The more-screen click event adds a fixed screen name of "more".
 */
package com.jalladex.carrefour.instore.util

import app.analytics7.AnalyticsEvent
import app.country.CountryConfigManager

class AnalyticsEventFactory {
        companion object {
            fun buildFeatureLaunchEvent(label: String, moduleName: String): AnalyticsEvent {
                return AnalyticsEvent(
                    "custom_event",
                    hashMapOf<String, Any>().apply {
                        this["event_category"] = "user_engagement"
                        this["squad"] = "instore_innovation"
                        this["event_action"] = "instore_feature_launched"
                        this["event_label"] = label
                        this["module_name"] = moduleName
                        // The currency is read from CountryConfigManager each time an event is
                        // built, so every event carries the country configuration current at that
                        // moment.
                        this["currency"] = CountryConfigManager.getDefaultCurrencyCode()

                    }
                )
            }
            fun buildMoreScreenClickEvent(label: String, moduleName: String): AnalyticsEvent {
                return AnalyticsEvent(
                    "custom_event",
                    hashMapOf<String, Any>().apply {
                        this["event_category"] = "user_engagement"
                        this["event_action"] = "more_screen_click"
                        this["event_label"] = label
                        this["module_name"] = moduleName
                        this["screen_name"] = "more"
                        this["currency"] = CountryConfigManager.getDefaultCurrencyCode()
                    }
                )
            }
        }
    }
