/*
 * Serves page structures from a DAO cache keyed by cacheKey, falls back to the network API, and
 * lets callers store and observe structures. fetchPageStructure never writes a network result to
 * the cache, so a later cache read finds it only after savePageStructure has been called.
 */
package app.pagecache

import com.jalladex.persistence.data.cms.pagestructure.PageStructureDAO
import com.jalladex.persistence.data.cms.pagestructure.entity.PageStructureEntity
import com.jalladex.persistence.data.cms.pagestructure.model.PageStructure
import com.cysanex.base.utils.BaseSharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import network.api.PageComponentsApi

class PageStructureServiceImpl(
    private val apiService: PageComponentsApi,
    private val pageStructureDao: PageStructureDAO,
    private val baseSharedPreferences: BaseSharedPreferences,
) : PageStructureService {

    override suspend fun fetchPageStructure(
        pageId: String?,
        requestContext: HashMap<String, String>,
        cacheKey: String,
        forceFetch: Boolean,
    ): PageStructure? {
        if (!forceFetch) {
            // flowOn moves the DAO read onto IO, and first takes only the current value. For
            // example, forceFetch false with a stored entity returns that entity with no request
            // and no timestamp update.
            val localData = FirstPageStructureFlow(pageStructureDao.getData(cacheKey)).flowOn(Dispatchers.IO).first()
            if (localData != null) return localData
        }
        baseSharedPreferences.setPageStructureRequestTime(System.currentTimeMillis())
        // A null or empty pageId selects the unversioned endpoint; any other pageId is sent
        // together with the stored structure version.
        val response = when (pageId.isNullOrEmpty()) {
            true -> apiService.getPageStructure(
                lang = baseSharedPreferences.currentLanguage,
                headers = requestContext
            )
            else -> apiService.getPageStructureV2(
                version = baseSharedPreferences.pageStructureVersion,
                lang = baseSharedPreferences.currentLanguage,
                pageId = pageId,
                headers = requestContext,
            )
        }
        // An unsuccessful response gives null, which callers cannot tell apart from a null body.
        return if (response.isSuccessful) {
            response.body()
        } else {
            null
        }
    }

    override suspend fun savePageStructure(cacheKey: String, pageStructure: PageStructure) {
        // The structure is wrapped in a one-element list so that getOrNull(0) in the flow adapters
        // reads it back.
        pageStructureDao.insertOrUpdate(
            PageStructureEntity(
                pageId = cacheKey,
                pageStructure = listOf(
                    pageStructure
                )
            )
        )
    }

    override fun observePageStructure(pageId: String): Flow<PageStructure?> {
        return PageStructureFlow(pageStructureDao.getData(pageId))
    }
}
