/*
 * Declares suspend operations for page components: clearing and inserting locally stored feeds,
 * fetching from the network with results delivered through loading, success and error callbacks,
 * and loading stored tab components by request id.
 */
package app.pagecache

import com.jalladex.persistence.data.clpcomponent.feed.PageComponentsFeedEntity
import com.jalladex.persistence.data.clpcomponent.feed.PageComponentsResponse
import com.cysanex.base.model.error.ErrorEntity

interface PageComponentsService {
    suspend fun clearPageComponents(contentId: String)

    suspend fun insertPageComponents(feed: PageComponentsFeedEntity)

    suspend fun fetchPageComponents(
        contentId: String,
        pageId: String?,
        requestContext: HashMap<String, String>,
        onLoading: (Boolean) -> Unit,
        onSuccess: (PageComponentsResponse) -> Unit,
        onError: (ErrorEntity?) -> Unit,
    )

    suspend fun loadTabsPageComponents(
        requestId: String,
        callback: (PageComponentsFeedEntity?) -> Unit,
    )

}
