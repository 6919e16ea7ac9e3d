/*
 * Fetches sponsored ad content through CriteoUseCase and publishes each result to one of three
 * LiveData streams: banners, flagship content and V2 banners. Each public method starts a
 * coroutine on the IO dispatcher in viewModelScope and reads location headers from shared
 * preferences. It then calls one use-case method. On success it posts the response and may fire
 * load tracking for every returned ad. On error it posts null, so observers must handle null
 * values. Calls can overlap, and several of them write to the same stream.
 */
package com.cysanex.base.feature.criteo

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.analytics4.AreaLocationSource
import com.jalladex.persistence.data.criteo.Criteo
import com.jalladex.persistence.data.criteo.CriteoData
import com.jalladex.persistence.data.criteo.CriteoResponse
import com.jalladex.persistence.data.product.CommonTrackingUrlImpl
import com.cysanex.base.feature.criteo.domain.CriteoTrackingEvent
import com.cysanex.base.feature.criteo.domain.CriteoUseCase
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.adtech.CriteoBannerV2Response
import com.cysanex.base.model.data.adtech.CriteoFlagshipResponse
import com.cysanex.base.model.data.gamificationmodels.GamificationOrderRequest
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.utils.fireLoadTracking
import com.cysanex.base.viewmodel.ScopedDisposableViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * The application goes to the base class and is reused for the location lookup. The scheduler
 * provider goes only to the base class.
 */
