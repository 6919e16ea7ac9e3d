/*
 * Gets aggregator feeds through AggregatorRepository2 and saves them there, passing loading,
 * success and error callbacks straight through. fetchAggregators calls getCachedAggregator with
 * the caller's callbacks. fetchAggregatorsByUid calls fetchCategories with the service types as
 * headers and wraps a non-null category list in an AggregatorEntity. That entity's key comes from
 * buildCacheKey, which also reads the store ID and language from BaseSharedPreferences. A change
 * of store or language therefore gives a different key for the same uid. saveAggregator hands an
 * entity to insertAggregator.
 */
package aggregator

import app.categories.AggregatorRepository2
import com.jalladex.persistence.data.cms.categories.feed.AggregatorEntity
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.utils.BaseSharedPreferences
import javax.inject.Inject

/**
 * Aggregator feed operations backed by [AggregatorRepository2].
 */
class AggregatorFeedManager @Inject constructor(
    private val repository: AggregatorRepository2,
    private val baseSharedPreferences: BaseSharedPreferences
) {
    suspend fun fetchAggregators(
        uid: String,
        onLoading: (Boolean) -> Unit,
        onAggregator: (AggregatorEntity) -> Unit,
        onError: (ErrorEntity) -> Unit
    ) = repository.getCachedAggregator(uid, onLoading, onSuccess = {onAggregator(it)}, onError = {onError(it)})

    /**
     * Parts are joined with no separator, and header values keep the map's iteration order, so uid
     * "12" with values x and y gives "12" + "x, y" + store ID + language.
     */
    fun buildCacheKey(
        uid: String,
        serviceTypes: Map<String, String>,
    ): String =
        uid +
                joinServiceTypes(serviceTypes) +
                baseSharedPreferences.tryToGetStoreID() +
                baseSharedPreferences.getCurrentLanguage()

    suspend fun saveAggregator(entity: AggregatorEntity) =
        repository.insertAggregator(entity)


    suspend fun fetchAggregatorsByUid(uid: String,
        serviceTypes: Map<String, String>,
        params: HashMap<String, String>,
        onLoading: (Boolean) -> Unit,
        onAggregator: (AggregatorEntity) -> Unit,
        onError: (ErrorEntity) -> Unit
    ) = repository.fetchCategories(
        categoryId = uid,
        headerParams = serviceTypes,
        queryParams = params,
        onLoading = onLoading,
        onSuccess = { categoryModel ->
            val list = categoryModel.categoryList
            if (list != null) {
                // A null categoryList calls neither onAggregator nor onError, so the caller only
                // sees the loading callbacks.
                onAggregator(AggregatorEntity(buildCacheKey(uid, serviceTypes), list))
            }
        },
        onError = { onError(it) }
    )

    /**
     * joinToString uses its default ", " separator and ignores keys, so an empty map adds an empty
     * string to the key.
     */
    private fun joinServiceTypes(
        serviceTypes: Map<String, String>
    ): String = serviceTypes.values.joinToString()
}
