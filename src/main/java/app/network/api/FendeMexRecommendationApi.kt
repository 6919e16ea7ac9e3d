/*
 * Declares one suspend Retrofit call that posts a product request and returns a recommended
 * product.
 */
package app.network.api

import app.product.Product2
import app.product.ProductRequest
import com.jalladex.persistence.data.base.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Scan And Go Recommendation api
 */
interface FendeMexRecommendationApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL; HTTP error codes come back inside Response rather than as
     * exceptions.
     */
    @POST("/v2/scanandgorecommendation/{productId}")
    suspend fun fetchRecommendation(
        @Path("productId") productId: String,
        @Body request: ProductRequest
    ): Response<BaseResponse<Product2>>
}
