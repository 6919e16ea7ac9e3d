/*
 * Exposes Criteo and ad-tech requests to callers as suspend functions, each making one call on the
 * injected ICriteoRepository. Results never come back as return values. Each method returns Unit
 * and reports the loading state through onLoading, the parsed response through onSuccess, and
 * failures through onError with a possibly null ErrorEntity. The class keeps no state beyond the
 * repository reference, so its methods impose no call order of their own.
 */
package com.cysanex.base.feature.criteo.domain

import com.jalladex.persistence.data.criteo.CriteoResponse
import com.cysanex.base.feature.criteo.data.ICriteoRepository
import com.cysanex.base.model.data.adtech.CriteoBannerV2Response
import com.cysanex.base.model.data.adtech.CriteoFlagshipResponse
import com.cysanex.base.model.data.gamificationmodels.GamificationOrderRequest
import com.cysanex.base.model.error.ErrorEntity
import javax.inject.Inject

/**
 * Thin pass-through to ICriteoRepository. Every method forwards its arguments and callbacks
 * unchanged and adds no threading or retry.
 */
class CriteoUseCase @Inject constructor(private val repository: ICriteoRepository){
    /**
     * Wraps each callback in a new lambda before handing it on, so the repository receives
     * distinct function objects that call the caller's ones. The loading flag, the CriteoResponse
     * or the ErrorEntity passes through untouched.
     */
    suspend fun invoke(
        url: String, criteoRequestBody: Map<String, String>,
        headers: HashMap<String, String>,
        onLoading: (Boolean) -> Unit,
        onSuccess: (CriteoResponse) -> Unit,
        onError: (ErrorEntity?) -> Unit
    ) {
         repository.getCriteo(
            url, criteoRequestBody,headers,
            { onLoading.invoke(it) },
            { onSuccess.invoke(it) },
            { onError.invoke(it) }
        )
    }

    /**
     * The request is described by a CriteoTrackingEvent rather than a URL and body. It is passed
     * on as criteoTrackingEvent, and the headers are passed as headersMap.
     */
    suspend fun invokeWithEvent(
        criteoTrackingEvent: CriteoTrackingEvent,
        headers: HashMap<String, String>,
        onLoading: (Boolean) -> Unit,
        onSuccess: (CriteoResponse) -> Unit,
        onError: (ErrorEntity?) -> Unit
    ) {
        repository.getCriteoAndUpdateEvent(
            criteoTrackingEvent = criteoTrackingEvent,
            headersMap = headers,
            { onLoading.invoke(it) },
            { onSuccess.invoke(it) },
            { onError.invoke(it) }
        )
    }

    /**
     * Unlike invokeWithEvent, this takes a read-only Map for headers and passes the caller's
     * callbacks directly. Success yields a CriteoBannerV2Response.
     */
    suspend fun invokeWithEventV2(
        criteoTrackingEvent: CriteoTrackingEvent,
        headers: Map<String, String>,
        onLoading: (Boolean) -> Unit,
        onSuccess: (CriteoBannerV2Response) -> Unit,
        onError: (ErrorEntity?) -> Unit
    ) {
        repository.getCriteoAndUpdateEventV2(
            criteoTrackingEvent = criteoTrackingEvent,
            headersMap = headers,
            onLoading,
            onSuccess,
            onError
        )
    }

    /**
     * requestAdobeId is forwarded as-is.
     */
    suspend fun getAdtechCartCarousel(requestAdobeId: String,
                                      requestBody: Map<String, String>,
                                      onLoading: (Boolean) -> Unit,
                                      onSuccess: (CriteoBannerV2Response) -> Unit,
                                      onError: (ErrorEntity?) -> Unit){
        repository.getAdtechCartCarousel(requestAdobeId, requestBody,
            onLoading, onSuccess, onError)
    }
       /**
        * Forwards to the repository's getCriteoCarousel, not to a method named getCriteoSponsored.
        * Success yields a CriteoBannerV2Response, the same type as the cart carousel.
        */
       suspend fun getCriteoSponsored(url: String,
                                      requestBody: Map<String, String>,
                                      onLoading: (Boolean) -> Unit,
                                      onSuccess: (CriteoBannerV2Response) -> Unit,
                                      onError: (ErrorEntity?) -> Unit){
        repository.getCriteoCarousel(url, requestBody,
            onLoading, onSuccess, onError)
    }

    /**
     * Sends only a request body; the caller supplies no URL or headers.
     */
    suspend fun getCriteoFlagshipContent(requestBody: Map<String, String>,
                                         onLoading: (Boolean) -> Unit,
                                         onSuccess: (CriteoFlagshipResponse) -> Unit,
                                         onError: (ErrorEntity?) -> Unit){
        repository.getCriteoFlagshipContent(requestBody,
            {onLoading.invoke(it)}, {onSuccess.invoke(it)}, {onError.invoke(it)})
    }

    /**
     * url may be null and is passed on as null. The body is a typed GamificationOrderRequest
     * rather than a string map.
     */
    suspend fun getAdtechGamification(
        url: String?, criteoRequestBody: GamificationOrderRequest,
        headers: HashMap<String, String>,
        onLoading: (Boolean) -> Unit,
        onSuccess: (CriteoBannerV2Response) -> Unit,
        onError: (ErrorEntity?) -> Unit
    ) {
        repository.adTechGamification(
            url, criteoRequestBody,headers,
            onLoading,
            onSuccess,
            onError
        )
    }
}
