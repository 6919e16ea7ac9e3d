/*
 * Implements the page components service by sending network fetches through retryCall and passing
 * each emitted view state to the caller's callbacks. The local operations delegate straight to the
 * repository, and fetch results go only to the callbacks, with nothing here writing them to the
 * repository.
 */
package app.pagecache

import app.delivery.state.ViewState
import app.delivery.state.retryCall
import com.jalladex.persistence.data.clpcomponent.PageComponentsRepository
import com.jalladex.persistence.data.clpcomponent.feed.PageComponentsFeedEntity
import com.jalladex.persistence.data.clpcomponent.feed.PageComponentsResponse
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.utils.BaseSharedPreferences
import kotlinx.coroutines.flow.collectLatest
import network.api.PageComponentsApi

class PageComponentsServiceImpl(
    private val apiService: PageComponentsApi,
    private val pageComponentsRepository: PageComponentsRepository,
    private val baseSharedPreferences: BaseSharedPreferences
) : PageComponentsService {
    override suspend fun fetchPageComponents(
        contentId: String,
        pageId: String?,
        requestContext: HashMap<String, String>,
        onLoading: (Boolean) -> Unit,
        onSuccess: (PageComponentsResponse) -> Unit,
        onError: (ErrorEntity?) -> Unit
    ) {
        // retryCall takes the request as a block and returns a flow of ViewState, which is
        // collected below.
        val batchCallFlow = retryCall {
            // The language is read inside the block, so each run of the request uses the language
            // that is current at that moment.
            val lang = baseSharedPreferences.currentLanguage
            // The ids slp, plp and cnp go to the tab content endpoint with the context sent as
            // params; any other id goes to the frame endpoint with the same map sent as headers.
            when (contentId) {
                "slp", "plp", "cnp" -> {
                    apiService.getTabContent(
                        lang = lang,
                        pageId = contentId,
                        tabId = pageId,
                        params = requestContext
                    )
                }
                else -> {
                    apiService.getPageComponentsFrame(
                        lang = lang,
                        pageId = contentId,
                        tabId = pageId,
                        storeId = 0,
                        headers = requestContext
                    )
                }
            }
        }
        // collectLatest cancels a still-running handler when a newer state arrives. Loading states
        // are reported through onLoading: Loading(true) before the call, Loading(false) after it.
        batchCallFlow.collectLatest { batchCallFlowState ->
            when (batchCallFlowState) {
                is ViewState.Loading -> {
                    onLoading(batchCallFlowState.loading)
                }

                is ViewState.RenderFailure -> {
                    onError(batchCallFlowState.errorEntity)
                }

                is ViewState.RenderSuccess -> {
                    onSuccess(batchCallFlowState.output)
                }
            }
        }
    }

    override suspend fun loadTabsPageComponents(
        requestId: String, callback: (PageComponentsFeedEntity?) -> Unit
    ) {
        // The stored feed, or null when there is none, is handed to the callback rather than
        // returned.
        callback(pageComponentsRepository.getTabsPageComponents(requestId))
    }

    /**
     * Clearing and inserting go only through the repository and make no API call.
     */
    override suspend fun clearPageComponents(contentId: String) {
        pageComponentsRepository.clearLocalPageComponent(contentId)
    }

    override suspend fun insertPageComponents(feed: PageComponentsFeedEntity) {
        pageComponentsRepository.insertPageComponents(feed)
    }
}
