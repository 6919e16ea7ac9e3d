/*
 * Declares the contract for subscription operations. It covers listing a customer's subscriptions,
 * reading and changing the products in one, and previewing, creating, managing and cancelling a
 * subscription. It also checks a single product by SKU. Every method is a suspend function
 * returning a Retrofit Response, so callers run it from a coroutine. Callers must check
 * isSuccessful and body() themselves, because body() is null on a non-2xx status.
 */
package app.presentation.factory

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

/**
 * Methods acting on an existing subscription take its customerSubscriptionId as a plain String,
 * and product-level methods also take a skuId String; since both are Strings, the compiler will
 * not catch them being passed in the wrong order.
 */
interface SubscriptionService {

    suspend fun getSubscriptionList(): Response<GetSubscriptionListResponse>

    suspend fun getSubscriptionProducts(customerSubscriptionId: String): Response<SubscriptionProductsData>

    suspend fun previewSubscription(request: PreviewSubscriptionRequest): Response<SubscriptionPreviewResponse>

    suspend fun createSubscription(request: CreateSubscriptionRequest): Response<CreateSubscriptionResponse>

    suspend fun manageSubscription(customerSubscriptionId: String): Response<ManageSubscriptionData>

    suspend fun cancelSubscription(customerSubscriptionId: String): Response<CancelSubscriptionResponse>

    suspend fun getProductSubscription(skuId: String): Response<ProductSubscriptionResponse>

    suspend fun removeSubscriptionProduct(
        customerSubscriptionId: String,
        skuId: String
    ): Response<UpdateSubscriptionProductsData>

    suspend fun updateSubscriptionProduct(
        customerSubscriptionId: String,
        skuId: String,
        request: UpdateProductRequest
    ): Response<UpdateSubscriptionProductsData>
}
