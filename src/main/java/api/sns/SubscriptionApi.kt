/*
 * Declares Retrofit suspend calls for subscription resources, all under the path
 * sns/{storeId}/{lang}/subscriptions. Each call fills storeId and lang, plus a subscription id or
 * a productId where present, into the path. Any request body is serialized by the converter of the
 * Retrofit instance that creates the proxy. Every method returns a Response wrapper, so an HTTP
 * error status comes back as a value the caller must check instead of as a thrown exception, while
 * network failures still throw. The interface holds no state and needs no call order.
 */
package api.sns

import com.jalladex.carrefouruae.api.model.sns.CancelSubscriptionResponse
import com.jalladex.carrefouruae.api.model.sns.CreateSubscriptionRequest
import com.jalladex.carrefouruae.api.model.sns.CreateSubscriptionResponse
import com.jalladex.carrefouruae.api.model.sns.GetSubscriptionListResponse
import com.jalladex.carrefouruae.api.model.sns.ManageSubscriptionData
import com.jalladex.carrefouruae.api.model.sns.PreviewSubscriptionRequest
import com.jalladex.carrefouruae.api.model.sns.ProductSubscriptionResponse
import com.jalladex.carrefouruae.api.model.sns.SubscriptionPreviewResponse
import com.jalladex.carrefouruae.api.model.sns.SubscriptionProductsData
import com.jalladex.carrefouruae.api.model.sns.UpdateProductRequest
import com.jalladex.carrefouruae.api.model.sns.UpdateSubscriptionProductsData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface SubscriptionApi {

    @POST("sns/{storeId}/{lang}/subscriptions/preview")
    suspend fun previewSubscription(
        @Path("storeId") storeId: String,
        @Path("lang") lang: String,
        @Body request: PreviewSubscriptionRequest
    ): Response<SubscriptionPreviewResponse>

    @GET("sns/{storeId}/{lang}/subscriptions/{id}/products")
    suspend fun getSubscriptionProducts(
        @Path("storeId") storeId: String,
        @Path("lang") lang: String,
        @Path("id") id: String
    ): Response<SubscriptionProductsData>

    /**
     * Shares its path with createSubscription; only the HTTP verb, GET here, tells the server to
     * list instead of create.
     */
    @GET("sns/{storeId}/{lang}/subscriptions")
    suspend fun getSubscriptions(
        @Path("storeId") storeId: String,
        @Path("lang") lang: String
    ): Response<GetSubscriptionListResponse>

    @POST("sns/{storeId}/{lang}/subscriptions")
    suspend fun createSubscription(
        @Path("storeId") storeId: String,
        @Path("lang") lang: String,
        @Body request: CreateSubscriptionRequest
    ): Response<CreateSubscriptionResponse>

    /**
     * Same path as getSubscription; DELETE on it yields a CancelSubscriptionResponse.
     */
    @DELETE("sns/{storeId}/{lang}/subscriptions/{id}")
    suspend fun cancelSubscription(
        @Path("storeId") storeId: String,
        @Path("lang") lang: String,
        @Path("id") id: String
    ): Response<CancelSubscriptionResponse>

    /**
     * The literal products segment comes right after subscriptions, so no subscription id is
     * needed and only the product is named.
     */
    @GET("sns/{storeId}/{lang}/subscriptions/products/{productId}/status")
    suspend fun getProductSubscriptionStatus(
        @Path("storeId") storeId: String,
        @Path("lang") lang: String,
        @Path("productId") productId: String
    ): Response<ProductSubscriptionResponse>

    @GET("sns/{storeId}/{lang}/subscriptions/{id}")
    suspend fun getSubscription(
        @Path("storeId") storeId: String,
        @Path("lang") lang: String,
        @Path("id") id: String
    ): Response<ManageSubscriptionData>

    /**
     * PUT and the DELETE below share this path and return the same UpdateSubscriptionProductsData
     * type.
     */
    @PUT("sns/{storeId}/{lang}/subscriptions/{id}/products/{productId}")
    suspend fun updateSubscriptionProduct(
        @Path("storeId") storeId: String,
        @Path("lang") lang: String,
        @Path("id") id: String,
        @Path("productId") productId: String,
        @Body request: UpdateProductRequest
    ): Response<UpdateSubscriptionProductsData>

    @DELETE("sns/{storeId}/{lang}/subscriptions/{id}/products/{productId}")
    suspend fun removeSubscriptionProduct(
        @Path("storeId") storeId: String,
        @Path("lang") lang: String,
        @Path("id") id: String,
        @Path("productId") productId: String
    ): Response<UpdateSubscriptionProductsData>
}
