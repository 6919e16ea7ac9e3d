/*
 * Builds analytics payloads as string-keyed maps and AnalyticsEvent objects. Screen events pass
 * through the private buildOpenScreenEvent, which adds the screen and module names to a params map
 * the caller supplies, often one built by buildUserProperties.
 */
package app.analytics

import app.analytics7.AnalyticsEvent
import app.analytics8.AnalyticsUtils

/**
 * This is a factory to build event
 */
object AnalyticsEventFactory {

    /**
     * The moduleName argument is never written into the result.
     */
    fun buildUserProperties(userLoggedIn: Boolean, hashedEmail: String,
                            deliveryAreaCode: String, deliveryCity: String,
                            currency: String, language: String, market: String,
                            memberId: String,  firstTransaction: String, loyaltyPoints: String,
                            moduleName: String):
            HashMap<String, Any> {
        // Every call also gets fixed squad and feature values, whatever arguments are passed.
        val params = mutableMapOf<String, Any>().apply {
            put("logged_in_status", userLoggedIn.toString())
            put("delivery_area_code", AnalyticsUtils.convertSnackCase(deliveryAreaCode))
            put("delivery_city", AnalyticsUtils.convertSnackCase(deliveryCity) )
            put("currency", currency)
            put("language", language)
            put("market", market)
            put("squad","instore innovation")
            put("feature","Food to go")
            put("first_transaction",firstTransaction)
            // Email, member id and loyalty points are added only for logged-in users, so for
            // guests these keys are absent.
            if(userLoggedIn){
                put("hashed_email", hashedEmail)
                put("my_club_member_id",memberId)
                put("loyalty_point", loyaltyPoints)
            }
        }

        // Copies the entries into a new HashMap to match the declared return type.
        return HashMap(params)
    }



    fun buildMftgScreenEvent(
        screenName: String,
        params : HashMap<String, Any>,
    ): AnalyticsEvent = buildOpenScreenEvent("mftg", screenName, params)

    /**
     * The ga4 flag is stored as a Boolean, while the other values are strings.
     */
    fun buildCustomEvent(label: String, action : String): AnalyticsEvent {
        val map: MutableMap<String, Any> = HashMap()
        map.apply{
            put("event_category", "user_engagement")
            put("event_action", action)
            put("event_label", label)
            put("ga4", true)
        }
        return AnalyticsEvent("custom_event", map)
    }

    private fun buildOpenScreenEvent(moduleName: String, screenName: String ,params : HashMap<String, Any>): AnalyticsEvent {
        // This refers to the caller's map and does not copy it, so the caller's params gain
        // screen_name and module_name.
        var updateParams = params
        updateParams["screen_name"]= screenName
        updateParams["module_name"]= moduleName
        return AnalyticsEvent("open_screen", updateParams)
    }
}
