/*
 * Wraps each subscribe-and-save endpoint of SubscriptionApi in a suspend function that puts the
 * current store id and language ahead of the caller's ids and request bodies. Callers never pass
 * the store or language themselves. Each function hands back Retrofit's Response as it is, with no
 * mapping, caching or error handling, so the caller checks isSuccessful and reads the body itself.
 */
package app.presentation.remote

import api.sns.SubscriptionApi
import com.cysanex.base.utils.BaseSharedPreferences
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
 * The subscribe & save calls of SubscriptionServiceImpl on SubscriptionApi, in the store and
 * language the user chose (read at each call).
 */
class SubscriptionRemoteRepo @Inject constructor(
    private val api: SubscriptionApi,
    private val preferences: BaseSharedPreferences
) {
    /**
     * A getter with no backing field, so a store change in the preferences shows up on the very
     * next call.
     */
    private val store get() = preferences.tryToGetStoreID()
    /**
     * Also read through a getter each time, the same as the store.
     */
    private val language get() = preferences.getCurrentLanguage()

    /**
     * Lists the customer's subscriptions; only the store and language go to the API.
     */
    suspend fun getSubscriptionList(): Response<GetSubscriptionListResponse> = api.getSubscriptions(store, language)

    /**
     * Fetches the products of one subscription, named by the customer subscription id.
     */
    suspend fun getSubscriptionProducts(customerSubscriptionId: String): Response<SubscriptionProductsData> =
        api.getSubscriptionProducts(store, language, customerSubscriptionId)

    /**
     * Sends the draft subscription for a preview before createSubscription commits it.
     */
    suspend fun previewSubscription(request: PreviewSubscriptionRequest): Response<SubscriptionPreviewResponse> =
        api.previewSubscription(store, language, request)

    /**
     * Creates the subscription described by the request.
     */
    suspend fun createSubscription(request: CreateSubscriptionRequest): Response<CreateSubscriptionResponse> =
        api.createSubscription(store, language, request)

    /**
     * Calls api.getSubscription, so "manage" here fetches the single subscription's details and
     * changes nothing.
     */
    suspend fun manageSubscription(customerSubscriptionId: String): Response<ManageSubscriptionData> =
        api.getSubscription(store, language, customerSubscriptionId)

    /**
     * Cancels the whole subscription, not one product in it.
     */
    suspend fun cancelSubscription(customerSubscriptionId: String): Response<CancelSubscriptionResponse> =
        api.cancelSubscription(store, language, customerSubscriptionId)

    /**
     * Asks the subscription status of one product by SKU, through getProductSubscriptionStatus.
     */
    suspend fun getProductSubscription(skuId: String): Response<ProductSubscriptionResponse> =
        api.getProductSubscriptionStatus(store, language, skuId)

    /**
     * Takes one SKU out of the subscription; both ids are needed.
     */
    suspend fun removeSubscriptionProduct(customerSubscriptionId: String, skuId: String): Response<UpdateSubscriptionProductsData> =
        api.removeSubscriptionProduct(store, language, customerSubscriptionId, skuId)

    /**
     * Changes one SKU inside the subscription; the request carries the new values.
     */
    suspend fun updateSubscriptionProduct(
        customerSubscriptionId: String,
        skuId: String,
        request: UpdateProductRequest
    ): Response<UpdateSubscriptionProductsData> =
        api.updateSubscriptionProduct(store, language, customerSubscriptionId, skuId, request)
}
