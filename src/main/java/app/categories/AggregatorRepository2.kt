/*
 * Contract for loading CMS category components from the network and for reading and storing
 * aggregator entries in a local cache. Results are delivered through loading, success and error
 * callbacks rather than return values.
 */
package app.categories

import com.jalladex.persistence.data.cms.basecms.CmsCategories
import com.jalladex.persistence.data.cms.categories.feed.AggregatorEntity
import com.cysanex.base.model.error.ErrorEntity

@Suppress("LongParameterList")
interface AggregatorRepository2 {

    suspend fun fetchCategories(
        categoryId: String,
        headerParams: Map<String, String>,
        queryParams: HashMap<String, String>,
        onLoading: (Boolean) -> Unit,
        onSuccess: (CmsCategories) -> Unit,
        onError: (ErrorEntity) -> Unit
    )

    /**
     * Looks up a cached aggregator by key and reports the result through the callbacks.
     */
    suspend fun getCachedAggregator(
        cacheKey: String,
        onLoading: (Boolean) -> Unit,
        onSuccess: (AggregatorEntity) -> Unit,
        onError: (ErrorEntity) -> Unit
    )

    suspend fun insertAggregator(data: AggregatorEntity)
}
