/*
 * Turns each analytics event type into a parameter Bundle, passes that Bundle to the Kafka sender
 * when the remote Kafka config allows it, then logs it to Firebase Analytics under the event's
 * name. Attribute maps are merged with base parameters from AnalyticsParams. Item lists become a
 * nested "items" array of Bundles. The home-revamp toggle decides whether tracker parameters are
 * added to the items. In every handler, sendToKafka runs before the Firebase log call.
 */
package analytics.event

import android.content.Context
import android.os.Bundle
import app.analytics.KafkaConfigModel
import app.analytics.tracker.AnalyticsTracker
import app.country.CountryConfigManager
import app.events.EventSender
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import f80.Endpoints

class FirebaseAnalyticsTracker(
    private val context: Context,
    private val baseSharedPreferences: BaseSharedPreferences
) : AnalyticsEventHandler {


    /**
     * The map is converted once, so Kafka and Firebase receive identical contents.
     */
    private fun logFirebaseEvent(eventName: String, params: Map<String, Any>) {
        val bundle = AnalyticsParams.toBundle(params)
        sendToKafka(bundle)
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
    }

    /**
     * This is read once, when the tracker is built, and not read again. A null config means
     * nothing is ever sent to Kafka.
     */
    private val kafkaConfig: KafkaConfigModel? =
        FeatureToggleHelperImp.getKafkaConfig(KafkaConfigModel::class.java)

    private fun sendToKafka(bundle: Bundle) {
        kafkaConfig?.let { config ->
            if (config.isEnabled && !config.apiKey.isBlank()) {
                EventSender.sendEvent(
                    EventSender.bundleToJson(bundle),
                    config.apiKey,
                    Endpoints.kafkaEndPoint,
                    null,
                    null,
                    null
                )
            }
        }
    }

    override fun handleGenericEvent(event: GenericEvent) {
        val bundles = arrayListOf<Bundle>()

        // With the toggle off, each item map gets the tracker's item parameters added. On a shared
        // key the tracker value replaces the item's value.
        if (!FeatureToggleHelperImp.isHomeRevampEnabled()){
            event.listOfItems.forEach { item ->
                bundles.add(AnalyticsParams.toBundle(item + AnalyticsParams.buildItemParams(baseSharedPreferences)))
            }
        }else{
            event.listOfItems.forEach { item ->
                bundles.add(AnalyticsParams.toBundle(item))
            }
        }

        // No screen type is passed, so generic events carry no screen_type. Base parameters are
        // added after the attributes, so on a shared key such as currency the base value wins.
        val params = event.attributes + AnalyticsParams.buildBaseParams(baseSharedPreferences = baseSharedPreferences)
        val bundle = AnalyticsParams.toBundle(params)
        // Unlike handleEventWithItems, an empty item list adds no "items" key.
        if (bundles.isNotEmpty()) {
            bundle.putParcelableArrayList("items", bundles)
        }
        sendToKafka(bundle)
        FirebaseAnalytics.getInstance(context).logEvent(event.eventName, bundle)
    }

    override fun handleCustomEvent(event: CustomEvent) {
        val params = event.attributes + AnalyticsParams.buildBaseParams(event.screenType, baseSharedPreferences)
        logFirebaseEvent(event.eventName, params)
    }

    override fun handleOpenScreenEvent(event: OpenScreenEvent) {
        val countryConfigModel = CountryConfigManager.getCountryConfig()
        // A missing country config gives empty currency and market strings rather than dropping
        // those keys.
        val defaultCurrency = countryConfigModel?.getDefaultCurrency() ?: ""
        val marketId = countryConfigModel?.getStoreId() ?: ""
        val params = mutableMapOf<String, Any>(
            "screen_name" to event.screenType.value,
            "screen_type" to event.screenType.value,
            "screen_type_sessionDimension" to event.screenType.value,
            "hashed_email" to AndroidUtils.md5Base64(baseSharedPreferences.getEmail()),
            "currency" to defaultCurrency,
            "language" to baseSharedPreferences.getLanguage(),
            "market" to marketId,
            "nationality_id" to baseSharedPreferences.getNationalityId(),
            "my_club_member_id" to baseSharedPreferences.getMyClubMemberId(),
            "business_type" to "B2C",
            "device_id" to baseSharedPreferences.getDeviceId()
        )

        // journey_selection is added only when both the toggle and the event ask for it. A null
        // tag becomes an empty string.
        if (FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()) {
            if (event.logJourneyParam) {
                params["journey_selection"] = AnalyticsTracker.instance.getDeliveryTypeTag(
                    baseSharedPreferences.getDeliveryTypeCategory()
                ) ?: ""
            }
        }

        // The order sets precedence: attributes overwrite the fields above, and base parameters,
        // applied last, overwrite both. For example, the currency from getDefaultCurrency() is
        // replaced by getDefaultCurrencyCode(), and screen_type is set again.
        params.putAll(event.attributes)
        params.putAll(AnalyticsParams.buildBaseParams(event.screenType, baseSharedPreferences))
        logFirebaseEvent(event.eventName, params)
        // sendAdjustEvent runs after logging, once per handled screen-open event.
        AnalyticsTracker.instance.sendAdjustEvent()
    }

    override fun handleEventWithItems(event: EventWithItems) {
        val bundles = arrayListOf<Bundle>()

        if (!FeatureToggleHelperImp.isHomeRevampEnabled()) {
            event.listOfItems.forEach { item ->
                bundles.add(AnalyticsParams.toBundle(item + AnalyticsParams.buildItemParams(baseSharedPreferences)))
            }
        } else {
            event.listOfItems.forEach { item ->
                bundles.add(AnalyticsParams.toBundle(item))
            }
        }

        val params = event.attributes + AnalyticsParams.buildBaseParams(event.screenType, baseSharedPreferences)
        // The "items" key is set even when the list is empty.
        val bundle = AnalyticsParams.toBundle(params).apply {
            putParcelableArrayList("items", bundles)
        }
        sendToKafka(bundle)
        FirebaseAnalytics.getInstance(context).logEvent(event.eventName, bundle)
    }
}
