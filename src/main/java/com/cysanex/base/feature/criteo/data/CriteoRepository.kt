/*
 * Fetches sponsored banner, carousel, flagship and gamification content and sends tracking events
 * through two ad-tech APIs, attaching a common header set read from shared preferences to every
 * request. getHeaderParams is the one place those headers are built; each suspend method wraps a
 * single API call in retryCall, collects the ViewState values it emits and forwards either the
 * success output or the error entity to the caller's callbacks. The two event-update methods and
 * the gamification call also report loading start and end through onLoading. trackEvent is the
 * only non-suspending method: it launches its request and returns without reporting any result.
 */
package com.cysanex.base.feature.criteo.data

import app.constants2.RequestKeys
import app.delivery.state.ViewState
import app.delivery.state.retryCall
import com.jalladex.persistence.data.criteo.CriteoResponse
import com.cysanex.base.feature.criteo.domain.CriteoTrackingEvent
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.adtech.CriteoBannerV2Response
import com.cysanex.base.model.data.adtech.CriteoFlagshipResponse
import com.cysanex.base.model.data.gamificationmodels.GamificationOrderRequest
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.launchSuspendOnIo
import com.cysanex.base.utils.ProductPriceHelper
import network.api.CriteoCarouselApi
import network.api.CriteoTrackingApi

/**
 * apiService serves the banner, event-tracking and gamification endpoints, while apiServiceV2
 * serves cart, ads, flagship-event and sponsored-carousel endpoints; preferences supply every
 * header value.
 */
