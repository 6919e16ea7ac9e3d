/*
 * Drives the Subscribe & Save screens by turning each user action into one request on the injected
 * SubscriptionService and publishing the outcome through observable holders. Every request method
 * first checks network availability; when offline it sends nothing and posts true to
 * connectivityState instead. When online, launchNetworkJob runs a request lambda and hands the
 * returned resource to a result lambda. That lambda publishes resource.data to the method's own
 * holder when present and, in most methods, then posts the resource status to the shared
 * statusLiveData. Because that status holder is shared, observers see LOADING and final states
 * from every operation that posts to it, with nothing marking which operation each came from.
 * updateProduct reports through a caller-supplied callback instead of a holder.
 */
package subscription

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.jalladex.carrefouruae.api.model.sns.CancelSubscriptionResponse
import com.jalladex.carrefouruae.api.model.sns.CreateSubscriptionRequest
import com.jalladex.carrefouruae.api.model.sns.CreateSubscriptionResponse
import com.jalladex.carrefouruae.api.model.sns.ErrorObject
import com.jalladex.carrefouruae.api.model.sns.GetSubscriptionListResponse
import com.jalladex.carrefouruae.api.model.sns.ManageSubscriptionData
import com.jalladex.carrefouruae.api.model.sns.PreviewSubscriptionRequest
import com.jalladex.carrefouruae.api.model.sns.ProductSubscriptionResponse
import com.jalladex.carrefouruae.api.model.sns.SubscriptionPreviewResponse
import com.jalladex.carrefouruae.api.model.sns.SubscriptionProduct
import com.jalladex.carrefouruae.api.model.sns.SubscriptionProductsData
import com.jalladex.carrefouruae.api.model.sns.UpdateProductRequest
import com.jalladex.carrefouruae.api.model.sns.UpdateSubscriptionProductsData
import com.cysanex.base.model.data.DataState
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.model.data.Status
import com.cysanex.base.viewmodel.ApplicationViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.newrelic.agent.android.instrumentation.GsonInstrumentation

import app.base.AppComponentHolder
import app.presentation.factory.SubscriptionService
import network.NetworkUtils
import app.logging.Logger2

/**
 * ViewModel for Subscribe & Save.
 * Handles creating, previewing, listing, managing and cancelling subscriptions.
 */
class SubscriptionViewModel(application: Application, private val subscribeNSaveDataManager: SubscriptionService) : ApplicationViewModel(application) {
    // Status for network operations
    @JvmField
    val statusLiveData = SingleLiveEvent<Status?>()

    // Preview response LiveData
    @JvmField
    val subscriptionPreviewLiveData = SingleLiveEvent<SubscriptionPreviewResponse?>()

    // Subscription list response LiveData
    @JvmField
    val subscriptionListLiveData = MutableLiveData<GetSubscriptionListResponse?>()

    // Manage subscription response LiveData
    val manageSubscriptionLiveData = MutableLiveData<ManageSubscriptionData?>()

    // Cancel subscription response LiveData
    val cancelSubscriptionLiveData = MutableLiveData<Boolean?>()

    // Create subscription response LiveData
    @JvmField
    val createSubscriptionLiveData = MutableLiveData<CreateSubscriptionResponse?>()

    // Subscription products response LiveData
    val subscriptionProductsLiveData = MutableLiveData<SubscriptionProductsData?>()

    // Update subscription products response LiveData
    val updateProductsLiveData = MutableLiveData<UpdateSubscriptionProductsData?>()

    // Product subscription response LiveData (single product)
    val productSubscriptionLiveData = SingleLiveEvent<ProductSubscriptionResponse?>()

    // Error LiveData
    val errorLiveData = SingleLiveEvent<ErrorObject?>()

    // Connectivity state
    private val connectivityState = SingleLiveEvent<Boolean?>()
    /**
     * Read-only view of connectivityState, returned by getConnectivityStateLiveData. Every request
     * method posts true here when offline, and nothing in this class posts false, so the value
     * only ever signals that a request was skipped.
     */
    private val connectivityStateLiveData: LiveData<Boolean?> = connectivityState

