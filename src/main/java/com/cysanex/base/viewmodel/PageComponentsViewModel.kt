/*
 * Loads a page's child components from a remote service and a local cache, keyed by uid and
 * language, and feeds them to componentsLiveData. Network results from loadComponents enter
 * componentsSubject, and only reach the UI once observeComponents has subscribed. That
 * subscription tags each item with a view holder type by position, runs the subclass's
 * processComponents, then caches and posts any non-empty result. Empty or failed responses clear
 * the cache entry and post true to loadingState. setUid should be called first, since both the
 * request and the cache key read uid.
 */
package com.cysanex.base.viewmodel

import android.app.Application
import analytics.AnalyticsEvents
import androidx.lifecycle.MutableLiveData
import network.api.PageComponentsApi
import app.base.AppComponentHolder
import com.jalladex.persistence.data.clpcomponent.feed.PageComponentsByIdResponse
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.basecms.PageComponent
import com.jalladex.persistence.data.cms.components.ComponentsRepository
import com.jalladex.persistence.data.cms.components.feed.ComponentsFeedEntity
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.Logger2
import network.NetworkUtils
import app.analytics4.AnalyticsParams

abstract class PageComponentsViewModel(
    application: Application,
    private val schedulerProvider: SchedulerProvider,
    private val componentsRepository: ComponentsRepository,
    private val pageComponentService: PageComponentsApi,
    val baseSharedPreferences: BaseSharedPreferences
) : ScopedDisposableViewModel(application, schedulerProvider) {

    /**
     * Empty until setUid runs; it is part of both the request and the cache key.
     */
    var uid = ""
        private set
    var secondaryUid: String? = null
        private set
    var pageComponent: PageComponent? = null
    /**
     * Only ever posted true here, when a response is empty or fails.
     */
    val loadingState=SingleLiveEvent2<Boolean>();
    private val componentsSubject = BehaviorSubject.create<List<PageChildComponent>>()
    val componentsLiveData = MutableLiveData<List<PageChildComponent>>()

    fun setUid(uid: String, secondaryUid: String?) {
        this.uid = uid
        // Null and empty both become "", so after setUid this is never null.
        this.secondaryUid = if (secondaryUid.isNullOrEmpty()) "" else secondaryUid
    }

    val currentLanguage: String
        get() = baseSharedPreferences.currentLanguage
            /**
             * Joins uid, the preference cache segment and the language with no separator, e.g.
             * "home", "_v2", "en" gives "home_v2en", so a language change selects a different
             * entry.
             */
            private fun buildCacheKey(): String {
        return uid + baseSharedPreferences.cacheKeySegment + baseSharedPreferences.currentLanguage
    }

    /**
     * Rebuilt from the current area code and coordinates on every read.
     */
    private val locationHeaderParams: HashMap<String, String>
        private get() = AndroidUtils.buildLocationParams(
            getApplication(),
            baseSharedPreferences.areaCode,
            baseSharedPreferences.latitude, baseSharedPreferences.longitude,
            false
        )

    /**
     * Runs asynchronously, and the key is computed when the coroutine runs, so it reflects uid and
     * language at that moment.
     */
    private fun deleteComponents() {
        ioScope.launch {
            componentsRepository.deleteComponents(buildCacheKey())
        }
    }

    /**
     * Posts the cached list, or null when no entry exists; with useCache, a cached list is also
     * passed to processComponents first, inside ioScope.
     */
    fun fetchFromDb(useCache: Boolean = false) {
        if (AndroidUtils.hasPrefixP(uid)) {
            return
        }

        ioScope.launch {
            val pageComponentsEntity = componentsRepository.getComponents(buildCacheKey())

            if (useCache && pageComponentsEntity?.pageChildComponents != null)
                processComponents(pageComponentsEntity.pageChildComponents)

            componentsLiveData.postValue(pageComponentsEntity?.pageChildComponents)
        }
    }

    fun publishComponents(pageChildComponents: List<PageChildComponent>) {
        componentsSubject.onNext(pageChildComponents)
    }

    fun persistComponents(pageChildComponents: List<PageChildComponent>) {
        if (AndroidUtils.hasPrefixP(uid)) {
            return
        }
        ioScope.launch {
            withContext(ioScope.coroutineContext) {
                componentsRepository.insertComponents(
                    ComponentsFeedEntity(
                        buildCacheKey(),
                        pageChildComponents
                    )
                )
            }
        }
    }

    abstract fun processComponents(pageChildComponents: List<PageChildComponent>): List<PageChildComponent>
    abstract fun getViewHolderType(position: Int): Int
    fun observeComponents() {

        // BehaviorSubject replays the latest list, so subscribing after a publish still delivers
        // it; distinctUntilChanged drops a list equal to the previous one, such as a second empty
        // list in a row.
        val disposable = componentsSubject
            .distinctUntilChanged()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.io())
            .map { pageChildComponents ->
                pageChildComponents.forEachIndexed { index, pageChildComponent ->
                    pageChildComponent.viewHolderType = getViewHolderType(index)
                }
                pageChildComponents
            }
            .map { processComponents(it) }
            .map {
                // Only non-empty results are cached, so an empty response never overwrites a
                // stored list here.
                if (it.isNotEmpty()) {
                    persistComponents(it)
                }

                return@map it
            }
            .subscribe({
                // Empty results are not posted either, leaving componentsLiveData at its last
                // value.
                if (it.isNotEmpty()) {
                    componentsLiveData.postValue(it)
                }
            }, {
                // An error ends this subscription, so later lists are not delivered until
                // observeComponents is called again.
                Logger2.d(it)
                if(FeatureToggleHelperImp.isFeatureSupported("common.new_relic_cms_event.enabled"))
                    AnalyticsEvents.trackCmsError("response_parsing_error",it.message,uid,null,AnalyticsParams.getAnalyticsParams())
            })

        disposable.disposeOnCleared()
    }

    val isConfigured: Boolean
        get() = baseSharedPreferences.isConfigured

    fun loadComponents() {
        // Without a network nothing is requested and no state changes.
        if (NetworkUtils.isNetworkAvailable(AppComponentHolder.getAppContext())) {
            execute(
                true, pageComponentService.getPageComponentsByIds(
                    baseSharedPreferences.currentLanguage, uid, locationHeaderParams
                ),
                this::handleResponse)
        }
    }



    private fun handleResponse(dataWrapper: DataWrapper<*>) {
        // Passes the wrapper to switchState along with a no-op handler, handleSuccess and
        // handleError, in that order.
        switchState(dataWrapper,
            this::noOpHandler,
            this::handleSuccess,
            this::handleError)
    }

    private fun noOpHandler(dataWrapper: DataWrapper<*>) {
        // no-op
    }

    private fun handleSuccess(dataWrapper: DataWrapper<*>) {
        val response = dataWrapper.data as PageComponentsByIdResponse?
        val components = response?.components.orEmpty()
        // Only the first component's children are used; a missing response, no components, or a
        // first component without children all take the empty path.
        if (components.isNotEmpty() && components[0].pageChildComponents.isNotEmpty()) {
            val pageChildComponents = components[0].pageChildComponents
            componentsSubject.onNext(pageChildComponents)
        } else {
            componentsSubject.onNext(emptyList())
            deleteComponents()
            loadingState.postValue(true)
        }
    }

    /**
     * Handled like an empty success, and additionally reported when the feature toggle is on; the
     * reported message may be null.
     */
    private fun handleError(dataWrapper: DataWrapper<*>) {
        componentsSubject.onNext(emptyList())
        deleteComponents()
        loadingState.postValue(true)
        if(FeatureToggleHelperImp.isFeatureSupported("common.new_relic_cms_event.enabled"))
            AnalyticsEvents.trackCmsError("api_parsing_error",dataWrapper.errorEntity?.throwable?.message,uid,null,AnalyticsParams.getAnalyticsParams())
    }
}
