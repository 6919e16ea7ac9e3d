/*
 * Declares two Retrofit GETs for transaction history, scoped by store and language, both parsing
 * into BaseResponse-wrapped lists of TransactionHistoryMonth; they differ only in the transactions
 * versus loyalty-transactions path.
 */
package app.loyalty

import com.jalladex.persistence.data.base.BaseResponse
import com.teldatec.identity.domain.loyaltycard.transactionsummery.TransactionHistoryMonth

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.GET
import retrofit2.http.Path

interface TransactionHistoryApi {
    @GET("loyalty/{storeId}/{language}/transactions")
    fun getTransactions(@Path("storeId") storeId: String, @Path("language") language: String): Observable<BaseResponse<List<TransactionHistoryMonth>>>

    @GET("loyalty/{storeId}/{language}/loyalty-transactions")
    fun getLoyaltyTransactions(@Path("storeId") storeId: String, @Path("language") language: String): Observable<BaseResponse<List<TransactionHistoryMonth>>>
}