    /**
     * Preview a subscription before creating it.
     *
     * @param request the preview subscription request
     * @param clearCart flag to decide if cart should be cleared (currently unused)
     */
    fun previewSubscription(
        request: PreviewSubscriptionRequest,
        clearCart: Boolean = false
    ) {
        // Connectivity is checked once, at call time, using the context held by AppComponentHolder
        // rather than the Application passed to this ViewModel.
        if (NetworkUtils.isNetworkAvailable(AppComponentHolder.context)) {
            // The first lambda returns the service call. launchNetworkJob passes its outcome to
            // the second lambda as a resource carrying data, errorJson and status.
            launchNetworkJob<SubscriptionPreviewResponse?>(
                {
                    // LOADING is posted before the request starts, so the shared status goes from
                    // LOADING to the resource's final status, which is posted at the end of the
                    // result lambda.
                    notifyLiveDataValue(statusLiveData, Status.LOADING)
                    subscribeNSaveDataManager.previewSubscription(request)
                },
                { resource ->
                    run {
                        // Data and error JSON are checked independently. A resource carrying both
                        // publishes a preview and an error, and one carrying neither publishes
                        // only the status.
                        resource.data?.let { data -> notifyLiveDataValue(subscriptionPreviewLiveData, data) }
                        resource.errorJson?.let { errorJson ->
                            try {
                                // A new Gson, wrapped by GsonInstrumentation, parses the error
                                // body into ErrorObject. Only this method decodes errorJson; the
                                // other methods ignore it.
                                notifyLiveDataValue(errorLiveData, GsonInstrumentation.fromJson(Gson(), errorJson, ErrorObject::class.java))
                            } catch (jsonE: JsonParseException) {
                                // A malformed error body is logged and dropped, so observers get
                                // no error object but still receive the status below.
                                Logger2.d(jsonE)
                            }
                        }
                        // Status is posted after the preview and error, so within one response it
                        // is always the last value sent.
                        notifyLiveDataValue(statusLiveData, resource.status)
                    }
                }
            )
        } else {
            // Offline, nothing is launched and statusLiveData is left untouched; the screen learns
            // of the skip only through connectivityState.
            notifyLiveDataValue(connectivityState, true)
        }
    }

    /**
     * Update a product in a subscription.
     *
     * @param id the subscription ID
     * @param productId the product code
     * @param updateProductRequest the update request
     * @param callback callback with DataWrapper containing update result
     */
    fun updateProduct(
        id: String,
        productId: String,
        updateProductRequest: UpdateProductRequest,
        callback: (DataWrapper<UpdateSubscriptionProductsData>) -> Unit
    ) {
        if (NetworkUtils.isNetworkAvailable(AppComponentHolder.context)) {
            // Progress and outcome go only to the callback here. No holder is written, and
            // statusLiveData is never touched.
            launchNetworkJob<UpdateSubscriptionProductsData?>(
                {
                    // state 0 before the request, 1 with data, 2 without
                    callback(DataWrapper(DataState(DataState.State.LOADING)))
                    // By the time this call runs, the callback has already received a LOADING
                    // wrapper.
                    subscribeNSaveDataManager.updateSubscriptionProduct(id, productId, updateProductRequest)
                },
                { resource ->
                    run {
                        // Any resource without data is reported as ERROR, whatever its status, and
                        // errorJson is not read. For example, a response with data gives SUCCESS
                        // plus that data, while a failed one gives ERROR with no payload.
                        resource.data?.let { data ->
                            callback(DataWrapper(DataState(DataState.State.SUCCESS), data))
                        } ?: run {
                            callback(DataWrapper(DataState(DataState.State.ERROR)))
                        }
                    }
                }
            )
        } else {
            // Offline, the callback is never invoked, so a caller waiting on it gets neither
            // LOADING nor ERROR and has to watch connectivityState.
            notifyLiveDataValue(connectivityState, true)
        }
    }

