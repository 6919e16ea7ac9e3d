/*
 * Declares the data-layer contract for loading ad placements, carousels, gamification content and
 * flagship content, and for sending tracking events; CriteoModule binds it to CriteoRepository.
 * Every loader is a suspend function, so it must run inside a coroutine, while trackEvent is a
 * plain call.
 */
package com.cysanex.base.feature.criteo.data

import com.jalladex.persistence.data.criteo.CriteoResponse
import com.cysanex.base.feature.criteo.domain.CriteoTrackingEvent
import com.cysanex.base.model.data.adtech.CriteoBannerV2Response
import com.cysanex.base.model.data.adtech.CriteoFlagshipResponse
import com.cysanex.base.model.data.gamificationmodels.GamificationOrderRequest
import com.cysanex.base.model.error.ErrorEntity

/**
 * Results come through callbacks rather than return values: onLoading for progress, loaded with a
 * response, failure with a possibly null ErrorEntity.
 */
interface ICriteoRepository {
    /**
     * Takes placements as one string plus parameter and login-header maps, and is the only loader
     * here whose loaded callback receives a CriteoResponse.
     */
    suspend fun getCriteo(
        placements: String,
        placementParams: Map<String, String>,
        loginHeaders: HashMap<String, String>,
        onLoading: (Boolean) -> Unit,
        loaded: (CriteoResponse) -> Unit,
        failure: (ErrorEntity?) -> Unit
    )

    /**
     * The request is described by the event's path and additionalParams instead of explicit
     * placement arguments.
     */
    suspend fun getCriteoAndUpdateEvent(
        criteoTrackingEvent: CriteoTrackingEvent,
        headersMap: HashMap<String, String>,
        onLoading: (Boolean) -> Unit,
        loaded: (CriteoResponse) -> Unit,
        failure: (ErrorEntity?) -> Unit
    )

    /**
     * Same inputs as getCriteoAndUpdateEvent, but takes a read-only header map and delivers a
     * CriteoBannerV2Response.
     */
    suspend fun getCriteoAndUpdateEventV2(
        criteoTrackingEvent: CriteoTrackingEvent,
        headersMap: Map<String, String>,
        onLoading: (Boolean) -> Unit,
        loaded: (CriteoBannerV2Response) -> Unit,
        failure: (ErrorEntity?) -> Unit
    )

    /**
     * Takes no header map, unlike getCriteo.
     */
    suspend fun getAdtechCartCarousel(
        placements: String,
        placementParams: Map<String, String>,
        onLoading: (Boolean) -> Unit,
        loaded: (CriteoBannerV2Response) -> Unit,
        failure: (ErrorEntity?) -> Unit
    )

    /**
     * Has the same signature as getAdtechCartCarousel, so only the implementation tells the two
     * apart.
     */
    suspend fun getCriteoCarousel(
        placements: String,
        placementParams: Map<String, String>,
        onLoading: (Boolean) -> Unit,
        loaded: (CriteoBannerV2Response) -> Unit,
        failure: (ErrorEntity?) -> Unit
    )

    /**
     * Placements may be null here, and the parameters come as a GamificationOrderRequest rather
     * than a string map.
     */
    suspend fun adTechGamification(
        placements: String?,
        placementParams: GamificationOrderRequest,
        loginHeaders: HashMap<String, String>,
        onLoading: (Boolean) -> Unit,
        loaded: (CriteoBannerV2Response) -> Unit,
        failure: (ErrorEntity?) -> Unit
    )

    /**
     * Needs only page parameters and yields a CriteoFlagshipResponse.
     */
    suspend fun getCriteoFlagshipContent(
        pageParams: Map<String, String>,
        onLoading: (Boolean) -> Unit,
        loaded: (CriteoFlagshipResponse) -> Unit,
        failure: (ErrorEntity?) -> Unit
    )

    /**
     * Has no callbacks, so the caller learns neither success nor failure.
     */
    fun trackEvent(event: CriteoTrackingEvent)
}
