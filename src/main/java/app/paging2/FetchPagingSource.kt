/*
 * Adapts a suspend fetch function into a forward-only Paging source, reporting each load's
 * progress, error and emptiness through an optional callback.
 */
package app.paging2

import androidx.paging.PagingSource
import androidx.paging.PagingState

class FetchPagingSource<K : Any, V : Any>(
    private val fetchFunction: suspend (PagingSource.LoadParams<K>) -> Pair<K?, List<V>>,
    private val onFetchCallback: ((
        isLoading: Boolean, error: Exception?, hasItems: Boolean?
    ) -> Unit)? = null
) : PagingSource<K, V>() {

    override suspend fun load(params: LoadParams<K>): LoadResult<K, V> {
        onFetchCallback?.invoke(true, null, null)
        return try {
            val (nextKey, data) = fetchFunction(params)
            onFetchCallback?.invoke(false, null, data.isNotEmpty())
            // prevKey is always null, so paging only extends forward; a null nextKey from the
            // fetch ends the list.
            LoadResult.Page(
                data = data,
                prevKey = null,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            onFetchCallback?.invoke(false, e, null)
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<K, V>): K? {
        // Returning null makes every refresh restart from the initial key.
        return null
    }
}