    /**
     * Create a new subscription.
     *
     * @param request the create subscription request
     */
    fun createSubscription(request: CreateSubscriptionRequest) {
        if (NetworkUtils.isNetworkAvailable(AppComponentHolder.context)) {
            launchNetworkJob<CreateSubscriptionResponse?>(
                {
                    // Like every status-posting method, this replaces whatever status an earlier
                    // operation left in the shared holder.
                    notifyLiveDataValue(statusLiveData, Status.LOADING)
                    subscribeNSaveDataManager.createSubscription(request)
                },
                { resource ->
                    run {
                        // When no data arrives, the holder keeps its previous value, so an
                        // observer can still see an earlier created subscription alongside the new
                        // failure status.
                        resource.data?.let { data -> notifyLiveDataValue(createSubscriptionLiveData, data) }
                        notifyLiveDataValue(statusLiveData, resource.status)
                    }
                }
            )
        } else {
            notifyLiveDataValue(connectivityState, true)
        }
    }


    /**
     * Cancel a subscription.
     *
     * @param id the subscription ID to cancel
     */
    fun cancelSubscription(id: String) {
        if (NetworkUtils.isNetworkAvailable(AppComponentHolder.context)) {
            launchNetworkJob<CancelSubscriptionResponse?>(
                {
                    notifyLiveDataValue(statusLiveData, Status.LOADING)
                    // The service is called with the subscription id as given; no checks are made
                    // on it here.
                    subscribeNSaveDataManager.cancelSubscription(id)
                },
                { resource ->
                    run {
                        // Only the isCancelled flag is kept from the response. clearCancelResult
                        // resets this holder to null, and a new observer then receives null
                        // instead of the old flag.
                        resource.data?.let { data -> notifyLiveDataValue(cancelSubscriptionLiveData, data.isCancelled) }
                        notifyLiveDataValue(statusLiveData, resource.status)
                    }
                }
            )
        } else {
            notifyLiveDataValue(connectivityState, true)
        }
    }

    /**
     * Update a product in a subscription.
     *
     * @param id the subscription ID
     * @param productId the product code
     * @param productpayload product set on the response data
     */
    fun updateSubscriptionProduct(
        id: String,
        productId: String,
        productpayload: SubscriptionProduct?
    ) {
        if (NetworkUtils.isNetworkAvailable(AppComponentHolder.context)) {
            launchNetworkJob<UpdateSubscriptionProductsData?>(
                {
                    notifyLiveDataValue(statusLiveData, Status.LOADING)
                    // The request sent is removeSubscriptionProduct, and its result is published
                    // to updateProductsLiveData.
                    subscribeNSaveDataManager.removeSubscriptionProduct(id, productId)
                },
                { resource ->
                    run {
                        // The caller's productpayload, which may be null, overwrites the product
                        // field on the returned data before it is published. Observers therefore
                        // see the product the caller passed, not whatever the response carried.
                        resource.data?.let { data ->
                            // Set the product field in the response data
                            data.product = productpayload
                            notifyLiveDataValue(updateProductsLiveData, data)
                        }
                        // The status is posted even when data is null, so a failed removal shows
                        // up only as a status change.
                        notifyLiveDataValue(statusLiveData, resource.status)
                    }
                }
            )
        } else {
            notifyLiveDataValue(connectivityState, true)
        }
    }



    /**
     * Clear the cancel subscription result.
     */
    fun clearCancelResult() {
        // Only the cancel holder is reset; statusLiveData and the other holders keep their last
        // values.
        cancelSubscriptionLiveData.value = null
    }

    fun clearErrors() {
        // setValue is called directly, so this must run on the main thread, as LiveData requires.
        // The list, manage, create, products and update holders are not reset here.
        errorLiveData.setValue(null)
        subscriptionPreviewLiveData.setValue(null)
        productSubscriptionLiveData.setValue(null)
    }

