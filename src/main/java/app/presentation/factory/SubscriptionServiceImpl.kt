/*
 * Implements SubscriptionService by forwarding each call, with its arguments unchanged, to an
 * injected SubscriptionRemoteRepo and returning that repo's Response as is. No mapping, caching,
 * retry or error handling happens here. HTTP error statuses therefore reach the caller inside the
 * Response, and any exception thrown by the repo propagates to the calling coroutine. Construction
 * goes through the javax.inject constructor, so the dependency-injection graph must be able to
 * supply a SubscriptionRemoteRepo.
 */
package app.presentation.factory

import app.presentation.remote.SubscriptionRemoteRepo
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
import javax.inject.Inject
import retrofit2.Response

/**
 * Holds no state besides the repo reference, so behaviour under concurrent callers is entirely
 * that of the repo.
 */
class SubscriptionServiceImpl @Inject constructor(
    private val subscribeNSaveRemoteRepo: SubscriptionRemoteRepo
) : SubscriptionService {

    override suspend fun getSubscriptionList(): Response<GetSubscriptionListResponse> =
        subscribeNSaveRemoteRepo.getSubscriptionList()

    override suspend fun getSubscriptionProducts(customerSubscriptionId: String): Response<SubscriptionProductsData> =
        subscribeNSaveRemoteRepo.getSubscriptionProducts(customerSubscriptionId)

    override suspend fun previewSubscription(request: PreviewSubscriptionRequest): Response<SubscriptionPreviewResponse> =
        subscribeNSaveRemoteRepo.previewSubscription(request)

    override suspend fun createSubscription(request: CreateSubscriptionRequest): Response<CreateSubscriptionResponse> =
        subscribeNSaveRemoteRepo.createSubscription(request)

    override suspend fun manageSubscription(customerSubscriptionId: String): Response<ManageSubscriptionData> =
        subscribeNSaveRemoteRepo.manageSubscription(customerSubscriptionId)

    override suspend fun cancelSubscription(customerSubscriptionId: String): Response<CancelSubscriptionResponse> =
        subscribeNSaveRemoteRepo.cancelSubscription(customerSubscriptionId)

    override suspend fun getProductSubscription(skuId: String): Response<ProductSubscriptionResponse> =
        subscribeNSaveRemoteRepo.getProductSubscription(skuId)

    /**
     * Passes customerSubscriptionId then skuId in the repo's parameter order; because both are
     * Strings, swapping them here would still compile yet address the wrong subscription or
     * product.
     */
    override suspend fun removeSubscriptionProduct(
        customerSubscriptionId: String,
        skuId: String
    ): Response<UpdateSubscriptionProductsData> =
        subscribeNSaveRemoteRepo.removeSubscriptionProduct(customerSubscriptionId, skuId)

    /**
     * The request body is handed to the repo untouched, so any validation of UpdateProductRequest
     * has to happen before this call or inside the repo.
     */
    override suspend fun updateSubscriptionProduct(
        customerSubscriptionId: String,
        skuId: String,
        request: UpdateProductRequest
    ): Response<UpdateSubscriptionProductsData> =
        subscribeNSaveRemoteRepo.updateSubscriptionProduct(customerSubscriptionId, skuId, request)
}
