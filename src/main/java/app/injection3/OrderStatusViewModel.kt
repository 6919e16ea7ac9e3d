/*
 * Loads a food-to-go order from the order repository, either by fetching its details or by
 * submitting a payment confirmation, and exposes it to the UI as a Resource. Both requests run as
 * a flow in viewModelScope with a ten-second timeout. Each emission goes through handleResource,
 * which maps it, caches the item with a status block rebuilt by updateOrderStatus, and publishes a
 * copy with payment or status removed by applyDisplayFlags. Later status pushes arrive through
 * onOrderInfoUpdated, which acts only once a fetch has succeeded and filled the cache.
 * checkStatusProgress reads the same cache to decide whether a new status moves the order forward.
 */
package app.injection3

import android.app.Application
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.ftg.cart.toErrorEntity
import app.ftg.cart.OrderStatuses
import app.belrenix.FtgBaseViewModel
import app.impression.getContextString
import app.country.CountryConfigManager
import app.instore.InstoreOrderItem
import content.ContentController
import com.jalladex.carrefour.instore.util.Resource
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.mobilefoodtogo.R
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.local.FtgOrderInfo
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.local.Operation
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.FtgOrderDetailsResponse
import com.jalladex.persistence.data.base.AcceptableResponse
import com.jalladex.persistence.data.base.BaseResponse
import com.jalladex.persistence.data.base.IAcceptableResponse
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.model.error.ErrorState
import com.cysanex.base.utils.ServiceType
import com.cysanex.base.viewmodel.SingleLiveEvent2
import javax.inject.Inject
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withTimeout
import ordering.requests.AddressRecord
import ordering.requests.RecordPaymentRequest
import app.logging.Logger2
import java.util.concurrent.CancellationException