class AdtechViewModel @Inject constructor(
    app: Application,
    val schedulerProvider: DataSourceProvider,
    private val criteoUseCase: CriteoUseCase,
    private val baseSharedPreferences: BaseSharedPreferences,
    private val areaLocationRepositoryCallback: AreaLocationSource,
) : ScopedDisposableViewModel(app, schedulerProvider) {

    /**
     * Written by getCriteo and getCriteoAndUpdateEvent. Holds null after either call fails.
     */
    private val _criteoLiveData = SingleLiveEvent<CriteoResponse>()
    val criteoLiveData: LiveData<CriteoResponse>
        get() = _criteoLiveData

    /**
     * Written only by getCriteoFlagshipContent. Holds null on failure.
     */
    private val _criteoFlagshipLiveData = SingleLiveEvent<CriteoFlagshipResponse>()
    val criteoFlagshipLiveData: LiveData<CriteoFlagshipResponse>
        get() = _criteoFlagshipLiveData

    /**
     * Shared by gamification, cart carousel, event V2 and carousel requests, so an observer cannot
     * tell from the value alone which request produced it.
     */
    private val _criteoV2LiveData = SingleLiveEvent<CriteoBannerV2Response>()
    val criteoV2LiveData: LiveData<CriteoBannerV2Response>
        get() = _criteoV2LiveData

    /**
     * Only getCriteo compares against these two paths, and only while isAdTechCTREnabled is true.
     */
    private val CLP_PAGE_PATH = "clp"
    private val HOME_NOW_PATH = "home-now"

    /**
     * Read once when the view model is constructed, so a toggle change afterwards does not reach
     * this instance.
     */
    private val isAdTechCTREnabled =
        FeatureToggleHelperImp.isFeatureSupported("adtech.impression_tracking_1px.enabled")

    // The calls below run on the IO dispatcher: their results are posted to the LiveData.
    private fun getLocationHeaderParams(): HashMap<String, String> {
        // City name, postal code and store id are read from preferences on every request, so a
        // location change applies to the next call without rebuilding the view model.
        return areaLocationRepositoryCallback.getAreaLocationParams(
            getApplication(),
            baseSharedPreferences.getCityName(),
            baseSharedPreferences.getPostalCode(),
            baseSharedPreferences.getStoreId()
        )
    }

    /**
     * API call to get the Adtech Gamification content
     *
     * @param gamificationOrderRequest Gamification order request
     */

    fun getAdTechGamification(emailId: String?, gamificationOrderRequest: GamificationOrderRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            val headers = getLocationHeaderParams()
            // The email may be null and is passed through unchanged. The headers go as a separate
            // argument rather than merged into query parameters. No load tracking fires for this
            // response.
            criteoUseCase.getAdtechGamification(emailId,
                gamificationOrderRequest,
                headers,
                onLoading = {},
                onSuccess = { _criteoV2LiveData.postValue(it) },
                onError = { _criteoV2LiveData.postValue(null) })
        }
    }

    /**
     * API call to get the Adtech Cart Carousel
     */
    fun getAdtechCartCarousel(
        path: String,
        queryParams: Map<String, String> = emptyMap()
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val headers = getLocationHeaderParams()
            // Map plus keeps queryParams and adds the headers. When a key is present in both, the
            // header value replaces the caller's value.
            criteoUseCase.getAdtechCartCarousel(path,
                queryParams + headers,
                onLoading = {},
                onSuccess = {
                    _criteoV2LiveData.postValue(it)
                    val sponsoredAds = it.data?.banners.orEmpty()
                    triggerOnLoadTracking(sponsoredAds)
                },
                onError = { _criteoV2LiveData.postValue(null) })
        }
    }

    /**
     * API call to get the Criteo ads
     */
    fun getCriteo(
        path: String,
        queryParams: Map<String, String> = emptyMap()
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val headers = getLocationHeaderParams()
            // Unlike the carousel methods, query parameters and headers are passed separately.
            criteoUseCase.invoke(path,
                queryParams,
                headers,
                onLoading = {},
                onSuccess = {
                    val sponsoredAds = it.data
                    _criteoLiveData.postValue(it)

                    if (!isAdTechCTREnabled) {
                        // With the toggle off, every path fires load tracking for all returned
                        // ads.
                        triggerOnLoadTracking(sponsoredAds)
                    } else {
                        // With the toggle on, only the "home-now" and "clp" paths skip it. For
                        // example, path "clp" still posts the response but fires no tracking,
                        // while any other path tracks as before.
                        if (path != HOME_NOW_PATH && path != CLP_PAGE_PATH) triggerOnLoadTracking(
                            sponsoredAds
                        )
                    }
                },
                onError = { _criteoLiveData.postValue(null) })
        }
    }

    /**
     * Sends the given [CriteoTrackingEvent] together with the location headers and
     * publishes the result to [criteoLiveData].
     */

    fun getCriteoAndUpdateEvent(
        event: CriteoTrackingEvent
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val headers = getLocationHeaderParams()
            // Tracking always fires here after posting, whatever the toggle.
            criteoUseCase.invokeWithEvent(event,
                headers,
                onLoading = {},
                onSuccess = {
                    val sponsoredAds = it.data
                    _criteoLiveData.postValue(it)
                    triggerOnLoadTracking(sponsoredAds)
                },
                onError = { _criteoLiveData.postValue(null) })
        }
    }

    fun getCriteoAndUpdateEventV2(event: CriteoTrackingEvent) {
        viewModelScope.launch(Dispatchers.IO) {
            val headers = getLocationHeaderParams()

            // Same flow as the event call above, but the result goes to the V2 stream and banners
            // are flattened to an empty list when absent.
            criteoUseCase.invokeWithEventV2(event,
                headers,
                onLoading = {},
                onSuccess = {
                    val sponsoredAds = it.data?.banners.orEmpty()
                    _criteoV2LiveData.postValue(it)
                    triggerOnLoadTracking(sponsoredAds)
                },
                onError = {
                    _criteoV2LiveData.postValue(null)
                })
        }
    }

    /**
     * Used to trigger Criteo Load tracking
     *
     * @param sponsoredAds Used to pass the sponsored ads loaded
     */

    private fun triggerOnLoadTracking(sponsoredAds: List<CriteoData>) {
        // One tracking fire per ad, in list order. Each ad's tracking data is wrapped in a Criteo
        // item so fireLoadTracking can run with it as receiver.
        sponsoredAds.map { criteoData ->
            val criteoItem = Criteo(
                trackingUrlObj = CommonTrackingUrlImpl(criteoData.tracking)
            )
            criteoItem.apply {
                fireLoadTracking()
            }
        }
    }

    /**
     * API call to get the Criteo sponsored carousel
     */
    fun getCriteoCarousel(
        path: String,
        queryParams: Map<String, String> = emptyMap()
    ) {

        viewModelScope.launch(Dispatchers.IO) {
            val headers = getLocationHeaderParams()
            // Here the toggle suppresses tracking for every path, not just the two checked in
            // getCriteo.
            criteoUseCase.getCriteoSponsored(path,
                queryParams + headers,
                onLoading = {},
                onSuccess = {
                    _criteoV2LiveData.postValue(it)

                    val sponsoredAds = it.data?.banners.orEmpty()
                    if (!isAdTechCTREnabled) triggerOnLoadTracking(sponsoredAds)
                },
                onError = {
                    _criteoV2LiveData.postValue(null)
                }
            )
        }
    }

    fun getCriteoFlagshipContent(
        queryParams: Map<String, String> = emptyMap()
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val headers = getLocationHeaderParams()
            // Only the rendering part of customFs is tracked, as a one-item list. If data,
            // customFs or rendering is null, the response is still posted but nothing is tracked.
            criteoUseCase.getCriteoFlagshipContent(queryParams + headers,
                onLoading = {},
                onSuccess = {
                    _criteoFlagshipLiveData.postValue(it)
                    val flagShipCriteoData = it.data?.customFs?.rendering

                    flagShipCriteoData?.let {
                        triggerOnLoadTracking(listOf(it))
                    }
                },
                onError = { _criteoFlagshipLiveData.postValue(null) })
        }
    }

    companion object {
        const val CATEGORY = "category"
        const val PAGE_ID = "pageId"
        const val KEYWORDS = "keywords"
        const val PAGE_ID_PLP = "plp"
        const val PAGE_ID_SEARCH = "search"
    }
}
