/*
 * Loads category aggregators through the feed manager and reports each stage as a CategoryUiState
 * on single-event LiveData streams. getCategories fetches by a built cache key. It posts state 0
 * while loading, 1 with the aggregator and 2 on error. refreshCategories fetches by uid with
 * location headers, saves the result and marks its cache key as loaded, so later refreshes for
 * that key do nothing. Both methods stop early with state 3 when the dynamic page structure toggle
 * is supported and the theme's elevation intent is null or empty. Each refresh that does fetch
 * first cancels the previous refresh job.
 */
package categories.viewmodel

import aggregator.AggregatorFeedManager
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.analytics4.AreaLocationSource
import app.categories.CategoryUiState
import app.theme.ThemeProvider
import com.jalladex.persistence.data.cms.categories.feed.AggregatorEntity
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.model.isSupported
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.viewmodel.ScopedDisposableViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions")
class CategoriesViewModel @Inject constructor(
    app: Application,
    private val schedulerProvider: DataSourceProvider,
    private val categoriesUseCase: AggregatorFeedManager,
    private val baseSharedPreferences: BaseSharedPreferences,
    private val areaLocationRepositoryCallback: AreaLocationSource,
) : ScopedDisposableViewModel(app, schedulerProvider) {

    private val statusLiveDataEvents: SingleLiveEvent2<CategoryUiState> = SingleLiveEvent2()
    val statusLiveData: LiveData<CategoryUiState> = statusLiveDataEvents

    private val statusLiveDataForFeedManagerEvents: SingleLiveEvent2<CategoryUiState> = SingleLiveEvent2()
    val statusLiveDataForFeedManager: LiveData<CategoryUiState> = statusLiveDataForFeedManagerEvents

    private val singleLiveDataBoolEvents: SingleLiveEvent2<Boolean> = SingleLiveEvent2()
    val singleLiveDataBool: LiveData<Boolean> = singleLiveDataBoolEvents

    /**
     * Every read and write synchronizes on this map because the refresh callbacks write it from IO
     * threads. A key maps to true only after a non-empty result; false or absence lets the next
     * refresh fetch again.
     */
    var alreadyLoadedUidHashMap: HashMap<String, Boolean> = HashMap()
        private set
    private var currentJob: Job = Job()
    /**
     * Read once at construction, so both guards use the toggle value from that moment.
     */
    private val dynamicPageStructure = FeatureToggleHelperImp.getDynamicPageStructure()
    private fun getLocationHeaderParams(): HashMap<String, String> {
        return areaLocationRepositoryCallback.getAreaLocationParams(
            getApplication(),
            baseSharedPreferences.getSelectedCity(),
            baseSharedPreferences.getSelectedArea(),
            baseSharedPreferences.getSelectedCountry(),
        )
    }

    /**
     * Missing keys and keys stored as false both count as not loaded.
     */
    private fun isUidAlreadyLoaded(cacheKey: String): Boolean =
        synchronized(alreadyLoadedUidHashMap) { alreadyLoadedUidHashMap[cacheKey] == true }

    private fun cancelCurrentJob() {
        currentJob.cancel()
        currentJob = Job()
    }

    /**
     * Launched in viewModelScope rather than currentJob, so cancelling a refresh does not stop a
     * save that has already started.
     */
    private fun saveAggregator(aggregatorEntity: AggregatorEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            categoriesUseCase.saveAggregator(aggregatorEntity)
        }
    }

    fun getCategories(uid: String, serviceTypes: Map<String, String>) {
        // Sets the value directly rather than posting it, so this must be called on the main
        // thread, unlike the callback posts below.
        if (isSupported(dynamicPageStructure) && ThemeProvider.elevation.intent.isNullOrEmpty()) {
            statusLiveDataEvents.value = CategoryUiState(3, null)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            val cacheKey = categoriesUseCase.buildCacheKey(uid, serviceTypes)
            categoriesUseCase.fetchAggregators(
                uid = cacheKey,
                onLoading = { loading ->
                    if (loading) statusLiveDataEvents.postValue(CategoryUiState(0, null))
                },
                onAggregator = {
                    statusLiveDataEvents.postValue(CategoryUiState(1, it))
                },
                onError = {
                    statusLiveDataEvents.postValue(CategoryUiState(2, null))
                },
            )
        }
    }

    fun refreshCategories(uid: String, serviceTypes: Map<String, String>) {
        if (isSupported(dynamicPageStructure) && ThemeProvider.elevation.intent.isNullOrEmpty()) {
            statusLiveDataEvents.value = CategoryUiState(3, null)
            return
        }
        // The loaded check uses this built key, while the request below sends the raw uid and
        // passes serviceTypes as params.
        val cacheKey = categoriesUseCase.buildCacheKey(uid, serviceTypes)
        if (!isUidAlreadyLoaded(cacheKey)) {
            cancelCurrentJob()
            currentJob = ioScope.launch(Dispatchers.IO) {
                categoriesUseCase.fetchAggregatorsByUid(
                    uid = uid,
                    serviceTypes = getLocationHeaderParams(),
                    params = HashMap(serviceTypes),
                    onLoading = { },
                    onAggregator = {
                        if (!it.aggregatorList.isNullOrEmpty()) {
                            // A null or empty list leaves the key unmarked, so a later refresh
                            // with the same key fetches again.
                            synchronized(alreadyLoadedUidHashMap) { alreadyLoadedUidHashMap[cacheKey] = true }
                        }
                        saveAggregator(it)
                        statusLiveDataEvents.postValue(CategoryUiState(1, it))
                        singleLiveDataBoolEvents.postValue(true)
                    },
                    onError = {
                        synchronized(alreadyLoadedUidHashMap) { alreadyLoadedUidHashMap[cacheKey] = false }
                        statusLiveDataForFeedManagerEvents.postValue(CategoryUiState(2, null))
                    },
                )
            }
        }
    }
}
