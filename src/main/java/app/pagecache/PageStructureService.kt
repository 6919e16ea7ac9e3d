/*
 * Declares reading a page structure from the cache or the network, saving one under a cache key,
 * and observing the stored structure for a page id as a flow.
 */
package app.pagecache

import com.jalladex.persistence.data.cms.pagestructure.model.PageStructure
import kotlinx.coroutines.flow.Flow

interface PageStructureService {
    suspend fun fetchPageStructure(
        contentId: String?,
        requestContext: HashMap<String, String>,
        cacheKey: String,
        forceFetch: Boolean
    ): PageStructure?

    suspend fun savePageStructure(cacheKey: String, pageStructure: PageStructure)

    fun observePageStructure(pageId: String): Flow<PageStructure?>
}
