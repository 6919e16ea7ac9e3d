/*
 * Implements the aggregator repository on top of CmsApi, AggregatorDao and shared preferences.
 * fetchCategories wraps the CMS call in retryCall and collects the resulting ViewState flow. It
 * forwards success output to onSuccess and failure errors to onError, ignores loading states, and
 * never calls onLoading. getCachedAggregator and insertAggregator read and write the same DAO by
 * cache key.
 */
package app.categories

import app.delivery.state.ViewState
import app.delivery.state.retryCall
import com.jalladex.persistence.data.cms.basecms.CmsCategories
import com.jalladex.persistence.data.cms.categories.AggregatorDao
import com.jalladex.persistence.data.cms.categories.feed.AggregatorEntity
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.utils.BaseSharedPreferences
import kotlinx.coroutines.flow.collectLatest
import network.api.CmsApi

class AggregatorRepositoryImpl(
    private val apiService: CmsApi,
    private val dbDao: AggregatorDao,
    private val baseSharedPreferences: BaseSharedPreferences
) : AggregatorRepository2 {

    override suspend fun fetchCategories(
        categoryId: String,
        headerParams: Map<String, String>,
        queryParams: HashMap<String, String>,
        onLoading: (Boolean) -> Unit,
        onSuccess: (CmsCategories) -> Unit,
        onError: (ErrorEntity) -> Unit
    ) {
        val apiFlow = retryCall {
            // The store ID and language come from preferences inside the block passed to
            // retryCall, not from the caller's parameters.
            val storeId = baseSharedPreferences.tryToGetStoreID()
            val language = baseSharedPreferences.currentLanguage
            apiService.getCmsComponentWithHeaders(
                headers3 = headerParams,
                storeId = storeId,
                language = language,
                headers = queryParams,
                componentId = categoryId
            )
        }

        // collectLatest suspends until the flow completes, so this function returns only after the
        // API flow ends.
        apiFlow.collectLatest { viewState ->
            when (viewState) {
                is ViewState.RenderSuccess -> onSuccess(viewState.output)
                is ViewState.RenderFailure -> onError(viewState.errorEntity)
                is ViewState.Loading -> {
                    // No operation needed for loading state
                }
                else -> { }
            }
        }
    }

    override suspend fun getCachedAggregator(
        cacheKey: String,
        onLoading: (Boolean) -> Unit,
        onSuccess: (AggregatorEntity) -> Unit,
        onError: (ErrorEntity) -> Unit
    ) {
        // A null entry and an entry with a null or empty list are handled the same way. Both call
        // only onLoading(true), and onError is never reached from this method. For example, an
        // entry with an empty list triggers onLoading(true).
        val cachedData = dbDao.getPlainData(cacheKey)
        if (cachedData != null) {
            if (cachedData.aggregatorList?.isNotEmpty() == true) {
                onSuccess(cachedData)
            } else {
                onLoading(true)
            }
        } else {
            onLoading(true)
        }
    }

    override suspend fun insertAggregator(data: AggregatorEntity) {
        // getCachedAggregator later reads what is written here through the same DAO.
        dbDao.insert(data)
    }
}
