/*
 * Drives the delivery slot screens. Each public command builds a request from the stored address,
 * shared preferences and country config and sends it through apiV2 or apiV3 via execute. A
 * matching on...Response method then hands the result to switchState, with one handler each for
 * loading, success and error, and those handlers fill the SingleLiveEvent2 streams exposed by the
 * getters. Success handlers write the shared fields (deliveryAddress, selectedSlot,
 * selectedSlotData, allSlots, pickupStore, nextAvailableSlot), and later commands read them, so
 * call order matters. While deliveryAddress is null, fetchSelectedSlot, loadDeliverySlots,
 * loadDeliveryFees and loadOpenDrawer send nothing, and selectSlot and updateSlot give
 * slotSelectionState DataState(2) instead. A failed selected-slot fetch or slot selection is
 * retried by calling its command again with retryCount reduced by one.
 */
package app.deliveryslot2

import android.app.Application
import androidx.lifecycle.LiveData
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.data.model.deliverySlot.AvailableDeliverySlots
import com.jalladex.carrefouruae.data.model.deliverySlot.DeliverySlotData
import com.jalladex.carrefouruae.data.model.deliverySlot.DeliverySlotOpenInfo
import com.jalladex.carrefouruae.data.model.deliverySlot.DeliverySlotRequest
import com.jalladex.carrefouruae.data.model.deliverySlot.MySelectedSlot
import com.jalladex.carrefouruae.data.model.deliverySlot.ShipmentInfo
import com.jalladex.carrefouruae.data.model.deliverySlot.ShippingPrice
import com.jalladex.persistence.data.address.Address
import com.jalladex.persistence.data.base.EmptyJsonResponse
import com.jalladex.persistence.data.base.IAcceptableResponse
import com.jalladex.persistence.data.checkout.cart.CartData
import com.jalladex.persistence.data.checkout.error.Error
import com.jalladex.persistence.data.checkout.shipment.ClickCollectPickupStoresResponse
import com.jalladex.persistence.data.checkout.shipment.Store
import com.jalladex.persistence.data.checkout.slot.AllDeliverySlots
import com.jalladex.persistence.data.checkout.slot.DeliverySlotLevel2
import com.cysanex.base.model.data.DataState
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.google.gson.Gson
import app.base.AppComponentHolder
import app.analytics3.DeliveryHelper
import app.address3.AddressFormatter
import app.country.CountryConfigManager
import checkout.delivery.CheckoutDeliveryController
import delivery.api.DeliverySlotApi
import h90.ConfigProvider
import java.util.ArrayList
import java.util.Locale
import retrofit2.HttpException

/**
 * ViewModel responsible for all delivery slot related operations.
 *
 * This ViewModel handles:
 * 1. Fetching and managing delivery slots
 * 2. Slot selection and updates
 * 3. CNC (Click and Collect) / Pickup store operations
 * 4. Delivery address management
 * 5. Open drawer functionality
 */