class OrderStatusViewModel @Inject constructor(
    contentController: ContentController
) : FtgBaseViewModel(contentController) {

    /**
     * Compose state the screen observes; it starts as Loading, is reset to Loading by each
     * fetchOrder call, and then receives either the mapped error or a display-filtered copy of the
     * cached item.
     */
    val resourceState = mutableStateOf<Resource<InstoreOrderItem>>(Resource.Loading())
    /**
     * Latest order with its status block rebuilt; it keeps payment and status even when the
     * published copy hides them, so later updates can still read payment.orderId for the
     * collection PIN. Only handleResource and onOrderInfoUpdated assign it.
     */
    private lateinit var orderItem: InstoreOrderItem
    /**
     * Receives the mapped item on each successful fetch, before its status block is rebuilt.
     */
    val orderLiveData: SingleLiveEvent2<InstoreOrderItem> = SingleLiveEvent2()

    /**
     * Guards each read of the lateinit orderItem, since reading it before the first successful
     * fetch would throw.
     */
    private fun hasOrderItems(): Boolean = ::orderItem.isInitialized

    /**
     * Compares the current order status against a given [newStatus] to determine progression.
     * Returns a Pair<String, Boolean> where:
     *   - first  = current status string
     *   - second = true if [newStatus] is a later stage than current status
     */
    fun checkStatusProgress(newStatus: String): Pair<String, Boolean> {
        // Before any order is cached, the current status is reported as WaitCooking and no status
        // counts as progress.
        if (hasOrderItems().not()) return Pair("WaitCooking", false)

        val currentStatus = orderItem.statusInString
        // Progress is decided by position in OrderStatuses.statuses; indexOf gives -1 for strings
        // not in that list.
        val currentStatusIndex = OrderStatuses.statuses.indexOf(currentStatus)
        val newStatusIndex = OrderStatuses.statuses.indexOf(newStatus)

        // An unknown newStatus (index -1) never counts as progress, while an unknown current
        // status (index -1) lets any listed newStatus count; otherwise the new status must sit
        // strictly later, so passing the current status returns false.
        return Pair(currentStatus, newStatusIndex >= 0 && newStatusIndex > currentStatusIndex)
    }

    /**
     * Fetches order details from the server and emits the resulting Resource
     * into the resourceState via viewModelScope.
     *
     * @param context            Android Context required by getContextString and InStoreHelper
     * @param operation          Operation.OrderDetail or Operation.OrderConfirmation
     * @param cookingInstruction Cooking instruction sent with an order confirmation
     * @param menuOrigin         Only used for OrderConfirmation; ignored for OrderDetail.
     */
    fun fetchOrder(
        context: Context,
        operation: Operation,
        cookingInstruction: String,
        menuOrigin: String = ""
    ) {
        // Set synchronously so the screen shows loading before the launched flow emits its own
        // Loading.
        resourceState.value = Resource.Loading()

        when (operation) {
            is Operation.OrderDetail -> {
                val basketId = operation.orderInfo.basketId
                val storeKey = operation.orderInfo.storeKey
                // These hide flags come from the OrderDetail operation and are passed to
                // handleResource for every emission of this flow.
                val hidePayment = operation.noPayment
                val hideStatus = operation.noStatus
                // The in-projected type lets this flow emit Success with whichever body type
                // matched a branch; handleResource casts it back to the order details response.
                flow<Resource<in FtgOrderDetailsResponse>> {
                    try {
                        emit(Resource.Loading())
                        // The request and the body handling must finish within 10000 ms, otherwise
                        // withTimeout throws TimeoutCancellationException, which the catch below
                        // handles.
                        withTimeout(10000L) {
                            val response = contentController.orderRepository
                                .getOrderDetails(storeId = storeKey, orderId = basketId)
                            val result = response.body()
                            // Branches are tried in order and the first match wins, so body types
                            // that carry their own success contract are accepted without checking
                            // any status code.
                            when {
                                result is AcceptableResponse -> {
                                    emit(Resource.Success(result))
                                }
                                result is IAcceptableResponse -> {
                                    emit(Resource.Success(result))
                                }
                                result is BaseResponse<*> -> {
                                    // For BaseResponse bodies the meta status code decides, not
                                    // the HTTP code: 200, 201 or 202 is success, while a meta code
                                    // of 404, for example, becomes an Error with ErrorState.OTHER,
                                    // the meta message and 404.
                                    when (result.meta.statusCode) {
                                        200, 201, 202 -> emit(Resource.Success(result))
                                        else -> emit(
                                            Resource.Error(
                                                ErrorEntity(
                                                    ErrorState(ErrorState.OTHER),
                                                    null,
                                                    result.meta.message,
                                                    result.meta.statusCode,
                                                )
                                            )
                                        )
                                    }
                                }
                                // Any other body is accepted only when the HTTP call succeeded and
                                // the body is non-null.
                                response.isSuccessful && result != null -> {
                                    emit(Resource.Success(result))
                                }
                                else -> {
                                    // Falls back to the HTTP status message and code; for example
                                    // an HTTP 500 with no body yields an Error carrying 500.
                                    emit(
                                        Resource.Error(
                                            ErrorEntity(
                                                ErrorState(ErrorState.OTHER),
                                                null,
                                                response.message(),
                                                response.code(),
                                            )
                                        )
                                    )
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        // Every failure, a timeout included, is logged and turned into an Error
                        // emission so the screen leaves Loading.
                        Logger2.log("NetworkBoundResource --> exception occurred (" + e.message + ")")
                        e.printStackTrace()
                        emit(Resource.Error(e.toErrorEntity()))
                        // Cancellation, including TimeoutCancellationException, is rethrown after
                        // the Error is emitted so coroutine cancellation still propagates and this
                        // collection stops.
                        if (e is CancellationException) {
                            throw e
                        }
                    }
                }.onEach { resource ->
                    handleResource(context, resource, hidePayment, hideStatus)
                }.launchIn(viewModelScope)
            }

            is Operation.OrderConfirmation -> {
                // Builds the confirmation request from the operation's additional info and stored
                // config; each address field becomes an empty string when no confirmation address
                // is available.
                val orderConfirmationRequest = RecordPaymentRequest(
                    AddressRecord(
                        addressLine1 = operation.additionalInfo.orderPreference.getAddressForConfirmationApi()?.addressLine1 ?: "",
                        streetName = operation.additionalInfo.orderPreference.getAddressForConfirmationApi()?.streetName ?: ""
                    ),
                    operation.orderInfo.basketId,
                    config.getCardNumber2(),
                    cookingInstruction,
                    "",
                    operation.additionalInfo.paymentRef,
                    "Collection",
                    menuOrigin,
                    "Mobile",
                    operation.additionalInfo.paymentSource,
                    ServiceType.MFTG.value,
                    operation.orderInfo.storeKey,
                    operation.additionalInfo.paymentId,
                    config.getEmail3(),
                )
                // Same emission and error handling as the OrderDetail flow, but the request goes
                // to getOrderByKey with the confirmation body.
                flow<Resource<in FtgOrderDetailsResponse>> {
                    try {
                        emit(Resource.Loading())
                        withTimeout(10000L) {
                            val response = contentController.orderRepository
                                .getOrderByKey(CountryConfigManager.getSelectedCountry()?.code ?: "", orderConfirmationRequest)
                            val result = response.body()
                            when {
                                result is AcceptableResponse -> {
                                    emit(Resource.Success(result))
                                }
                                result is IAcceptableResponse -> {
                                    emit(Resource.Success(result))
                                }
                                result is BaseResponse<*> -> {
                                    when (result.meta.statusCode) {
                                        200, 201, 202 -> emit(Resource.Success(result))
                                        else -> emit(
                                            Resource.Error(
                                                ErrorEntity(
                                                    ErrorState(ErrorState.OTHER),
                                                    null,
                                                    result.meta.message,
                                                    result.meta.statusCode,
                                                )
                                            )
                                        )
                                    }
                                }
                                response.isSuccessful && result != null -> {
                                    emit(Resource.Success(result))
                                }
                                else -> {
                                    emit(
                                        Resource.Error(
                                            ErrorEntity(
                                                ErrorState(ErrorState.OTHER),
                                                null,
                                                response.message(),
                                                response.code(),
                                            )
                                        )
                                    )
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        Logger2.log("NetworkBoundResource --> exception occurred (" + e.message + ")")
                        e.printStackTrace()
                        emit(Resource.Error(e.toErrorEntity()))
                        if (e is CancellationException) {
                            throw e
                        }
                    }
                }.onEach { resource ->
                    handleResource(context, resource, hidePayment = true, hideStatus = false)
                }.launchIn(viewModelScope)
            }
        }
    }

    /**
     * Maps a raw [Resource] from the network into the UI-layer [Resource]
     * and applies the current order status to the [InstoreOrderItem].
     * Called for each emission in [fetchOrder].
     *
     * - On success: extracts [InstoreOrderItem], caches it with an updated status block,
     *   and conditionally hides payment and/or status fields based on [hidePayment]
     *   and [hideStatus].
     */
    private suspend fun handleResource(
        context: Context,
        resource: Resource<in FtgOrderDetailsResponse>,
        hidePayment: Boolean,
        hideStatus: Boolean
    ) {
        // The flow emits the order details response (its body type), so the cast holds.
        @Suppress("UNCHECKED_CAST")
        var uiResource = settings.mapOrderDetailsResource(resource as Resource<FtgOrderDetailsResponse>)

        // Loading and Error resources pass straight through to resourceState; only Success is
        // reshaped.
        if (uiResource is Resource.Success) {
            val result = (uiResource as Resource.Success<InstoreOrderItem>).data
            // Observers of orderLiveData get the item as mapped, with payment and status intact
            // and before updateOrderStatus runs.
            orderLiveData.postValue(result)

            val orderStatus = result.statusInString
            val tokenNumber = result.status?.tokenNo.orEmpty()
            // The cache keeps the full updated item, and the hide flags are applied only to the
            // published copy.
            orderItem = updateOrderStatus(result, context, orderStatus, tokenNumber)

            uiResource = Resource.Success(applyDisplayFlags(orderItem, hidePayment, hideStatus))
        }
        resourceState.value = uiResource
    }

    /**
     * Applies the latest order status from [orderInfo] to the cached [InstoreOrderItem]
     * and publishes it with the payment block hidden.
     *
     * @param context   Android Context required by getContextString and InStoreHelper
     * @param orderInfo The [FtgOrderInfo] containing the latest order status and token
     */
    fun onOrderInfoUpdated(context: Context, orderInfo: FtgOrderInfo) {
        // Updates that arrive before a successful fetch are dropped because there is no cached
        // item to apply them to.
        if (hasOrderItems()) {
            val updatedOrderItem = updateOrderStatus(
                orderItem = orderItem,
                context = context,
                orderStatus = orderInfo.orderStatus.orEmpty(),
                tokenNumber = orderInfo.tokenNumber.orEmpty()
            )
            orderItem = updatedOrderItem
            // Pushed updates always hide payment and show status, whatever flags the original
            // fetch used.
            resourceState.value = Resource.Success(applyDisplayFlags(updatedOrderItem, hidePayment = true, hideStatus = false))
        }
    }

    /**
     * Applies [hidePayment] and [hideStatus] flags to a copy of [orderItem].
     *
     * @param hidePayment  When true, payment block is stripped out.
     * @param hideStatus   When true, status block is stripped out.
     */
    private fun applyDisplayFlags(
        orderItem: InstoreOrderItem,
        hidePayment: Boolean,
        hideStatus: Boolean
    ): InstoreOrderItem {
        // Copying first leaves the cached orderItem unchanged, so hiding a block here never
        // removes it from the cache.
        var item = orderItem.copy()
        if (hidePayment) {
            item = item.copy(payment = null)
        }
        if (hideStatus) {
            item = item.copy(status = null)
        }
        return item
    }

    /**
     * Updates the order status block of [orderItem] based on [orderStatus].
     * This is the shared logic used by both [handleResource]
     * and [onOrderInfoUpdated].
     *
     * @param orderItem       The current [InstoreOrderItem] to update
     * @param context         Android Context required for getContextString and resources
     * @param orderStatus     The current order status string from the server
     * @param tokenNumber     The token number string from the server
     */
    private fun updateOrderStatus(
        orderItem: InstoreOrderItem,
        context: Context,
        orderStatus: String,
        tokenNumber: String
    ): InstoreOrderItem {
        // Works on a copy, and statusInString is updated even when there is no status block.
        var updated = orderItem.copy(statusInString = orderStatus)
        // Without a status block there is nothing to rebuild, so only the status string changes.
        val status = updated.status ?: return updated

        // The token is shown only for orders whose summary type is Collection.
        val isCollection = orderItem.summary.orderType == "Collection"
        // The collection PIN is only filled in for delivered orders ("Closed").
        val collectionPin = if (orderStatus == "Closed") {
            // A Closed order with no payment also ends up with an empty barcode through orEmpty
            // below.
            orderItem.payment?.orderId
        } else {
            null
        }.orEmpty()

        // Each listed status replaces the status block with its image URL, messages, barcode and
        // token; any other status leaves the existing block as it is, apart from statusInString.
        when (orderStatus) {
            "Closed" -> {
                // Assigning status on the copy replaces only its reference, so the status object
                // still held by the passed-in item is not touched.
                updated.status = status.copy(
                    orderStatusResId = InStoreHelper.buildImageUrl(context.resources.getString(R.string.img_completed), getApplication<Application>()),
                    orderStatusMessage = context.getContextString(R.string.ftg_your_order_has_been_delivered),
                    orderStatusMessage1 = "",
                    orderStatusMessage2 = "",
                    barcodeString = collectionPin,
                    showToken = isCollection,
                    tokenNo = tokenNumber
                )
            }
            "CookingStarted" -> {
                updated.status = status.copy(
                    orderStatusResId = InStoreHelper.buildImageUrl(context.resources.getString(R.string.img_prepared), getApplication<Application>()),
                    orderStatusMessage = context.getContextString(R.string.ftg_your_food_is_in_the_pan),
                    orderStatusMessage1 = "",
                    orderStatusMessage2 = "",
                    barcodeString = collectionPin,
                    showToken = isCollection,
                    tokenNo = tokenNumber
                )
            }
            "Cancelled" -> {
                // Cancelled is the only status that fills both secondary message lines.
                updated.status = status.copy(
                    orderStatusResId = InStoreHelper.buildImageUrl(context.resources.getString(R.string.img_not_accepted), getApplication<Application>()),
                    orderStatusMessage = context.getContextString(R.string.ftg_your_order_is_not_accepted),
                    orderStatusMessage1 = context.getContextString(R.string.ftg_sorry_we_could_not_process_your_order),
                    orderStatusMessage2 = context.getContextString(R.string.ftg_please_visit_the_live_cooking_counter),
                    barcodeString = collectionPin,
                    showToken = isCollection,
                    tokenNo = tokenNumber
                )
            }
            "CookingCompleted" -> {
                updated.status = status.copy(
                    orderStatusResId = InStoreHelper.buildImageUrl(context.resources.getString(R.string.img_pickup), getApplication<Application>()),
                    orderStatusMessage = context.getContextString(R.string.ftg_your_order_is_ready_for_pick_up),
                    orderStatusMessage1 = "",
                    orderStatusMessage2 = "",
                    barcodeString = collectionPin,
                    showToken = isCollection,
                    tokenNo = tokenNumber
                )
            }
            "WaitCooking", "" -> {
                // An empty status, which onOrderInfoUpdated sends when the pushed status is null,
                // is shown as waiting.
                updated.status = status.copy(
                    orderStatusResId = InStoreHelper.buildImageUrl(context.resources.getString(R.string.img_accepted), getApplication<Application>()),
                    orderStatusMessage = context.getContextString(R.string.ftg_your_order_confirmation_in_waiting),
                    orderStatusMessage1 = "",
                    orderStatusMessage2 = "",
                    barcodeString = collectionPin,
                    showToken = isCollection,
                    tokenNo = tokenNumber
                )
            }
        }

        return updated
    }
}
