/*
 * Declares Retrofit calls for page frames, content pages, page components and page structures.
 * Every call sends the language in a lang header and adds a caller-supplied header map; suspend
 * calls return a Retrofit Response, while the Observable ones emit the parsed body. The frame and
 * structure paths are inserted unencoded, so pageId may span several segments.
 */
package network.api

import com.jalladex.persistence.data.clpcomponent.feed.PageComponentsByIdResponse
import com.jalladex.persistence.data.clpcomponent.feed.PageComponentsResponse
import com.jalladex.persistence.data.clpcomponent.feed.PageComponentsResponseData
import com.jalladex.persistence.data.cms.pagestructure.model.PageStructure
import io.reactivex.rxjava3.core.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.Query

interface PageComponentsApi {
    /**
     * Retrofit leaves a null tabId or topUpCount out of the query string; topUpCount defaults to
     * null, so it is omitted unless the caller passes a value.
     */
    @GET("frame/{path}")
    suspend fun getTabContent(
        @Header("lang") lang: String,
        @Path("path", encoded = true) pageId: String,
        @Query("version") tabId: String?,
        @Query("topUpCount") topUpCount: Int? = null,
        @HeaderMap params: Map<String, String>
    ): Response<PageComponentsResponse>

    /**
     * The frame page of a tab: like getTabContent, with the store id as its own header next to
     * the map.
     */
    @GET("frame/{path}")
    suspend fun getPageComponentsFrame(
        @Header("lang") lang: String,
        @Path("path", encoded = true) pageId: String,
        @Query("version") tabId: String?,
        @Header("storeId") storeId: Int,
        @HeaderMap headers: Map<String, String>
    ): Response<PageComponentsResponse>

    /**
     * spotDeal fills the version path segment and is encoded by Retrofit, so a slash in it is
     * escaped rather than splitting the path.
     */
    @GET("frame/content-pages/{pageId}/versions/{version}")
    fun getContentPageVersion(
        @Header("lang") language: String,
        @Path("pageId") pageId: String,
        @Path("version") spotDeal: String,
        @HeaderMap componentHeaders: Map<String, String>
    ): Observable<PageComponentsResponseData>

    /**
     * All ids travel in one ids query value, so the caller joins them into a single string.
     */
    @GET("frame/page-components")
    fun getPageComponentsByIds(
        @Header("lang") language: String,
        @Query("ids") pageComponentIds: String,
        @HeaderMap componentHeaders: Map<String, String>
    ): Observable<PageComponentsByIdResponse>

    /**
     * topUpCount defaults to 0, and unlike a null, 0 is still sent, so the query always carries
     * topUpCount.
     */
    @GET("frame/page-structures/main-page")
    suspend fun getPageStructure(
        @Header("lang") lang: String,
        @Query("topUpCount") spotDeal: Int = 0,
        @HeaderMap headers: Map<String, String>
    ): Response<PageStructure>

    @GET("frame/deals")
    fun getDealsPageComponents(
        @Header("lang") lang: String,
        @Query("topUpCount") spotDeal: Int = 0,
        @HeaderMap headerParams: Map<String, String>
    ): Observable<PageComponentsResponse>

    @GET("frame/homepages")
    fun getHomePageComponents(
        @Header("lang") lang: String,
        @Query("topUpCount") spotDeal: Int = 0,
        @HeaderMap headerParams: Map<String, String>
    ): Observable<PageComponentsResponse>

    /**
     * pageComponentType and categoryId each fill one encoded path segment, and topUpCount defaults
     * to 0 as in getPageStructure.
     */
    @GET("frame/content-pages/{pageComponentType}/{categoryId}")
    fun getPageComponents(
        @Header("lang") lang: String,
        @Path("pageComponentType") pageComponentType: String,
        @Path("categoryId") id: String,
        @Query("topUpCount") spotDeal: Int = 0,
        @HeaderMap headerParams: Map<String, String>
    ): Observable<PageComponentsResponse>

    /**
     * The stored page-structure version is sent as the serviceinfo header next to the map. pageId may span several path
     * segments.
     */
    @GET("frame/v2/page-structures/{path}")
    suspend fun getPageStructureV2(
        @Header("lang") lang: String,
        @Header("serviceinfo") version: String,
        @Path("path", encoded = true) pageId: String,
        @HeaderMap headers: Map<String, String>
    ): Response<PageStructure>
}
