/*
 * Supplies Paging 3 with pages of transaction items fetched from the repository, keyed by a page
 * number that starts at 1. Each fetch also sends the cursor that was last set through setCursor.
 * On a load with no key, the full response is posted to transactionData so other observers can
 * read page-level data. The key -1 marks the end of the list.
 */
package app.lorletix.transactions

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.di.session.LorleTixRepository
import app.wallet.TransactionData
import app.wallet.TransactionItem
import com.cysanex.base.network.NoContentException
import com.cysanex.base.viewmodel.SingleLiveEvent2

class TransactionPagingSource(
    private val lorleTixRemoteManager: LorleTixRepository,
    private val transactionData: SingleLiveEvent2<TransactionData>
): PagingSource<Int, TransactionItem>() {
    private var cursor: String? = null
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TransactionItem> {
        // A null key means an initial load or a refresh, and both start at page 1.
        val pageNumber: Int = params.key ?: 1

        // -1 marks that there is no further page to load
        if (pageNumber == -1) {
            return LoadResult.Error(NoContentException())
        }

        return try{
            val response = lorleTixRemoteManager.fetchPage(pageNumber, cursor)
            // Only a load with no key posts the response, so transactionData updates once per
            // initial load or refresh and not once per page.
            if (params.key == null){
                transactionData.postValue(response)
            }
            response.transactions?.let {
                LoadResult.Page(
                    data = it,
                    prevKey = when (val key = response.pageInfo?.pageNumber) {
                        1 -> null
                        else -> key
                    },
                    nextKey = when (response.pageInfo?.hasNext) {
                        // When hasNext is true, the next key is the response's page number plus
                        // one, so page 2 gives 3. A missing page number falls back to 1. A false
                        // or null hasNext gives -1, which the check above turns into an error.
                        true -> response.pageInfo?.pageNumber?.plus(1) ?: 1
                        else ->-1
                    }
                )
            } ?: LoadResult.Error(Throwable(""))

        }catch (e:Exception){
            // Any exception from the fetch becomes an error result, so the paging UI shows an
            // error state instead of crashing.
            LoadResult.Error(e)
        }

    }

    /**
     * Returning null makes every refresh start again from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, TransactionItem>): Int? {
        return null
    }

    fun setCursor(cursor:String?){
        this.cursor = cursor
    }
}