class CriteoRepository(
    private val apiService: CriteoTrackingApi,
    private val apiServiceV2: CriteoCarouselApi,
    private val baseSharedPreferences: BaseSharedPreferences
) : ICriteoRepository {

    /**
     * Builds a fresh header map on each call, so values changed in preferences, such as language
     * or login state, show up in the next request. Optional headers are added only when present,
     * so an absent value leaves the key out instead of sending a blank one.
     */
    private fun getHeaderParams(): Map<String, String> {
        val headers = hashMapOf(
            Pair("lang", baseSharedPreferences.language),
            Pair("visitorid", baseSharedPreferences.visitorId),
            Pair("storeId", baseSharedPreferences.storeId),
            Pair(RequestKeys.appIdKey, RequestKeys.androidPlatform),
            // hashed e-mail of a logged-in user, empty otherwise
            Pair(RequestKeys.userIdKey, if (baseSharedPreferences.isLoggedIn) AndroidUtils.md5Base64NoWrap(baseSharedPreferences.email) else "")
        )

        // The User-Agent header is sent only while this feature toggle is on; otherwise the HTTP
        // client's default applies.
        if (FeatureToggleHelperImp.isFeatureSupported("common.user_agent_header.enabled")) {
            headers["User-Agent"] = AndroidUtils.getUserAgent()
        }

        // A null or empty currency omits the header entirely. For example, "" adds nothing, while
        // "AED" adds currency=AED.
        baseSharedPreferences.currency.takeIf { !it.isNullOrEmpty() }?.let {
            headers["currency"] = it
        }

        baseSharedPreferences.posInfo.takeIf { !it.isNullOrEmpty() }?.let {
            headers["posInfo"] = it
        }

        // Merged last, so any delivery key that shares a name with an earlier header replaces that
        // header's value. An empty result from buildDeliveryParams is skipped.
        ProductPriceHelper.buildDeliveryParams(
            baseSharedPreferences.deliveryTypeCategory,
            baseSharedPreferences.isNowOfflineHours
        ).takeIf { it.isNotEmpty() }
            ?.run {
                headers.putAll(this)
            }

        // Returns a read-only copy, so callers that need extra keys convert it back to a mutable
        // map first, as the cart and gamification methods do.
        return headers.toMap()
    }

    override suspend fun getCriteo(
        path: String, queryParams: Map<String, String>, locationHeaderParams: HashMap<String, String>,
        onLoading: (isLoading: Boolean) -> Unit,
        onSuccess: (response: CriteoResponse) -> Unit,
        onError: (error: ErrorEntity?) -> Unit
    ) {
        // getHeaderParams runs inside the lambda, so the headers are rebuilt whenever retryCall
        // invokes the lambda rather than once per method call.
        retryCall {
            apiService.getBanners(path, queryParams, getHeaderParams(), locationHeaderParams)
        }.collect {
            when (it) {
                is ViewState.Loading -> {}
                is ViewState.RenderSuccess -> {
                    onSuccess(it.output)
                }
                is ViewState.RenderFailure -> {
                    onError(it.errorEntity)
                }
            }
        }
    }

    override suspend fun getAdtechCartCarousel(
        path: String, queryParams: Map<String, String>,
        onLoading: (isLoading: Boolean) -> Unit,
        onSuccess: (response: CriteoBannerV2Response) -> Unit,
        onError: (error: ErrorEntity?) -> Unit
    ) {
        // Here the headers are built once, before retryCall, so every invocation of the lambda
        // reuses this same map.
        val headerParams = getHeaderParams().toMutableMap().apply {
            // putIfAbsent keeps an intent value already supplied by the delivery params and falls
            // back to EXPRESS only when none was set.
            putIfAbsent("intent", "EXPRESS")
        }
        retryCall {
            apiServiceV2.getCart(path, queryParams, headerParams)
        }.collect {
            when (it) {
                is ViewState.Loading -> {}
                is ViewState.RenderSuccess -> {
                    onSuccess(it.output)
                }
                is ViewState.RenderFailure -> {
                    onError(it.errorEntity)
                }
            }
        }
    }

    override suspend fun getCriteoAndUpdateEvent(
        criteoTrackingEvent: CriteoTrackingEvent, locationHeaderParams: HashMap<String, String>,
        onLoading: (isLoading: Boolean) -> Unit,
        onSuccess: (response: CriteoResponse) -> Unit,
        onError: (error: ErrorEntity?) -> Unit
    ) {
        retryCall {
            apiService.trackEvent(
                criteoTrackingEvent.path,
                criteoTrackingEvent.additionalParams,
                getHeaderParams(),
                locationHeaderParams
            )
        }.collect {
            // Each success or failure first clears the loading flag, so a caller that shows a
            // spinner on Loading always receives a matching onLoading(false) before the result
            // callback.
            when (it) {
                is ViewState.Loading -> {
                    onLoading(true)
                }
                is ViewState.RenderSuccess -> {
                    onLoading(false)
                    onSuccess(it.output)
                }
                is ViewState.RenderFailure -> {
                    onLoading(false)
                    onError(it.errorEntity)
                }
            }
        }
    }

    override suspend fun getCriteoAndUpdateEventV2(
        criteoTrackingEvent: CriteoTrackingEvent, queryParams: Map<String, String>,
        onLoading: (isLoading: Boolean) -> Unit,
        onSuccess: (response: CriteoBannerV2Response) -> Unit,
        onError: (error: ErrorEntity?) -> Unit
    ) {
        retryCall {
            // The argument order differs from trackEvent on the other API: query params come
            // before the event's additional params, and no location headers are sent.
            apiServiceV2.trackFlagshipEvent(
                criteoTrackingEvent.path,
                queryParams,
                criteoTrackingEvent.additionalParams,
                getHeaderParams()
            )
        }.collect {
            when (it) {
                is ViewState.Loading -> {
                    onLoading(true)
                }
                is ViewState.RenderSuccess -> {
                    onLoading(false)
                    onSuccess(it.output)
                }
                is ViewState.RenderFailure -> {
                    onLoading(false)
                    onError(it.errorEntity)
                }
            }
        }
    }

    override suspend fun getCriteoCarousel(
        path: String, queryParams: Map<String, String>,
        onLoading: (isLoading: Boolean) -> Unit,
        onSuccess: (response: CriteoBannerV2Response) -> Unit,
        onError: (error: ErrorEntity?) -> Unit
    ) {
        retryCall {
            apiServiceV2.getAds(path, queryParams, getHeaderParams())
        }.collect {
            when (it) {
                is ViewState.Loading -> {}
                is ViewState.RenderSuccess -> {
                    onSuccess(it.output)
                }
                is ViewState.RenderFailure -> {
                    onError(it.errorEntity)
                }
            }
        }
    }

    override suspend fun getCriteoFlagshipContent(
        queryParams: Map<String, String>,
        onLoading: (isLoading: Boolean) -> Unit,
        onSuccess: (response: CriteoFlagshipResponse) -> Unit,
        onError: (error: ErrorEntity?) -> Unit
    ){
        retryCall {
            // Unlike the other fetches, this call takes no path; only the query params and the
            // shared headers identify the request.
            apiServiceV2.getSponsoredCarousel(
                queryParams,
                getHeaderParams()
            )
        }.collect {
            when (it) {
                is ViewState.Loading -> {}
                is ViewState.RenderSuccess -> {
                    onSuccess(it.output)
                }
                is ViewState.RenderFailure -> {
                    onError(it.errorEntity)
                }
            }
        }
    }

    override fun trackEvent(event: CriteoTrackingEvent) {
        // The launched call's response is never read, so neither a network failure nor an error
        // reply reaches the caller.
        launchSuspendOnIo {
            apiService.trackEventRaw(
                event.path,
                event.additionalParams,
                getHeaderParams()
            )
        }

    }

    override suspend fun adTechGamification(
        customerEmail: String?,
        gamificationOrderRequest: GamificationOrderRequest,
        customerInfo: HashMap<String, String>,
        onLoading: (isLoading: Boolean) -> Unit,
        onSuccess: (response: CriteoBannerV2Response) -> Unit,
        onError: (error: ErrorEntity?) -> Unit
    ) {
        // The headers are copied once and reused for each invocation of the lambda below. The
        // email entry overwrites any existing key with that name, and a null email becomes an
        // empty string so the header is always present.
        val headerParams = getHeaderParams().toMutableMap().apply {
            this["email"] = customerEmail ?: ""
        }
        retryCall {
            apiService.getGameCode(gamificationOrderRequest, headerParams)
        }.collect {
            // Loading is forwarded as onLoading(true), and both terminal states reset it before
            // delivering the response or the error entity.
            when (it) {
                is ViewState.Loading -> onLoading(true)
                is ViewState.RenderSuccess -> {
                    onLoading(false)
                    onSuccess(it.output)
                }
                is ViewState.RenderFailure -> {
                    onLoading(false)
                    onError(it.errorEntity)
                }
            }
        }
    }
}
