/*
 * Loads delivery slot info from one of two APIs. When a body arrives, it turns that body into
 * saved preferences and into the typography and spacing published on ThemeProvider. Both loaders
 * go through updateDeliverySlotState and return the response unchanged. A null body leaves all
 * saved and published state untouched.
 */
package app.deliveryslot

import app.delivery.format.DeliverySlotFormatter
import app.referral.api.DeliveryInfoApi
import app.theme.ThemeProvider
import app.tokens.Spacing
import app.tokens.Typography
import themestate.TypographyState

import com.cysanex.base.basefeatures.deliveryslot.model.DeliverySlotInfoResponse
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.BaseSharedPreferences

import java.util.HashMap

class DeliverySlotRepository(
    private val apiServiceV1: DeliveryInfoApi,
    private val apiServiceV2: DeliverySlotApi,
    private val baseSharedPreferences: BaseSharedPreferences
) : DeliverySlotDataSource {

    private fun updateDeliverySlotState(response: DeliverySlotInfoResponse) {
        baseSharedPreferences.saveAvailableServices(response.availableServices)

        if (response.mStandardSlot != null || response.mExpressSlot != null) {
            // Determine express state
            val expressSlot = response.mExpressSlot
            // A null express slot, as when only a standard slot is present, falls through to the
            // last branch. It then counts as active, with express marked available. An unavailable
            // slot takes precedence over a busy one.
            val serviceState = if (expressSlot?.isAvailable == false) {
                baseSharedPreferences.setExpressUnavailable(true)
                Typography(TypographyState.SERVICE_OFFLINE)
            } else if (expressSlot?.busyStatusInfo?.isBusy == true) {
                baseSharedPreferences.setExpressUnavailable(true)
                Typography(
                    TypographyState.SERVICE_BUSY,
                    expressSlot.busyStatusInfo?.disclaimerMessage
                )
            } else {
                baseSharedPreferences.setExpressUnavailable(false)
                Typography(TypographyState.SERVICE_ACTIVE)
            }
            ThemeProvider.typography = serviceState

            // Express promise: next slot description, then express message (if enabled), then delivery promise
            val expressPromise = response.mExpressSlot?.let { slot ->
                slot.nextAvailableSlot?.description?.takeIf { it.isNotEmpty() }
                    ?: (if (FeatureToggleHelperImp.isFeatureSupported("earliest_delivery_in_minutes")) {
                        // A blank next-slot description falls through to this message, but only
                        // while the toggle is supported. A blank message falls back in turn to
                        // deliveryPromise: a description of "" with the toggle off yields
                        // deliveryPromise.
                        response.mExpressSlot?.expressDeliveryMessage?.takeIf { it.isNotEmpty() }
                    } else null)
                    ?: response.mExpressSlot?.deliveryPromise
            }

            // The standard promise is saved only when the slot names a day of the week; otherwise
            // null is saved, even if the slot has a promise.
            val standardPromise = if (response.mStandardSlot?.dayOfWeek != null) {
                response.mStandardSlot?.deliveryPromise
            } else null

            baseSharedPreferences.saveStandardDeliveryPromise(standardPromise)
            baseSharedPreferences.saveExpressDeliveryPromise(expressPromise)
        } else {
            // When neither slot is present, stored delivery state is cleared and the theme gets
            // the unknown state.
            baseSharedPreferences.clearDeliveryState()
            baseSharedPreferences.setExpressUnavailable(false)
            ThemeProvider.typography = Typography(TypographyState.UNKNOWN_STATE)
        }
        // Delivery area info
        val formattedAreaInfo = DeliverySlotFormatter.buildDeliveryParams(response.deliveryAreaInfo)

        // Area info is saved and published (with the saved coordinates) whether or not any slot was
        // present.
        baseSharedPreferences.saveDeliveryArea(formattedAreaInfo)
        // Missing area info or coordinates become empty strings, so Spacing always receives
        // non-null values.
        ThemeProvider.spacing = Spacing(
            formattedAreaInfo.orEmpty(),
            baseSharedPreferences.latitude.orEmpty(),
            baseSharedPreferences.longitude.orEmpty()
        )
    }

    override suspend fun loadDeliverySlots(params: HashMap<String, String>): DeliverySlotInfoResponse? {
        val areaCode = baseSharedPreferences.getDeliveryAreaCode()
        // Logged-in users and blank or null codes send an empty area code: a guest with code "A1"
        // sends "A1", while a logged-in user sends "".
        val formattedAreaCode = when {
            areaCode.isNullOrBlank() || baseSharedPreferences.isLoggedIn() -> ""
            else -> areaCode
        }
        val response =
            apiServiceV1.getDeliveryInfo(formattedAreaCode, params)?.body()
        response?.let {
            updateDeliverySlotState(it)
        }
        return response
    }

    override suspend fun loadDeliverySlotsV2(params: HashMap<String, String>): DeliverySlotInfoResponse? {
        // The V2 path is keyed by the stored store id and the current language rather than by an
        // area code.
        val storeId = baseSharedPreferences.tryToGetStoreID()
        val langCode = baseSharedPreferences.getCurrentLanguage()
        val response =
            apiServiceV2.getDeliverySlotInfo(storeId, langCode, params).body()
        response?.let {
            updateDeliverySlotState(it)
        }
        return response
    }
}
