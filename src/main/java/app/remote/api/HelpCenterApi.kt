/*
 * Declares the help-center endpoints for Retrofit. The older calls return RxJava Observables of
 * the model, and the contact-us calls are suspend functions that return Response. Every call
 * carries the store id as a path segment except getArticle and sendCustomerQuery. The parameter
 * order varies: language comes first in the first five methods and later in the rest. Since store
 * id and language are both Strings, a swap still compiles, so callers must match each signature.
 */
package app.remote.api

import com.jalladex.carrefouruae.data.model.helpcenter.Article
import com.jalladex.persistence.data.base.BaseResponse
import com.jalladex.carrefouruae.data.model.helpcenter.ContactUsCategoryDataResponse
import com.jalladex.carrefouruae.data.model.helpcenter.ContactUsCategoryResponse
import com.jalladex.carrefouruae.data.model.helpcenter.ContactUsSendMessageRequest
import com.jalladex.carrefouruae.data.model.helpcenter.ContactUsSendMessageResponse
import com.jalladex.carrefouruae.data.model.helpcenter.CountResponse
import com.jalladex.carrefouruae.data.model.helpcenter.HelpCenterDetailInfo
import com.jalladex.carrefouruae.data.model.helpcenter.HelpCenterHomePage
import com.jalladex.carrefouruae.data.model.helpcenter.RequestCallback
import com.jalladex.carrefouruae.data.model.helpcenter.SearchResults
import com.jalladex.carrefouruae.data.model.helpcenter.SendMessageRequest
import com.jalladex.carrefouruae.data.model.helpcenter.TopicListData
import io.reactivex.rxjava3.core.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The help center's calls: landing page, sections, articles, search, counters, topics, callback
 * requests and messages. Paths start at the host root (as LoyaltyCommonServices' landing page);
 * the language travels as a header.
 */
interface HelpCenterApi {

    /**
     * Fetches the store's help-center home content.
     */
    @GET("/v1/helpcenter/stores/{storeId}/landing-pages")
    fun getLandingPages(@Header("lang") language: String, @Path("storeId") storeId: String): Observable<HelpCenterHomePage>

    /**
     * The type segment picks the kind of item, and id picks which one; both come from the caller
     * as they are.
     */
    @GET("/v1/helpcenter/stores/{storeId}/{type}/{id}")
    fun getDetailInfo(
        @Header("lang") language: String,
        @Path("storeId") storeId: String,
        @Path("type") type: String,
        @Path("id") id: String
    ): Observable<HelpCenterDetailInfo>

    /**
     * Articles are fetched by numeric id alone, with no store in the path.
     */
    @GET("/v1/helpcenter/articles/{id}")
    fun getArticle(@Header("lang") language: String, @Path("id") id: Int): Observable<Article>

    /**
     * The search term goes in the query string, which Retrofit URL-encodes.
     */
    @GET("/v1/helpcenter/stores/{storeId}/search")
    fun searchArticles(
        @Header("lang") language: String,
        @Path("storeId") storeId: String,
        @Query("query") searchTerm: String
    ): Observable<SearchResults>

    /** Adds one to the article's counter of the given type (likes, dislikes, views). */
    @POST("/v1/helpcenter/stores/{storeId}/articles/{id}/{type}")
    fun updateCount(
        @Header("lang") language: String,
        @Path("storeId") storeId: String,
        @Path("type") type: String,
        @Path("id") id: Int
    ): Observable<CountResponse>

    /**
     * Here the store id comes before the language, unlike in the methods above.
     */
    @GET("/v1/helpcenter/stores/{storeId}/topics")
    fun getTopicList(@Path("storeId") storeId: String, @Header("lang") language: String): Observable<TopicListData>

    /**
     * The callback request is sent as a JSON body; the reply's data is left untyped.
     */
    @POST("/v1/helpcenter/stores/{storeId}/callback")
    fun requestCallback(
        @Path("storeId") storeId: String,
        @Header("lang") language: String,
        @Body request: RequestCallback
    ): Observable<BaseResponse<Any>>

    /**
     * Same shape as requestCallback, for a written message.
     */
    @POST("/v1/helpcenter/stores/{storeId}/messages")
    fun sendMessage(
        @Path("storeId") storeId: String,
        @Header("lang") language: String,
        @Body request: SendMessageRequest
    ): Observable<BaseResponse<Any>>

    /**
     * As a suspend function returning Response, an HTTP error status comes back as the Response,
     * while network errors are thrown.
     */
    @GET("/v1/helpcenter/stores/{storeId}/request-types")
    suspend fun getRequestTypes(
        @Path("storeId") storeId: String,
        @Header("lang") language: String
    ): Response<ContactUsCategoryDataResponse>

    /**
     * The numeric id picks one request type of the store.
     */
    @GET("/v1/helpcenter/stores/{storeId}/request-types/{id}")
    suspend fun getCategory(
        @Path("storeId") storeId: String,
        @Path("id") id: Int,
        @Header("lang") language: String
    ): Response<ContactUsCategoryResponse>

    /**
     * Posted without a store in the path; the request body is the first parameter.
     */
    @POST("/v1/helpcenter/customer-queries")
    suspend fun sendCustomerQuery(
        @Body request: ContactUsSendMessageRequest,
        @Header("lang") language: String
    ): Response<ContactUsSendMessageResponse>
}