class DeliverySlotViewModel(
    application: Application,
    schedulerProvider: SchedulerProvider,
    // API v2 for standard delivery slot operations
    private val apiV2: DeliverySlotApi,
    // API v3 for delivery fee and open drawer operations
    private val apiV3: DeliverySlotApi,
    private val networkUtils: ConfigProvider,
    private val sharedPreferences: BaseSharedPreferences
) : DataViewModel(application, schedulerProvider) {

    // ==================== Delivery Slot Data ====================

    // Currently selected delivery slot
    private var selectedSlot: DeliverySlotLevel2? = null

    // Next available slot reported for the selected pickup store
    private var nextAvailableSlot: DeliverySlotLevel2? = null

    // Selected slot data including store and delivery details
    private var selectedSlotData: MySelectedSlot? = null

    // Current slot code for CNC operations
    lateinit var slotCode: String

    // Available time slots for delivery
    private var allSlots: MutableList<AllDeliverySlots>? = null

    // ==================== Delivery Address Data ====================

    // Current delivery address
    private var deliveryAddress: Address? = null

    // Store selected for pickup/click-and-collect
    private var pickupStore: Store? = null

    // ==================== LiveData Properties ====================

    // State management for various operations
    private val slotSelectionState = SingleLiveEvent2<DataWrapper<Boolean>>()
    /**
     * selectedSlotState is fed only by the selected-slot handlers: DataState(0) with null while
     * loading, DataState(1) with the response once it is saved, and DataState(2) with either the
     * response or null after resetSelectedSlot has run.
     */
    private val selectedSlotState = SingleLiveEvent2<DataWrapper<MySelectedSlot>>()
    /**
     * openDrawerState carries the openDefaultDrawer flag from apiV3 as DataState(1), and
     * DataState(2) with null for an EmptyJsonResponse body, a missing flag or a failed call.
     */
    private val openDrawerState = SingleLiveEvent2<DataWrapper<Boolean>>()

    // Available slots data
    private val availableSlots = SingleLiveEvent2<DataWrapper<AvailableDeliverySlots>>()
    /**
     * deliveryFeeState is the apiV3 counterpart of availableSlots and is used by applyAddress when
     * surcharges are supported; a non-empty result on either stream also replaces allSlots.
     */
    private val deliveryFeeState = SingleLiveEvent2<DataWrapper<DeliverySlotData>>()
    /**
     * pickupSlots receives the response wrapper itself for a store that has slots, while an empty
     * or null slot list goes to noSlotsAvailable instead.
     */
    private val pickupSlots = SingleLiveEvent2<DataWrapper<AvailableDeliverySlots>>()
    /**
     * noSlotsAvailable is only ever given true, from onStoreSlotSuccess when the chosen pickup
     * store returns null or empty slots; home delivery shortfalls go to availableSlots or
     * deliveryFeeState as DataState(2).
     */
    private val noSlotsAvailable = SingleLiveEvent2<Boolean>()

    // Cart data after slot updates
    private val cartDataSource = SingleLiveEvent2<CartData>()
    /**
     * Read-only view of cartDataSource, which only onSlotUpdateSuccess feeds, with the cart
     * returned by a charged slot update whose body carried no errors.
     */
    val cartData: LiveData<CartData> = cartDataSource

    // Pickup store related data
    private val pickupStores = SingleLiveEvent2<DataWrapper<ClickCollectPickupStoresResponse>>()
    /**
     * noPickupStores is only given true, when the store list response has null data or no
     * pointOfServices.
     */
    private val noPickupStores = SingleLiveEvent2<Boolean>()
    private val pickupStoreState = SingleLiveEvent2<Store>()

    // Error messages for UI feedback
    private val errorMessage = SingleLiveEvent2<String>()

    // Click and collect slot results
    private val slotCheckResult     = SingleLiveEvent2<StockCheckResult>()
    /**
     * slotResult collects every outcome of selectCncSlot: Idle while loading, Success with the
     * cart, the result of emitCartError, or Failed straight away when networkUtils.isConnected()
     * returns false. It never receives Loading.
     */
    private val slotResult = SingleLiveEvent2<StockCheckResult>()
    /**
     * deliveryError takes the first error code of a failed slot call. selectSlot tags it DELIVERY
     * once its retries run out, and updateSlot, which does not retry, tags it
     * DELIVERY_WITH_CHARGE.
     */
    private val deliveryError      = SingleLiveEvent2<CheckoutDeliveryController.DeliveryDataInfo>()

    // Emits the validation flag once the selected slot is loaded, or true after an empty CNC slot code is set
    private val slotValidationRequired = SingleLiveEvent2<Boolean>()

    private val selectedSlotLive   = SingleLiveEvent2<DeliverySlotLevel2>()

    private val slot400Code = "SLOT_400"

    // ==================== Selected Slot Response Handlers ====================

    private fun handleSlotResponse(
        viewModel: DeliverySlotViewModel,
        validationRequired: Boolean,
        retryCount: Int,
        storeId: String,
        languageCode: String,
        areaCode: String,
        cartId: String,
        responseErrorHandled: Boolean,
        response: DataWrapper<MySelectedSlot>
    ) {
        // The request arguments are captured in these lambdas so that onSelectedSlotError can
        // reissue the identical fetchSelectedSlot call with one fewer retry.
        viewModel.switchState(
            response,
            onLoading = { onSelectedSlotLoading(viewModel, it) },
            onSuccess = { onSelectedSlotSuccess(viewModel, validationRequired, it) },
            onError = { onSelectedSlotError(viewModel, retryCount, storeId, languageCode, areaCode, cartId, validationRequired, responseErrorHandled, it) }
        )
    }

    private fun onSelectedSlotLoading(viewModel: DeliverySlotViewModel, it: DataWrapper<MySelectedSlot>) {
        viewModel.selectedSlotState.n(DataWrapper<MySelectedSlot>(DataState(0), null))
    }

    /**
     * Three outcomes. A response with a slot, an address and a delivery area passing
     * hasLocationOrArea is saved and passed on as DataState(1). Otherwise, if the server sets
     * slotValidationRequired, the local selection is wiped and the response goes out as
     * DataState(2). Anything else is still saved and passed on as DataState(1). In every branch
     * slotValidationRequired then receives the caller's validationRequired flag, after
     * selectedSlotState.
     */
    private fun onSelectedSlotSuccess(viewModel: DeliverySlotViewModel, validationRequired: Boolean, it: DataWrapper<MySelectedSlot>) {
        if (it.data?.selectedSlot != null
            && AddressFormatter.hasLocationOrArea(viewModel.getApplication(), it.data.deliveryArea)
            && it.data.deliveryAddress != null) {
            viewModel.saveSelectedSlot(it)
            viewModel.selectedSlotState.n(DataWrapper(DataState(1), it.data))
            viewModel.slotValidationRequired.n(validationRequired)
        } else if (it.data.slotValidationRequired) {
            viewModel.resetSelectedSlot()
            viewModel.selectedSlotState.n(DataWrapper(DataState(2), it.data))
            viewModel.slotValidationRequired.n(validationRequired)
        } else {
            viewModel.saveSelectedSlot(it)
            viewModel.selectedSlotState.n(DataWrapper(DataState(1), it.data))
            viewModel.slotValidationRequired.n(validationRequired)
        }
    }

    /**
     * retrySelectedSlot returns true once it has reissued the fetch; this attempt then reports
     * nothing and the new request owns the outcome. Only when no retries remain is the selection
     * cleared and DataState(2) with null given.
     */
    private fun onSelectedSlotError(viewModel: DeliverySlotViewModel, retryCount: Int, storeId: String, languageCode: String, areaCode: String, cartId: String, validationRequired: Boolean, responseErrorHandled: Boolean, it: DataWrapper<MySelectedSlot>) {
        if (!viewModel.retrySelectedSlot(retryCount, viewModel, storeId, languageCode, areaCode, cartId, validationRequired, responseErrorHandled)) {
            viewModel.resetSelectedSlot()
            viewModel.selectedSlotState.n(DataWrapper<MySelectedSlot>(DataState(2), null))
        }
    }

    /**
     * Example: fetchSelectedSlot(..., retryCount = 2) can make three requests in all, with
     * retryCount 2, 1 and 0. The attempt at 0 gets false here, so its error is reported.
     */
    private fun retrySelectedSlot(
        retryCount: Int,
        viewModel: DeliverySlotViewModel,
        storeId: String,
        languageCode: String,
        areaCode: String,
        cartId: String,
        validationRequired: Boolean,
        responseErrorHandled: Boolean
    ): Boolean {
        if (retryCount <= 0) return false
        // fetchSelectedSlot returns Unit, so let { true } only turns the reissued call into the
        // true result.
        return viewModel.fetchSelectedSlot(storeId, languageCode, areaCode, cartId, validationRequired, responseErrorHandled, retryCount - 1).let { true }
    }

    /**
     * Writes the response into the shared fields that selectSlot, updateSlot and the getters read
     * later, persists the address through DeliveryHelper and stores a display string in shared
     * preferences.
     */
    private fun saveSelectedSlot(wrapper: DataWrapper<MySelectedSlot>) {
        setSelectedSlotData(wrapper.data)
        deliveryAddress = wrapper.data.deliveryAddress
        selectedSlot = wrapper.data.selectedSlot

        // When the response returns the cached address, keep the cached selection flag on it
        val cached = DeliveryHelper.getCachedAddress()
        if (cached != null && wrapper.data.deliveryAddress?.id == cached.id) {
            wrapper.data.deliveryAddress?.isAddressSelected = cached.isAddressSelected
        }

        // Runs after the flag copy above, so the persisted address keeps the cached
        // isAddressSelected value.
        DeliveryHelper.saveAddress(wrapper.data.deliveryAddress, sharedPreferences)
        // The string resource is formatted with four arguments in this order: area name, delivery
        // date, begin time, end time. Its placeholders must follow that order.
        sharedPreferences.setSelectedSlotText(
            String.format(
                (getApplication<Application>() as AppComponentHolder).resources
                    .getString(R.string.delivery_slot_selected_slot_text),
                wrapper.data.deliveryArea?.name,
                wrapper.data.selectedSlot?.deliveryDate,
                wrapper.data.selectedSlot?.beginTime,
                wrapper.data.selectedSlot?.endTime
            )
        )
    }

    /**
     * Only the first error is inspected, and Loading doubles as the no-match result, which
     * emitCartError turns into Failed. Example: [subject CNC101, reason "x"] gives
     * OutOfStock("x"). CNC101 with a null reason, any other subject, or a null or empty list gives
     * Loading.
     */
    private fun parseCncError(errors: List<Error>?): StockCheckResult {
        val first = errors?.firstOrNull() ?: return StockCheckResult.Loading
        val error = when (first.subject) {
            "CNC101" -> first.reason?.let { StockCheckResult.OutOfStock(it) }
            else       -> null
        }
        return error ?: StockCheckResult.Loading
    }

    /**
     * store is captured so that onStoreSlotSuccess can keep it as pickupStore, but only once the
     * store proves to have slots.
     */
    private fun onStoreSlotResponse(viewModel: DeliverySlotViewModel, store: Store, response: DataWrapper<AvailableDeliverySlots>) {
        viewModel.switchState(
            response,
            onLoading = { onStoreSlotLoading(viewModel, it) },
            onSuccess = { onStoreSlotSuccess(viewModel, store, it) },
            onError = { onStoreSlotError(viewModel, it) }
        )
    }

    private fun onPickupStoresResponse(viewModel: DeliverySlotViewModel, response: DataWrapper<ClickCollectPickupStoresResponse>) {
        viewModel.switchState(
            response,
            onLoading = { onPickupStoresLoading(viewModel, it) },
            onSuccess = { onPickupStoresSuccess(viewModel, it) },
            onError = { onPickupStoresError(viewModel, it) }
        )
    }

    private fun onStoreSlotLoading(viewModel: DeliverySlotViewModel, it: DataWrapper<AvailableDeliverySlots>) {
        viewModel.pickupSlots.n(it.loading())
    }

    private fun onPickupStoresLoading(viewModel: DeliverySlotViewModel, it: DataWrapper<ClickCollectPickupStoresResponse>) {
        viewModel.pickupStores.n(it.loading())
    }

    /**
     * On a non-empty slot list, pickupStore, nextAvailableSlot and allSlots are replaced together
     * before pickupSlots gets the wrapper. On null or empty slots none of them change, and only
     * noSlotsAvailable receives true.
     */
    private fun onStoreSlotSuccess(viewModel: DeliverySlotViewModel, store: Store, it: DataWrapper<AvailableDeliverySlots>) {
        if (it.data.slots.isNullOrEmpty().not()) {
            viewModel.pickupStore = store
            viewModel.nextAvailableSlot = it.data.nextAvailableDeliverySlot
            // The !! holds because this branch is entered only when slots is neither null nor
            // empty.
            viewModel.setAllSlots(it.data.slots!!)
            viewModel.pickupSlots.n(it)
        } else {
            viewModel.noSlotsAvailable.n(true)
        }
    }

    /**
     * A null body and an empty pointOfServices list are treated alike.
     */
    private fun onPickupStoresSuccess(viewModel: DeliverySlotViewModel, it: DataWrapper<ClickCollectPickupStoresResponse>) {
        if (it.data != null && it.data.pointOfServices.isNullOrEmpty().not()) {
            viewModel.pickupStores.n(it.success(it.data))
        } else {
            viewModel.noPickupStores.n(true)
        }
    }

    private fun onStoreSlotError(viewModel: DeliverySlotViewModel, it: DataWrapper<AvailableDeliverySlots>) {
        viewModel.pickupSlots.n(it.error(it.errorEntity))
    }

    private fun onPickupStoresError(viewModel: DeliverySlotViewModel, it: DataWrapper<ClickCollectPickupStoresResponse>) {
        viewModel.pickupStores.n(it.error(it.errorEntity))
    }

    /**
     * Created on first use and shared by emitCartError and parseCartError, which both read HTTP
     * error bodies as CartData JSON.
     */
    private val gsonProvider: Gson by lazy { Gson() }

    private fun getGson(): Gson = gsonProvider

    /**
     * Gives target exactly one StockCheckResult for a failed cart call: OutOfStock when the first
     * error in the JSON body is CNC101 with a reason, and Failed in every other case.
     */
    private fun emitCartError(wrapper: DataWrapper<CartData>, target: SingleLiveEvent2<StockCheckResult>) {
        val result = try {
            // Any failure that is not an HttpException throws ClassCastException here, and the
            // catch below turns it into Failed. A missing or unparseable error body also gives
            // Failed.
            val raw = (wrapper.errorEntity.throwable as HttpException)
                .response()?.errorBody()?.string()
            // The Loading sentinel from parseCncError is mapped to Failed here, so target never
            // receives Loading from this path.
            if (raw != null) parseCncError(getGson().fromJson(raw, CartData::class.java).errors)
                .takeIf { it != StockCheckResult.Loading } ?: StockCheckResult.Failed
            else StockCheckResult.Failed
        } catch (_: Exception) {
            StockCheckResult.Failed
        }
        target.n(result)
    }

    private fun emitCartSuccess(target: SingleLiveEvent2<StockCheckResult>, data: CartData) {
        target.n(StockCheckResult.Success(cart = data))
    }


    private fun onDeliverySlotsResponse(viewModel: DeliverySlotViewModel, response: DataWrapper<AvailableDeliverySlots>) {
        viewModel.switchState(
            response,
            onLoading = { onDeliverySlotsLoading(viewModel, it) },
            onSuccess = { onDeliverySlotsSuccess(viewModel, it) },
            onError = { onDeliverySlotsError(viewModel, it) }
        )
    }

    private fun onDeliverySlotsLoading(
        viewModel: DeliverySlotViewModel,
        it: DataWrapper<AvailableDeliverySlots>
    ) {
        viewModel.availableSlots.n(DataWrapper(DataState(0), null))
    }

    private fun onDeliverySlotsSuccess(
        viewModel: DeliverySlotViewModel,
        it: DataWrapper<AvailableDeliverySlots>
    ) {
        // When slots is null the takeIf block never runs, and availableSlots gets nothing for this
        // response. A non-empty list replaces allSlots and is passed on with the full response; an
        // empty one gives DataState(2). The block's true result is discarded.
        it.data.slots?.takeIf { allSlots ->
            if (allSlots.size > 0) {
                viewModel.setAllSlots(allSlots)
                viewModel.availableSlots.n(DataWrapper(DataState(1), it.data))
            } else {
                viewModel.availableSlots.n(DataWrapper(DataState(2), null))
            }
            true
        }
    }

    private fun onDeliverySlotsError(
        viewModel: DeliverySlotViewModel,
        it: DataWrapper<AvailableDeliverySlots>
    ) {
        // Errors give the same DataState(2) with null as an empty slot list, so observers cannot
        // tell the two apart.
        viewModel.availableSlots.n(DataWrapper(DataState(2), null))
    }

    /**
     * Captures the arguments of selectSlot so the error path can call it again with the same
     * store, language and cart.
     */
    private fun onSlotSelectionResponse(viewModel: DeliverySlotViewModel, retryCount: Int, storeId: String, languageCode: String, cartId: String, response: DataWrapper<CartData>) {
        viewModel.switchState(
            response,
            onLoading = { onSlotSelectionLoading(viewModel, it) },
            onSuccess = { onSlotSelectionSuccess(viewModel, it) },
            onError = { onSlotSelectionError(viewModel, retryCount, storeId, languageCode, cartId, it) }
        )
    }

    private fun onSlotSelectionLoading(
        viewModel: DeliverySlotViewModel,
        it: DataWrapper<CartData>
    ) {
        viewModel.slotSelectionState.n(DataWrapper(DataState(0), null))
    }

    private fun onSlotSelectionSuccess(
        viewModel: DeliverySlotViewModel,
        it: DataWrapper<CartData>
    ) {
        // The address is persisted only after a successful selection, and the returned cart is not
        // kept, unlike in onSlotUpdateSuccess.
        viewModel.slotSelectionState.n(DataWrapper(DataState(1), true))
        DeliveryHelper.saveAddress(viewModel.deliveryAddress, viewModel.sharedPreferences)
    }

    /**
     * While retries remain, selectSlot is called again and nothing is reported. Once retryCount
     * reaches 0, the failure body is parsed and its first error code goes to deliveryError tagged
     * DELIVERY.
     */
    private fun onSlotSelectionError(viewModel: DeliverySlotViewModel, retryCount: Int, storeId: String, languageCode: String, cartId: String, it: DataWrapper<CartData>) {
        if (!viewModel.retrySlotSelection(retryCount, viewModel, storeId, languageCode, cartId)) {
            val errorCode = viewModel.getFirstErrorCode(viewModel.parseCartError(it))
            viewModel.deliveryError.n(
                CheckoutDeliveryController.DeliveryDataInfo(
                    CheckoutDeliveryController.DeliveryType.DELIVERY,
                    errorCode
                )
            )
        }
    }

    /**
     * Returns null instead of throwing when the failure is not an HttpException, has no error
     * body, or the body is not CartData JSON; getFirstErrorCode then falls back.
     */
    private fun parseCartError(wrapper: DataWrapper<CartData>): CartData? {
        return try {
            val raw = (wrapper.errorEntity.throwable as HttpException)
                .response()?.errorBody()?.string()
            raw?.let { getGson().fromJson(it, CartData::class.java) }
        } catch (e: Exception) {
            null
        }
    }

    // Error code of the first cart error, or an empty string
    private fun getFirstErrorCode(data: CartData?): String {
        return data?.errors?.getOrNull(0)?.errorCode ?: ""
    }

    /**
     * Example: selectSlot(..., retryCount = 1) fails, so this sees 1, calls selectSlot with 0 and
     * returns true. If that call also fails, this sees 0 and returns false, and the error is
     * reported. The retry rereads selectedSlot and deliveryAddress, so it uses whatever they hold
     * at that moment.
     */
    private fun retrySlotSelection(retryCount: Int, viewModel: DeliverySlotViewModel, storeId: String, languageCode: String, cartId: String): Boolean {
        if (retryCount <= 0) return false
        viewModel.selectSlot(storeId, languageCode, cartId, retryCount - 1)
        return true
    }

    /** Build the delivery fee request for API v3, using the standard food shipment data. */
    private fun buildDeliveryFeeRequest(data: CartData?): DeliverySlotRequest {
        // Only the first STANDARD_FOOD shipment is used. With no such shipment or null data, pos,
        // zone, price value and currency all become empty strings, and so does cartId. Example: a
        // shipmentTotal value of 12.5 gives a ShippingPrice value of the text 12.5.
        val shipment =
            data?.shipments?.firstOrNull { it.shipmentType == "STANDARD_FOOD" }
        val info = ShipmentInfo(
            "STANDARD",
            shipment?.pos ?: "",
            shipment?.zone ?: "",
            ShippingPrice(
                shipment?.shipmentTotal?.value?.toString() ?: "",
                shipment?.shipmentTotal?.currencyName ?: ""
            )
        )
        // The request always asks for the single section delivery-fees and carries one
        // ShipmentInfo of type STANDARD.
        return DeliverySlotRequest(
            data?.cartId ?: "",
            listOf("delivery-fees"),
            listOf(info)
        )
    }


    private fun onSlotUpdateResponse(viewModel: DeliverySlotViewModel, response: DataWrapper<CartData>) {
        viewModel.switchState(
            response,
            onLoading = { onSlotUpdateLoading(viewModel, it) },
            onSuccess = { onSlotUpdateSuccess(viewModel, it) },
            onError = { onSlotUpdateError(viewModel, it) }
        )
    }

    private fun onSlotUpdateLoading(
        viewModel: DeliverySlotViewModel,
        it: DataWrapper<CartData>
    ) {
        // updateSlot shares slotSelectionState with selectSlot, so its observers see progress from
        // both flows.
        viewModel.slotSelectionState.n(DataWrapper(DataState(0), null))
    }

    private fun onSlotUpdateSuccess(
        viewModel: DeliverySlotViewModel,
        it: DataWrapper<CartData>
    ) {
        // A success body can still carry errors. In that case only errorMessage gets the first
        // error's subject, if it is non-empty; slotSelectionState receives nothing further and the
        // address is not saved.
        if (it.data?.errors.isNullOrEmpty().not()) {
            val subject = it.data?.errors?.getOrNull(0)?.subject
            if (!subject.isNullOrEmpty()) {
                viewModel.errorMessage.n(subject)
            }
        } else {
            // Order: the selection flag first, then the updated cart on cartDataSource, then the
            // persisted address.
            viewModel.slotSelectionState.n(DataWrapper(DataState(1), true))
            it.data?.let { viewModel.cartDataSource.n(it) }
            DeliveryHelper.saveAddress(viewModel.deliveryAddress, viewModel.sharedPreferences)
        }
    }

    private fun onSlotUpdateError(
        viewModel: DeliverySlotViewModel,
        it: DataWrapper<CartData>
    ) {
        // Unlike selectSlot, a failure here is not retried; the first error code is reported at
        // once, tagged DELIVERY_WITH_CHARGE.
        val errorCode = viewModel.getFirstErrorCode(viewModel.parseCartError(it))
        viewModel.deliveryError.n(
            CheckoutDeliveryController.DeliveryDataInfo(
                CheckoutDeliveryController.DeliveryType.DELIVERY_WITH_CHARGE,
                errorCode
            )
        )
    }

    // ==================== Delivery Fees Response Handlers ====================

    /**
     * Handle delivery fees response from API.
     */
    private fun onDeliveryFeesResponse(viewModel: DeliverySlotViewModel, response: DataWrapper<DeliverySlotData>) {
        viewModel.switchState(
            response,
            onLoading = { onDeliveryFeesLoading(viewModel, it) },
            onSuccess = { onDeliveryFeesSuccess(viewModel, it) },
            onError = { onDeliveryFeesError(viewModel, it) }
        )
    }

    private fun onDeliveryFeesLoading(
        viewModel: DeliverySlotViewModel,
        it: DataWrapper<DeliverySlotData>
    ) {
        viewModel.deliveryFeeState.n(DataWrapper(DataState(0), null))
    }

    private fun onDeliveryFeesSuccess(
        viewModel: DeliverySlotViewModel,
        it: DataWrapper<DeliverySlotData>
    ) {
        // The slot list sits one level down in it.data.data. A non-empty list replaces allSlots
        // and passes the outer DeliverySlotData on as DataState(1). An empty list gives
        // DataState(2) with null, and the elvis below gives the same when the inner data or its
        // slots are null.
        val data = it.data?.data
        data?.slots?.takeIf { data != null }?.run {
            if (isNotEmpty()) {
                viewModel.setAllSlots(this)
                viewModel.deliveryFeeState.n(DataWrapper(DataState(1), it.data))
            } else {
                viewModel.deliveryFeeState.n(DataWrapper(DataState(2), null))
            }
        } ?: viewModel.deliveryFeeState.n(DataWrapper(DataState(2), null))
    }

    private fun onDeliveryFeesError(
        viewModel: DeliverySlotViewModel,
        it: DataWrapper<DeliverySlotData>
    ) {
        viewModel.deliveryFeeState.n(DataWrapper(DataState(2), null))
    }

    // ==================== Slot Code Response Handlers ====================

    /**
     * Handle slot code selection response.
     */
    private fun onSlotCodeResponse(viewModel: DeliverySlotViewModel, slotCode: String, response: DataWrapper<CartData>) {
        viewModel.switchState(
            response,
            onLoading = { onSlotCodeLoading(viewModel, it) },
            onSuccess = { onSlotCodeSuccess(viewModel, slotCode, it) },
            onError = { onSlotCodeError(viewModel, it) }
        )
    }

    private fun onSlotCodeLoading(
        viewModel: DeliverySlotViewModel,
        it: DataWrapper<CartData>
    ) {
        // Idle marks the in-flight state on this stream.
        viewModel.slotResult.n(StockCheckResult.Idle)
    }

    private fun onSlotCodeSuccess(
        viewModel: DeliverySlotViewModel,
        slotCode: String,
        it: DataWrapper<CartData>
    ) {
        // it.data!! requires a successful CNC selection to carry a cart body. slotResult always
        // gets Success before any validation flag is sent.
        viewModel.emitCartSuccess(viewModel.slotResult, it.data!!)
        // Only an empty slotCode adds a true on slotValidationRequired after the cart success.
        if (slotCode.isEmpty()) viewModel.slotValidationRequired.n(true)
    }

    private fun onSlotCodeError(viewModel: DeliverySlotViewModel, it: DataWrapper<CartData>) {
        viewModel.emitCartError(it, viewModel.slotResult)
    }

    // ==================== Open Drawer Response Handlers ====================

    /**
     * Handle open drawer response from API.
     */
    private fun onOpenDrawerResponse(viewModel: DeliverySlotViewModel, response: DataWrapper<DeliverySlotOpenInfo>) {
        viewModel.switchState(
            response,
            onLoading = { onOpenDrawerLoading(viewModel, it) },
            onSuccess = { onOpenDrawerSuccess(viewModel, it) },
            onError = { onOpenDrawerError(viewModel, it) }
        )
    }

    private fun onOpenDrawerLoading(
        viewModel: DeliverySlotViewModel,
        it: DataWrapper<DeliverySlotOpenInfo>
    ) {
        viewModel.openDrawerState.n(DataWrapper(DataState(0), null))
    }

    private fun onOpenDrawerSuccess(
        viewModel: DeliverySlotViewModel,
        it: DataWrapper<DeliverySlotOpenInfo>
    ) {
        // An EmptyJsonResponse body counts as a failure. The as? cast yields null for bodies that
        // are not IAcceptableResponse, and null is not EmptyJsonResponse, so those bodies take the
        // else branch.
        if ((it.data as? IAcceptableResponse) is EmptyJsonResponse) {
            viewModel.openDrawerState.n(DataWrapper(DataState(2), null))
        } else {
            // A present openDefaultDrawer flag, true or false, is passed on as DataState(1); a
            // missing inner data or flag gives DataState(2).
            it.data.data?.openDefaultDrawer?.let { drawerState ->
                viewModel.openDrawerState.n(DataWrapper(DataState(1), drawerState))
            } ?: viewModel.openDrawerState.n(DataWrapper(DataState(2), null))
        }
    }

    private fun onOpenDrawerError(
        viewModel: DeliverySlotViewModel,
        it: DataWrapper<DeliverySlotOpenInfo>
    ) {
        viewModel.openDrawerState.n(DataWrapper(DataState(2), null))
    }

    // ==================== Delivery Slot Command Methods ====================

    /**
     * Fetch the currently selected delivery slot with retry capability.
     *
     * @param storeId Store identifier
     * @param languageCode Language for localization
     * @param areaCode Area code for location
     * @param cartId Shopping cart identifier
     * @param slotValidationRequired Value emitted on the slot validation stream after a successful response
     * @param responseErrorHandled Passed on to execute
     * @param retryCount Number of remaining retries
     */
    fun fetchSelectedSlot(
        storeId: String,
        languageCode: String,
        areaCode: String,
        cartId: String,
        slotValidationRequired: Boolean = true,
        responseErrorHandled: Boolean = true,
        retryCount: Int = 0
    ) {
        // Nothing is sent while deliveryAddress is null, yet the request uses the caller's
        // areaCode rather than the stored address's area.
        deliveryAddress?.let {
            val isStoreCloseEnabled = CountryConfigManager.isStoreCloseServicesEnabled()
            // Latitude and longitude come from shared preferences, not from the address.
            val locationParams = AndroidUtils.buildLocationParams(getApplication(), areaCode, sharedPreferences.getLatitude(), sharedPreferences.getLongitude(), false)
            execute(
                responseErrorHandled,
                apiV2.getSelectedSlot(storeId, languageCode, cartId, isStoreCloseEnabled, locationParams)
            )
            {
                // The same arguments are handed on so that a failed response can refetch with
                // retryCount reduced by one.
                handleSlotResponse(this, slotValidationRequired, retryCount, storeId, languageCode, areaCode, cartId, responseErrorHandled, it)
            }
        }
    }

    /**
     * Load available delivery slots for home delivery.
     */
    fun loadDeliverySlots(storeId: String, languageCode: String) {
        deliveryAddress?.let {
            // The stored address must pass hasLocationOrArea, or this returns without touching
            // availableSlots. Unlike fetchSelectedSlot, the area code comes from the stored
            // address.
            if (AddressFormatter.hasLocationOrArea(getApplication(), deliveryAddress?.deliveryArea)) {
                val isStoreCloseEnabled = CountryConfigManager.isStoreCloseServicesEnabled()
                val locationParams = AndroidUtils.buildLocationParams(getApplication(), AddressFormatter.getAreaCode(it.deliveryArea), sharedPreferences.getLatitude(), sharedPreferences.getLongitude(), false)
                execute(
                    true,
                    apiV2.getDeliverySlots(storeId, languageCode, isStoreCloseEnabled, locationParams)
                ) { response -> onDeliverySlotsResponse(this, response) }
            }
        }
    }

    /**
     * Load available slots for a specific pickup store.
     */
    fun selectPickupStore(store: Store, storeId: String, languageCode: String) {
        // Only store.name goes into the request. The Store object is kept aside and becomes
        // pickupStore only if the response has slots.
        execute(true, apiV2.getStoreSlots(storeId, languageCode, store.name)
        ) { response -> onStoreSlotResponse(this, store, response) }
    }

    /**
     * Load list of available pickup stores.
     */
    fun loadPickupStores(storeId: String, languageCode: String) {
        execute(true, apiV2.getPickupStores(storeId, languageCode)) { onPickupStoresResponse(this, it) }
    }

    /**
     * Refresh the delivery address and reload slots.
     *
     * @param address New delivery address
     * @param cartData Current cart data
     */
    fun applyAddress(address: Address, cartData: CartData?) {
        // Reset existing data to ensure fresh state
        deliveryAddress = address
        // Slots are cleared before either load. If the new address fails the hasLocationOrArea
        // check inside the loader, allSlots stays null and no request is sent.
        clearAllSlots()
        // Check if delivery fees are supported
        if (CountryConfigManager.isSurchargeSupported()) {
            // Use v3 API for delivery fees
            loadDeliveryFees(
                sharedPreferences.tryToGetStoreID(),sharedPreferences.getCurrentLanguage(),
                buildDeliveryFeeRequest(cartData)
            )
        } else {
            // Use standard v2 API for basic slots
            loadDeliverySlots(
                sharedPreferences.tryToGetStoreID(),sharedPreferences.getCurrentLanguage()
            )
        }
    }

    /**
     * Select a delivery slot.
     */
    @JvmOverloads
    fun selectSlot(storeId: String, languageCode: String, cartId: String, retryCount: Int = 0) {
        // Copied into locals because Kotlin cannot smart-cast mutable properties. After the check
        // below, currentSlot and currentAddress are non-null for the rest of the method.
        val currentSlot = selectedSlot
        val currentAddress = deliveryAddress

        // Without a slot, an address or an area passing hasLocationOrArea, slotSelectionState gets
        // DataState(2) at once, and no request or retry happens.
        if (currentSlot == null || currentAddress == null ||
            !AddressFormatter.hasLocationOrArea(getApplication(), currentAddress.deliveryArea)) {
            slotSelectionState.n(DataWrapper(DataState(2), null))
            return
        }

        val slotCode = currentSlot.deliverySlotCode
        // When deliverySlotCode is null, no API call is built and execute receives null.
        val slotCallObservable = slotCode?.let {
            val isStoreCloseEnabled = CountryConfigManager.isStoreCloseServicesEnabled()
            val locationParams = AndroidUtils.buildLocationParams(getApplication(), AddressFormatter.getAreaCode(currentAddress.deliveryArea), sharedPreferences.getLatitude(), sharedPreferences.getLongitude(), false)
            apiV2.selectDeliverySlot(storeId, languageCode, cartId, it, isStoreCloseEnabled, locationParams)
        }

        // retryCount travels with the response so that onSlotSelectionError can call selectSlot
        // again.
        execute(true, slotCallObservable) { response -> onSlotSelectionResponse(this, retryCount, storeId, languageCode, cartId, response) }
    }

    /**
     * Update the selected delivery slot.
     */
    fun updateSlot(storeId: String, languageCode: String, cartId: String) {
        // Same guard and request building as selectSlot, but it calls
        // selectDeliverySlotWithCharge, takes no retry count and reports through
        // onSlotUpdateResponse.
        val currentSlot = selectedSlot
        val currentAddress = deliveryAddress

        if (currentSlot == null || currentAddress == null ||
            !AddressFormatter.hasLocationOrArea(getApplication(), currentAddress.deliveryArea)) {
            slotSelectionState.n(DataWrapper(DataState(2), null))
            return
        }

        val slotCode = currentSlot.deliverySlotCode
        val slotCallObservable = slotCode?.let {
            val isStoreCloseEnabled = CountryConfigManager.isStoreCloseServicesEnabled()
            val locationParams = AndroidUtils.buildLocationParams(getApplication(), AddressFormatter.getAreaCode(currentAddress.deliveryArea), sharedPreferences.getLatitude(), sharedPreferences.getLongitude(), false)
            apiV2.selectDeliverySlotWithCharge(storeId, languageCode, cartId, it, isStoreCloseEnabled, locationParams)
        }

        execute(
            true,
            slotCallObservable
        ) { response -> onSlotUpdateResponse(this, response) }
    }




    /**
     * Load delivery fees information using API v3.
     */
    fun loadDeliveryFees(
        storeId: String,
        languageCode: String,
        deliverySlotRequest: DeliverySlotRequest
    ) {
        // Only the address is checked here; the request body from buildDeliveryFeeRequest is sent
        // as given, with store and language from the caller.
        if (deliveryAddress != null && AddressFormatter.hasLocationOrArea(getApplication(), deliveryAddress?.deliveryArea)) {
            val isStoreCloseEnabled = CountryConfigManager.isStoreCloseServicesEnabled()
            execute(
                true,
                apiV3.getDeliverySlotsWithFees(storeId, languageCode, isStoreCloseEnabled, deliverySlotRequest)
            )
            { response -> onDeliveryFeesResponse(this, response) }
        }
    }

    /**
     * Replaces the cached slot list with a copy of the given slots.
     */
    fun setAllSlots(allDeliverySlots: List<AllDeliverySlots>) {
        // A new ArrayList is built, so later changes to the caller's list do not reach allSlots;
        // the elements themselves are shared.
        this.allSlots = ArrayList()
        this.allSlots!!.addAll(allDeliverySlots)
    }

    fun clearAllSlots() {
        allSlots = null
    }

    fun selectCncSlot(storeId: String,
                                     languageCode: String,
                                     areacode: String, useDayAmPM: Boolean, cncStore: String, slotCode: String,
                                     isImportRun: Boolean,
                                     cartId: String
    ) {
        // When networkUtils.isConnected() returns false, slotResult gets Failed without a request
        // and slotCode keeps its previous value.
        if (networkUtils.isConnected()) {
            // slotCode is assigned only here, so reading the lateinit field before any connected
            // selectCncSlot call throws UninitializedPropertyAccessException.
            this.slotCode = slotCode
            val locationParams = AndroidUtils.buildLocationParams(getApplication(), areacode, sharedPreferences.getLatitude(), sharedPreferences.getLongitude(), false)
            // slotCode is also passed to the handler so that an empty code can give
            // slotValidationRequired true after success.
            execute(
                true,
                apiV2.selectClickCollectSlot(storeId, languageCode, cartId, locationParams, useDayAmPM, cncStore, slotCode, isImportRun)) { response ->
                onSlotCodeResponse(this, slotCode, response)
            }
        } else{
            slotResult.n(StockCheckResult.Failed)
        }
    }

    fun loadOpenDrawer(storeId: String,
                       languageCode: String,
                       posId: String, zoneId: String) {
        // Same address guard as loadDeliveryFees; posId and zoneId come from the caller.
        if (deliveryAddress != null && AddressFormatter.hasLocationOrArea(getApplication(), deliveryAddress?.deliveryArea)) {
            val isStoreCloseEnabled = CountryConfigManager.isStoreCloseServicesEnabled()
            execute(
                true,
                apiV3.getDeliverySlotOpenInfo(
                    storeId, languageCode, posId, zoneId, isStoreCloseEnabled
                )
            ) { response -> onOpenDrawerResponse(this, response) }
        }
    }


    // ==================== Getters and Setters ====================

    fun getSelectedSlot2(): DeliverySlotLevel2? = selectedSlot

    /**
     * Set only by onStoreSlotSuccess and not cleared by resetSelectedSlot, so it reflects the last
     * pickup store that returned slots.
     */
    fun getNextAvailableSlot(): DeliverySlotLevel2? = nextAvailableSlot

    fun getAvailableSlots(): SingleLiveEvent2<DataWrapper<AvailableDeliverySlots>> = availableSlots

    fun getDeliveryFeeState(): SingleLiveEvent2<DataWrapper<DeliverySlotData>> = deliveryFeeState

    fun getPickupSlots(): SingleLiveEvent2<DataWrapper<AvailableDeliverySlots>> = pickupSlots

    fun getNoSlotsAvailable(): SingleLiveEvent2<Boolean> = noSlotsAvailable

    fun getSlotSelectionState(): SingleLiveEvent2<DataWrapper<Boolean>> = slotSelectionState

    fun getSelectedSlotState(): SingleLiveEvent2<DataWrapper<MySelectedSlot>> = selectedSlotState

    fun getOpenDrawerState(): SingleLiveEvent2<DataWrapper<Boolean>> = openDrawerState

    fun getPickupStores(): SingleLiveEvent2<DataWrapper<ClickCollectPickupStoresResponse>> = pickupStores

    fun getNoPickupStores(): SingleLiveEvent2<Boolean> = noPickupStores

    fun getErrorMessage(): SingleLiveEvent2<String> = errorMessage

    fun getSlotResult(): SingleLiveEvent2<StockCheckResult> = slotResult
    fun getDeliveryError(): SingleLiveEvent2<CheckoutDeliveryController.DeliveryDataInfo> = deliveryError

    fun getSlotValidationRequired2(): SingleLiveEvent2<Boolean> = slotValidationRequired

    fun getDeliveryAddress2(): Address? = deliveryAddress

    /**
     * Setting the address does not reload slots; applyAddress does that.
     */
    fun setDeliveryAddress(address: Address?) {
        deliveryAddress = address
    }

    /**
     * Replaces only selectedSlot; selectedSlotData and the persisted slot text stay as they are.
     */
    fun setSelectedSlot(slot: DeliverySlotLevel2?) {
        selectedSlot = slot
    }

    fun setSelectedSlotData(data: MySelectedSlot?) {
        selectedSlotData = data
    }

    /**
     * Clears allSlots, selectedSlotData and selectedSlot but keeps deliveryAddress, pickupStore
     * and nextAvailableSlot, so address-guarded loads can still run afterwards.
     */
    fun resetSelectedSlot() {
        clearAllSlots()
        setSelectedSlotData(null)
        selectedSlot = null
    }

    fun getSlot400Code(): String = slot400Code

    /**
     * Builds a lowercase slot key from the two date parts in swapped order,
     * followed by the begin and end times with spaces removed.
     */
    fun formatSlotKey(slot: DeliverySlotLevel2?): String {
        return slot?.run {
            val startTime = beginTime.replace(" ", "")
            val endTime = endTime.replace(" ", "")
            // Example: deliveryDate "Mon 12", beginTime "10:00 AM" and endTime "12:00 PM" give
            // "12_mon_10:00am_12:00pm". deliveryDate needs at least one space, or splitDate[1]
            // throws IndexOutOfBoundsException; parts after the second are ignored. A null slot
            // gives an empty string.
            val splitDate = deliveryDate.split(" ")
            "${splitDate[1]}_${splitDate[0]}_${startTime}_${endTime}".lowercase(Locale.ENGLISH)
        } ?: ""
    }
}
