/*
 * Holds the basket screen's state and runs its network and local-store calls. Add, update and
 * remove requests go through execute and switchState. Each successful response is passed to
 * handleDataState, which caches the order id and totals and publishes them through LiveData. It
 * then looks up the PFX codes and writes back a copy of the basket with those items locked.
 * Compose state such as selectedQty, updatingUnit and the unit count sits alongside the LiveData
 * streams, and every Rx subscription is collected in disposables so that clearDisposables can stop
 * them together.
 */
package basket.items

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.fendemex.api.BasketApi
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.jalladex.carrefouruae.fendemex.data.models.basket.response.BasketItems
import com.jalladex.carrefouruae.fendemex.data.models.basket.response.BasketResponse
import com.jalladex.persistence.data.base.BaseResponse
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import io.reactivex.rxjava3.functions.Consumer
import app.basket.db.BasketRepository
import app.store.ScngError
import app.picker.toIntOrZero
import basket.request.AddItemToBasketRequest
import basket.request.CreateBasketRequest
import basket.request.UpdateItemInBasketRequest
import fendemex.basket.FendeMexConstants
import app.store.data.StoreRepository

class BasketViewModel constructor(
    application: Application,
    private val schedulerProvider: DataSourceProvider,
    private val basketServices: BasketApi,
    private val basketRepository: BasketRepository,
    private val storeRepository: StoreRepository,


    ) : DataViewModel(application, schedulerProvider) {
    var scanText by mutableStateOf( "")

    /**
     * Holds the last wrapper seen from a network call, including error wrappers from addItem and
     * updateItemQty, so readers such as getItemBarcodesText must allow for missing data.
     */
    private val basketWrapperLiveData = SingleLiveEvent2<DataWrapper<BaseResponse<BasketResponse>>?>()
    private val quantityLiveData = MutableLiveData<Int?>()
    private val unitIncreaseLiveData = SingleLiveEvent2<Boolean?>()
    private val unitDecreaseLiveData = SingleLiveEvent2<Boolean?>()
    private val loadingData = MutableLiveData<Boolean?>()
    private var errorLiveData = SingleLiveEvent2<ScngError?>()
    private val basketCountLiveData= SingleLiveEvent2<Int?>()
    private val basketItemLiveData = SingleLiveEvent2<BasketItems?>()
    private val totalAmountLiveData = SingleLiveEvent2<String?>()
    private val unitCountLiveData = SingleLiveEvent2<Int?>()
    private val quantityUpdateAllowedLiveData = SingleLiveEvent2<Boolean?>()
    private val disposables: CompositeDisposable = CompositeDisposable()
    private val basketLiveData = SingleLiveEvent2<BasketResponse?>()

    /**
     * Unit quantity of the last item touched; updateItemQty reads it before applying a new
     * response to detect the last unit being removed.
     */
    private var currentUnitQty: Int? = 0
    private  var basketResponse: BasketResponse? = null
    private var pfxRequired by mutableStateOf(false)
    private var amountBurned: String? = null
    private  var grandTotal: String? = null

    private var orderId: String? = null

    // Unit state
    private var unitQtyState by mutableIntStateOf(0)

    var updatingUnit by mutableStateOf(false)
    /**
     * Takes "2" while an add is pending, "3" when it fails, "1" 200 ms after it succeeds, and "4"
     * after a reset or removal.
     */
    var selectedQty by mutableStateOf("4")

    // Whether the scan screen's torch is on
    private var torchState by mutableStateOf(false)

    // Set while a basket request is in flight
    private var requestInFlight = false
    /**
     * Callers must check that both dataWrapper.data and its inner data are non-null first, because
     * every access here uses !!.
     */
    private fun handleDataState(
        dataWrapper: DataWrapper<BaseResponse<BasketResponse>>
    ) {
        // Keep the latest non-null orderId and put it back into responses that lack one
        if (dataWrapper.data!!.data!!.orderId != null) {
            orderId = dataWrapper.data!!.data!!.orderId
        } else {
            dataWrapper.data!!.data!!.orderId = orderId
        }
        // The wrapper is published before the totals and before the PFX lookup starts, so
        // observers of basketWrapperLiveData get the response before those later steps run.
        basketWrapperLiveData.setValue(dataWrapper)
        val data = dataWrapper.data!!.data
        totalAmountLiveData.setValue(
            if (data!!.totalAmout != null) data.totalAmout else ""
        )
        // Item count is taken from totalQty rather than from the size of the item list.
        basketCountLiveData.setValue(data.totalQty.toIntOrZero())
        getAllPfxCode(data)
        amountBurned = data.amountBurned
        grandTotal = data.grandTotal
    }

    private fun getAllPfxCode(basketResponse: BasketResponse?) {
        // The lambda receiver is the response object already published above, so the locks set
        // later by PfxCodeConsumer change that same object in place.
        basketResponse?.apply {
            val disposable = storeRepository.getAllPfxCode()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(PfxCodeConsumer(this, this@BasketViewModel))
            disposables.add(disposable)
        }
    }

    fun clearDisposables() {
        // clear disposes every pending subscription but leaves the composite usable, so calls made
        // afterwards are still tracked.
        disposables.clear()
    }

    /**
     * Removal is sent as a createBasket call with the caller's request; a success rebuilds all
     * cached state through handleDataState.
     */
    fun removeItem(request: CreateBasketRequest) {
        execute(false, basketServices.createBasket(request)) { dataWrapper: DataWrapper<BaseResponse<BasketResponse>> ->
            switchState(dataWrapper, {
                notifyLiveDataValue(loadingData, true)
            }, {
                if (it.data != null && it.data!!.data != null) {
                    handleDataState(it)
                } else {
                    // A result with no nested basket is reported as an error with a null error
                    // entity.
                    errorLiveData.setValue(ScngError(it.errorEntity.message, null))
                }
                notifyLiveDataValue(loadingData, false)
            }, {
                notifyLiveDataValue(loadingData, false)
                errorLiveData.setValue(ScngError(it.errorEntity.message, it.errorEntity))
            })
        }
    }

    fun getItemBarcodesText(): String {
        val basket = basketWrapperLiveData.value
        return if (basket != null && basket.data != null && basket.data!!.data != null && basket.data!!.data!!.items != null) {
            // Null barcodes become empty entries; for example, items "111", null, "222" produce
            // "111 |  | 222", and no basket gives "".
            basket.data!!.data!!.items!!.map { item ->
                item.itemBarCode ?: ""
            }.joinToString(" | ")
        } else ""
    }


    fun getLoadingData(): LiveData<Boolean?> {
        return loadingData
    }

    fun clearBasket() {
        val disposable = basketRepository.clearBasketInfo()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe()
        disposables.add(disposable)
    }

    fun resetLiveData() {
        // Sets each stream to its own current value so that observers are sent it once more.
        basketCountLiveData.setValue(getBasketCountLiveData().value)
        totalAmountLiveData.setValue(totalAmountLiveDataView.value)
    }

    fun getBasketCountLiveData(): LiveData<Int?> {
        return basketCountLiveData
    }

    fun fetchBasketInfo() {

        val disposable = basketRepository.getBasketInfo()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(object : Consumer<Any> {
                override fun accept(o: Any) {
                    val basketResponse = o as BasketResponse
                    // The stored basket is preferred when it has items; otherwise this falls back
                    // to the nested data of the last network response, which may be null.
                    if (basketResponse.items != null && basketResponse.items!!.isNotEmpty()) {
                        getBasketLiveData().setValue(basketResponse)
                    } else {
                        getBasketLiveData().setValue(basketWrapperLiveData.value?.data?.data)
                    }
                }
            })

        disposables.add(disposable)
    }
    /**
     * Read-only views below expose the private streams so that only this class can post to them.
     */
    val basketLiveDataView : LiveData<BasketResponse?>
        get() = basketLiveData



    fun getBasketLiveData(): SingleLiveEvent2<BasketResponse?> {
        return basketLiveData
    }

    fun observeBasketWrapper(): LiveData<DataWrapper<BaseResponse<BasketResponse>>?> {
        return basketWrapperLiveData
    }


    /**
     * Despite its name this is a plain string read from the last handled response, not a LiveData.
     */
    val amountBurnedLiveData : String? get() {
        return amountBurned
    }
    val errorLiveDataView : LiveData<ScngError?> get() = errorLiveData
    fun isPfxRequired() : Boolean {
        return pfxRequired
    }
    /**
     * Backed by Compose state, so any composable reading isPfxRequired recomposes when it changes.
     */
    fun getsetPfxRequired(required:Boolean){
         pfxRequired = required
    }
    fun getBasketResponse(): BasketResponse? {
        return basketResponse
    }
    fun setBasketResponse(basketResponse: BasketResponse?){
         // Only set from outside; nothing in this class reads the field except getBasketResponse.
         this.basketResponse = basketResponse
    }

    fun getGrandTotal(): String? {
        return grandTotal
    }
    val unitIncreaseLiveDataView : LiveData<Boolean?> get() = unitIncreaseLiveData
    val quantityLiveDataView : LiveData<Int?> get() = quantityLiveData
    val basketItemLiveDataView : LiveData<BasketItems?> get() = basketItemLiveData
    fun getUnitCount(): Int {
        return unitQtyState
    }

    fun setUnitCount(qty: Int) {
        unitQtyState = qty
    }
    val unitDecreaseLiveDataView : LiveData<Boolean?> get() = unitDecreaseLiveData
    val totalAmountLiveDataView: LiveData<String?> get() = totalAmountLiveData
    val unitCountLiveDataView : LiveData<Int?> get() = unitCountLiveData

    /**
     * The flag is set by callers through setRequestInFlight and cleared here when an add or update
     * finishes, either way, or in clearError.
     */
    fun isRequestInFlight(): Boolean {
        return requestInFlight
    }

    /** Clears the in-flight flag and posts an empty error. */
    fun clearError() {
        requestInFlight = false
        errorLiveData.setValue(
            ScngError(
                "",
                null
            )
        )
    }

    /** Clears the cached basket, unit and total state */
    fun clearState() {
        // basketItemLiveData and the unit counters are left as they are; resetUnitState clears
        // them.
        basketWrapperLiveData.setValue(null)
        unitIncreaseLiveData.setValue(null)
        basketCountLiveData.setValue(null)
        totalAmountLiveData.setValue(null)
    }

    /** Resets unit-related state */
    fun resetUnitState() {
        updatingUnit = false
        selectedQty = "4"
        basketItemLiveData.setValue(null)
    }

    fun isTorchOn(): Boolean = torchState

    fun setTorchOn(on: Boolean) {
        torchState = on
    }

    fun setRequestInFlight(inFlight:Boolean){
         requestInFlight = inFlight
    }

    /**
     * postUnitAction only matters when an item is still present after the update; it then posts a
     * unit-decrease event.
     */
    fun updateItemQty(
        request: UpdateItemInBasketRequest, postUnitAction: Boolean
    ) {
        execute(true, basketServices.updateBasketItem(request)) { dataWrapper: DataWrapper<BaseResponse<BasketResponse>> ->
            switchState(dataWrapper, {
                notifyLiveDataValue(loadingData, true)
            }, {
                // The flag and the spinner are cleared before the payload is checked, so both
                // reset even when the response has no basket.
                requestInFlight = false
                notifyLiveDataValue(loadingData, false)

                if (it.data != null && it.data!!.data != null) {
                    handleDataState(it)
                    // If quantity 1 and minus clicked, remove item
                    if (currentUnitQty != null && currentUnitQty == 1 && request.update_unit_qty.equals(
                            "-1"
                        )
                    ) {
                        currentUnitQty = 0
                        unitQtyState = 0
                        basketItemLiveData.setValue(null)
                        updatingUnit = false
                        selectedQty = "4"
                        notifyLiveDataValue(quantityLiveData, currentUnitQty.toIntOrZero())
                    } else {
                        // getBasketItem never returns null; a barcode not found yields an empty
                        // BasketItems, whose unitQty then feeds the counters.
                        val item = getBasketItem(
                            it.data!!.data!!,
                            request.item_barcode
                        )
                        basketItemLiveData.setValue(item)
                        currentUnitQty = if (item != null) item.unitQty else null
                        unitQtyState = (if (item != null) item.unitQty else null).toIntOrZero()
                        notifyLiveDataValue(quantityLiveData, currentUnitQty.toIntOrZero())
                        if (postUnitAction) {
                            postUnitEnabled(false)
                        }
                    }
                } else {
                    errorLiveData.setValue(ScngError(it.message, null))
                }
            }, {
                // The error wrapper replaces the cached basket wrapper, and the error message here
                // is the numeric error code turned into a string.
                basketWrapperLiveData.setValue(it)
                notifyLiveDataValue(loadingData, false)
                errorLiveData.setValue(
                    ScngError(
                        it.errorEntity.code.toString(),
                        it.errorEntity
                    )
                )
                requestInFlight = false
            })
        }
    }

    /**
     * Returns the first item whose barcode equals itemBarCode, comparing with == so two null
     * barcodes match; with no match or a null item list it returns a new BasketItems.
     */
    private fun getBasketItem(
        basketResponse: BasketResponse, itemBarCode: String?
    ): BasketItems {
        basketResponse.items?.forEach { item ->
            if (item.itemBarCode == itemBarCode) {
                return item
            }
        }
        return BasketItems()
    }

    private class PfxCodeConsumer constructor(
        private val basketResponse: BasketResponse,
        private val viewModel: BasketViewModel
    ) : Consumer<Any> {
        /**
         * Receives the PFX code list from the store repository and does nothing when it is empty,
         * so the stored basket is left untouched then.
         */
        override fun accept(result: Any) {
            val pfxCodes = result as List<String?>
            if (pfxCodes.isNotEmpty()) {
                // Items whose normalized barcode is a PFX code may not change quantity
                val indexList = ArrayList<Int?>()
                // Indices are collected first and flags are set in a second pass; each barcode is
                // passed through truncate(2, ...) before it is compared with the code list.
                basketResponse.items?.indices?.forEach { index ->
                    val barcode = basketResponse.items!![index].itemBarCode
                    val pfx = barcode?.let {
                        FendeMexConstants.truncate(2, it)
                    }
                    if (pfxCodes.contains(pfx)) {
                        indexList.add(index)
                    }
                }
                indexList.forEach { index ->
                    basketResponse.items!![index!!].isQuantityUpdateAllowed = false
                }
                // The changed response is written to the local basket store with no callbacks, and
                // the subscription is kept in the view model's disposables so clearDisposables can
                // stop it.
                val disposable = viewModel.basketRepository.insertBasketInfo(basketResponse)
                    .subscribeOn(viewModel.schedulerProvider.io())
                    .observeOn(viewModel.schedulerProvider.ui())
                    .subscribe()
                viewModel.disposables.add(disposable)
            }
        }
    }

    /**
     * Adds an item to the basket.
     *
     * When postUnitAction is true, a unit increase or decrease event is posted on success.
     */

    fun addItem(
        request: AddItemToBasketRequest, postUnitAction: Boolean
    ) {
        // Unlike the other calls, the first state here changes selectedQty instead of showing the
        // loading spinner.
        execute(true, basketServices.addItemToBasket(request)) { dataWrapper: DataWrapper<BaseResponse<BasketResponse>> ->
            switchState(dataWrapper, {
                selectedQty = "2"
            }, {
                requestInFlight = false
                if (it.data != null && it.data!!.data != null) {
                    handleDataState(it)
                    val item = getBasketItem(
                        it.data!!.data!!,
                        request.item_barcode
                    )
                    val qtyUpdateAllowed = item.isQuantityUpdateAllowed
                    // Posts the item's own flag, which PfxCodeConsumer may set to false later on
                    // the same object; or false leaves the value unchanged.
                    quantityUpdateAllowedLiveData.setValue(if (qtyUpdateAllowed != null) qtyUpdateAllowed or false else null)
                    basketItemLiveData.setValue(item)
                    currentUnitQty = if (item != null) item.unitQty else null
                    unitQtyState = (if (item != null) item.unitQty else null).toIntOrZero()
                    notifyLiveDataValue(quantityLiveData, currentUnitQty.toIntOrZero())
                    if (postUnitAction) {
                        // An item that now has one unit posts an increase event; any other count
                        // posts a decrease event.
                        postUnitEnabled(unitQtyState == 1)
                    }
                    // Switch the selected quantity state after a short delay
                    Handler(Looper.getMainLooper()).postDelayed({
                        selectedQty = "1"
                    }, 200)

                } else {
                    selectedQty = "3"
                    errorLiveData.setValue(ScngError(it.errorEntity.message, null))
                }
            }, {
                // As in updateItemQty, a failure replaces the cached wrapper and reports the error
                // code as its message.
                basketWrapperLiveData.setValue(it)

                selectedQty = "3"

                errorLiveData.setValue(
                    ScngError(
                        it.errorEntity.code.toString(),
                        it.errorEntity
                    )
                )
                requestInFlight = false
            })
        }
    }

    /**
     * Each call posts exactly one event, true on the increase stream or true on the decrease
     * stream, and never posts false.
     */
    private fun postUnitEnabled(enable: Boolean) {
        if (enable) {
            unitIncreaseLiveData.setValue(true)
        } else {
            unitDecreaseLiveData.setValue(true)
        }
    }

    companion object
}