    /**
     * Fetch subscription details for a product.
     *
     * @param productCode the product code
     */
    fun fetchProductSubscription(productCode: String) {
        if (NetworkUtils.isNetworkAvailable(AppComponentHolder.context)) {
            launchNetworkJob<ProductSubscriptionResponse?>(
                {
                   // No LOADING is posted, and the result lambda posts no status, so this lookup
                   // never appears in statusLiveData.
                   subscribeNSaveDataManager.getProductSubscription(productCode)
                },
                { resource ->
                    run {
                        // A resource without data publishes nothing at all, so a failed lookup is
                        // silent apart from connectivityState when offline.
                        resource.data?.let { data ->
                            notifyLiveDataValue(productSubscriptionLiveData, data)
                        }
                    }
                }
            )
        } else {
            notifyLiveDataValue(connectivityState, true)
        }
    }

    /**
     * Manage a subscription.
     *
     * @param id the subscription ID to manage
     */
    fun manageSubscription(id: String) {
        if (NetworkUtils.isNetworkAvailable(AppComponentHolder.context)) {
            launchNetworkJob<ManageSubscriptionData?>(
                {
                    notifyLiveDataValue(statusLiveData, Status.LOADING)
                    subscribeNSaveDataManager.manageSubscription(id)
                },
                { resource ->
                    run {
                        // The data-then-status order matches createSubscription; manage data is
                        // published only when present.
                        resource.data?.let { data -> notifyLiveDataValue(manageSubscriptionLiveData, data) }
                        notifyLiveDataValue(statusLiveData, resource.status)
                    }
                }
            )
        } else {
            notifyLiveDataValue(connectivityState, true)
        }
    }

    /**
     * Fetch the products of a subscription.
     *
     * @param id the subscription ID
     */
    fun fetchSubscriptionProducts(id: String) {
        if (NetworkUtils.isNetworkAvailable(AppComponentHolder.context)) {
            launchNetworkJob<SubscriptionProductsData?>(
                {
                    notifyLiveDataValue(statusLiveData, Status.LOADING)
                    subscribeNSaveDataManager.getSubscriptionProducts(id)
                },
                { resource ->
                    run {
                        // Without data, subscriptionProductsLiveData keeps the products of
                        // whichever subscription was fetched last.
                        resource.data?.let { data -> notifyLiveDataValue(subscriptionProductsLiveData, data) }
                        notifyLiveDataValue(statusLiveData, resource.status)
                    }
                }
            )
        } else {
            notifyLiveDataValue(connectivityState, true)
        }
    }

    /**
     * Fetch the list of subscriptions.
     */
    fun fetchSubscriptionList() {
        if (NetworkUtils.isNetworkAvailable(AppComponentHolder.context)) {
            launchNetworkJob<GetSubscriptionListResponse?>(
                {
                    notifyLiveDataValue(statusLiveData, Status.LOADING)
                    subscribeNSaveDataManager.getSubscriptionList()
                },
                { resource ->
                    run {
                        // A failed refresh leaves the previous list in place, and only the status
                        // reports the failure.
                        resource.data?.let { data -> notifyLiveDataValue(subscriptionListLiveData, data) }
                        notifyLiveDataValue(statusLiveData, resource.status)
                    }
                }
            )
        } else {
            notifyLiveDataValue(connectivityState, true)
        }
    }

    // The screens read these LiveData through getters (SubscribeFragment, MySubscriptionsFragment).
    fun getStatusLiveData(): LiveData<Status?> = statusLiveData

    fun getSubscriptionPreviewLiveData(): LiveData<SubscriptionPreviewResponse?> = subscriptionPreviewLiveData

    fun getSubscriptionListLiveData(): LiveData<GetSubscriptionListResponse?> = subscriptionListLiveData

    /**
     * This is the only way outside code can observe the private connectivityState.
     */
    fun getConnectivityStateLiveData(): LiveData<Boolean?> = connectivityStateLiveData

    // Only a created subscription is posted to it, never null.
    @Suppress("UNCHECKED_CAST")
    fun getCreateSubscriptionLiveData(): LiveData<CreateSubscriptionResponse> =
        createSubscriptionLiveData as LiveData<CreateSubscriptionResponse>

    companion object
}
