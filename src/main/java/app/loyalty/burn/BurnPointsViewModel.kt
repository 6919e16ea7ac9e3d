/*
 * Holds the state of a loyalty points burn screen: it fetches a member's point balance, applies a
 * burn to a basket and previews a burn. For each request it picks one of two APIs using the
 * useMftgApi flag. Each request goes through execute, and switchState routes the result to a
 * loading, success or error handler that writes the LiveData fields the UI observes. The balance
 * string is the shared state: a successful burn subtracts the burned amount from it, and resetBurn
 * adds that amount back. Once updateBurnState marks a burn applied, later visibility updates are
 * ignored, so burnVisible keeps its last value.
 */
package app.loyalty.burn

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalladex.carrefour.instore.util.toScaledDecimalString
import com.jalladex.persistence.data.base.BaseResponse
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import app.base.AppComponentHolder
import app.country.CountryConfigManager
import app.store.ScngError
import app.basket2.BurnBasketResponse
import app.basket2.BurnSharePointRequest
import app.basket2.CancelBurnPointRequest
import app.basket2.SharePointsResponse
import app.network.api.BurnPointsApi
import app.network.api.FendeMexBurnPointsApi

@Instrumented
class BurnPointsViewModel(
    application: Application,
    schedulerProvider: DataSourceProvider,
    private val api: FendeMexBurnPointsApi,
    private val mftgApi: BurnPointsApi
) : DataViewModel(application, schedulerProvider) {
    
    /**
     * Returns the value last stored by setPointsValue; it starts at 0.0 and nothing else in this
     * class changes it.
     */
    fun getPointsValue(): Double = pointsValue

    // ── Loading / Status ──
    private val errorState = SingleLiveEvent2<ScngError>()
    /**
     * Carries error events from the apply and preview calls; preview errors are only published
     * when that call was made with working set to true.
     */
    val errorObserver: LiveData<ScngError> = errorState

    private val balanceLoading = MutableLiveData<Boolean>()
    /**
     * True while a balance fetch is in flight; updateBurnState also clears it.
     */
    val balanceLoadingObserver: LiveData<Boolean> = balanceLoading

    private val loading = SingleLiveEvent2<Boolean>()
    val loadingObserver: LiveData<Boolean> = loading

    // ── Burn state ──
    fun getBurnApplied(): LiveData<Boolean> = burnApplied           // observe to react to burn applied
    val totalZeroVal: LiveData<Boolean> get() = totalZero    // true when grandTotal is zero or less
    fun getBurnVisible(): LiveData<Boolean> = burnVisible
    val weblinkVariable: LiveData<Boolean> get() = balanceRefreshed // signal balance was refreshed

    val grandTotalObserver: LiveData<String> get() = totalAmount
    val balanceObserver: SingleLiveEvent2<String> get() = balance             // point balance string
    val formattedObserver: MutableLiveData<String> get() = formattedBalance
    val burnPointsObserver: LiveData<String> get() = burnPoints

    /**
     * Selects BurnPointsApi over FendeMexBurnPointsApi for every request; set it before calling
     * fetchBalance, applyBurn or previewBurn, because each reads it when building its request.
     */
    private var useMftgApi = false

    // ── Amount / balance fields ──
    private val totalAmount = SingleLiveEvent2<String>()       // grandTotal as string
    private val burnPoints = MutableLiveData<String>()               // amount burned as string
    private val pendingPoints = MutableLiveData<String>()
    /**
     * Starts at "0.0" so parseAmount yields zero before any balance arrives, which also makes
     * hasZeroBalance true at first.
     */
    private val balance = SingleLiveEvent2<String>().apply { value = "0.0" }  // remaining point balance
    private val formattedBalance = MutableLiveData<String>().apply { value = "0.0" }  // scaled balance for display

    private var pointsValue: Double = 0.0
    /**
     * Stays empty until resetBurn runs, so an earlier resetFormattedBalance parses it as zero and
     * hides the burn option.
     */
    private var formattedSum: String = ""       // computed when resetting — balance + burn

    /**
     * Computed once on first use; falls back to "AED" when AppComponentHolder has no component,
     * and later changes to the country configuration are not seen.
     */
    private val currencyCode by lazy {
        if (AppComponentHolder.getComponent() != null) CountryConfigManager.getCurrency() else "AED"
    }

    /**
     * Set by any balance result, success or error, and never cleared, so canShare stays false for
     * the rest of this view model's life.
     */
    private var resultReceived = false

    private var grandTotal: String = ""

    private val burnApplied = MutableLiveData<Boolean>()
    private val burnBlocked = MutableLiveData<Boolean>()
    private val burnVisible = MutableLiveData(false)
    private val totalZero = SingleLiveEvent2<Boolean>()
    private val burnSelected = MutableLiveData<Boolean>()
    private val balanceRefreshed = SingleLiveEvent2<Boolean>()
    private val burnFlag = MutableLiveData<Boolean>()

    /**
     * postValue may be called from a background thread; the value lands later on the main thread,
     * so isBurnApplied can still return the old value right after this call.
     */
    fun setBurnApplied(applied: Boolean) { burnApplied.postValue(applied) }

    fun getCurrency(): String = currencyCode

    // ── Balance fetch ──

    fun fetchBalance(basketId: String, shareId: String, storeKey: String) {
        // The flag is read when the request is built, so changing it later does not redirect a
        // request already made.
        val observable = if (useMftgApi) {
            mftgApi.fetchMember(basketId, shareId, storeKey)
        } else {
            api.fetchMember(basketId, shareId, storeKey)
        }
        execute(true, observable) { onBalanceResult(it) }
    }

    private fun onBalanceResult(it: DataWrapper<BaseResponse<SharePointsResponse>>) {
        switchState(it,
            { onBalanceLoading(it) },
            { onBalanceSuccess(it) },
            { onBalanceError(it) }
        )
    }

    private fun onBalanceLoading(it: DataWrapper<BaseResponse<SharePointsResponse>>) {
        balanceLoading.value = true
    }

    private fun onBalanceSuccess(it: DataWrapper<BaseResponse<SharePointsResponse>>) {
        balanceLoading.value = false
        // A missing wrapper payload or missing inner data is treated as an empty balance rather
        // than as an error.
        if (it.data != null && it.data!!.data != null) {
            val response = it.data!!.data!!
            applyBalance(response)
        } else {
            // null response — reset to zero, no burn available
            balance.value = "0.0"
            formattedBalance.value = "0.0".toScaledDecimalString()
            updateBurnVisibility(false)
        }
        resultReceived = true
    }

    private fun onBalanceError(it: DataWrapper<BaseResponse<SharePointsResponse>>) {
        balanceLoading.value = false
        // A failed balance fetch publishes no error event; only the loading flag and
        // resultReceived change.
        resultReceived = true
    }

    private fun applyBalance(response: SharePointsResponse) {
        // Update display balance and show burn only for a positive balance
        formattedBalance.value = response.balance?.let { it.toScaledDecimalString() }
        balance.value = response.balance
        val hasPoints = parseAmount(response.balance) > 0.0
        updateBurnVisibility(hasPoints)
        // A fresh balance clears any earlier points selection and fires balanceRefreshed for
        // observers of weblinkVariable.
        burnSelected.value = false
        balanceRefreshed.value = true
    }

    // ── Apply burn ──

    fun applyBurn(burnSharePointRequest: BurnSharePointRequest) {
        val observable = if (useMftgApi) {
            mftgApi.burnPoints(burnSharePointRequest)
        } else {
            api.burnPoints(burnSharePointRequest)
        }
        execute(true, observable) { onApplyResult(it) }
    }

    private fun onApplyResult(it: DataWrapper<BaseResponse<BurnBasketResponse>>) {
        switchState(it,
            { onApplyLoading(it) },
            { onApplySuccess(it) },
            { onApplyError(it) }
        )
    }

    private fun onApplyLoading(it: DataWrapper<BaseResponse<BurnBasketResponse>>) {
        loading.value = true
    }

    private fun onApplySuccess(it: DataWrapper<BaseResponse<BurnBasketResponse>>) {
        loading.value = false
        if (it.data != null && it.data!!.data != null) {
            // The payload is round-tripped through Gson JSON to get a BurnBasketResponse instance,
            // the same way parseBurnResponse does.
            val json = GsonInstrumentation.toJson(Gson(), it.data!!.data)
            val entity = GsonInstrumentation.fromJson(
                Gson(), json, BurnBasketResponse::class.java
            )
            grandTotal = entity.grandTotal.toString()
            // This marks the burn applied first, so the updateBurnVisibility call on the next line
            // is skipped by its isBurnApplied check and visibility keeps its earlier value.
            updateBurnState(true, grandTotal, entity.amountBurned.toString())
            updateBurnVisibility(true)
            // Deduct the burned amount from the current balance
            val remaining = parseAmount(balance.value) - parseAmount(entity.amountBurned)
            balance.value = remaining.toString()
            formattedBalance.value = remaining.toString().toScaledDecimalString()
        } else {
            // A success with no payload is still reported as an error, using the wrapper's error
            // message with no error entity attached.
            errorState.value = ScngError(it.errorEntity.message, null)
        }
    }

    private fun onApplyError(it: DataWrapper<BaseResponse<BurnBasketResponse>>) {
        loading.value = false
        errorState.value = ScngError(it.errorEntity.message, it.errorEntity)
    }

    // ── Preview burn ──

    fun previewBurn(burnSharePointRequest: CancelBurnPointRequest, working: Boolean) {
        val response = if (useMftgApi) {
            mftgApi.cancelBurnPoints(burnSharePointRequest)
        } else {
            api.cancelBurnPoints(burnSharePointRequest)
        }
        execute(true, response) { onPreviewResult(working, it) }
    }

    private fun onPreviewResult(working: Boolean, it: DataWrapper<BaseResponse<BurnBasketResponse>>) {
        switchState(it,
            { onPreviewLoading(working, it) },
            { onPreviewSuccess(working, it) },
            { onPreviewError(working, it) }
        )
    }

    private fun onPreviewLoading(working: Boolean, it: DataWrapper<BaseResponse<BurnBasketResponse>>) {
        if (working) {
            loading.value = true
        }
    }

    private fun onPreviewSuccess(working: Boolean, it: DataWrapper<BaseResponse<BurnBasketResponse>>) {
        if (working) {
            loading.value = false
            if (it.data != null && it.data!!.data != null) {
                // resetBurn runs before the new total is published; it returns the burned points
                // to the balance and clears the applied and blocked flags.
                resetBurn()
                val entity = parseBurnResponse(it)
                grandTotal = entity.grandTotal.toString()
                totalAmount.value = grandTotal
            } else {
                errorState.value = ScngError(it.errorEntity.message, null)
            }
        }
    }

    private fun onPreviewError(working: Boolean, it: DataWrapper<BaseResponse<BurnBasketResponse>>) {
        if (working) {
            loading.value = false
            errorState.value = ScngError(it.errorEntity.message, it.errorEntity)
        }
    }

    private fun parseBurnResponse(
        it: DataWrapper<BaseResponse<BurnBasketResponse>>
    ): BurnBasketResponse {
        val json = GsonInstrumentation.toJson(Gson(), it.data!!.data)
        return GsonInstrumentation.fromJson(
            Gson(), json, BurnBasketResponse::class.java
        )
    }

    // ── Helpers ──

    // Empty or unparseable amounts count as zero
    fun parseAmount(amount: String?): Double {
        var result = 0.0
        if (amount != null) {
            try {
                if (amount.length > 0) {
                    // Example: "12.5" gives 12.5, while "abc" throws NumberFormatException, which
                    // is swallowed and leaves 0.0.
                    result = amount.toDouble()
                }
            } catch (e: Exception) {
            }
        }
        return result
    }

    fun resetBurn() {
        burnApplied.value = false
        burnBlocked.value = false
        // Example: a balance of "70.0" and burnPoints of "30.0" give 100.0; the scaled string then
        // replaces both balance fields, so the raw balance also ends up in display format.
        formattedSum = (parseAmount(balance.value) + parseAmount(burnPoints.value)).toString().toScaledDecimalString()
        balance.value = formattedSum
        formattedBalance.value = formattedSum
        // Setting burnPoints to "0.0" means a second resetBurn in a row adds nothing more back.
        burnPoints.value = "0.0"
        totalZero.value = false
    }

    fun updateBurnState(applied: Boolean, total: String, burnPoints: String) {
        balanceLoading.value = false
        // Set only on a change: the payment options observe burnApplied and call this again, so
        // setting it each time re-dispatched to that observer without end (the main thread hung).
        if (burnApplied.value != applied) burnApplied.value = applied
        // When applied is true, this publishes the new total and burned points and flags a zero
        // total; when false, it only clears the flags and keeps the earlier total and points.
        if (applied) {
            burnBlocked.value = true
            this.burnPoints.value = parseAmount(burnPoints).toString()
            totalAmount.value = total
            setBurnFlag(true)
            // totalZero = true means total <= 0
            val isTotalZero = parseAmount(total) <= 0.0
            totalZero.value = isTotalZero
        } else {
            // Burn was cancelled / not applied
            burnBlocked.value = false
            totalZero.value = false
            setBurnFlag(false)
        }
    }

    fun updateBurnVisibility(visible: Boolean) {
        // While a burn is applied, visibility stays frozen; resetBurn or updateBurnState with
        // applied false must clear burnApplied before a new value can show.
        if (!isBurnApplied()) {
            burnVisible.value = visible
        }
    }

    fun setBurnFlag(applied: Boolean) {
        burnFlag.value = applied
    }

    /**
     * Whether burning points is on for the chosen payment method; the points switch shows while
     * it is true.
     */
    fun getBurnEnabled(): LiveData<Boolean> = burnFlag

    fun setPointsValue(value: Double) { pointsValue = value }
    fun setUseMftgApi(use: Boolean) { useMftgApi = use }

    /**
     * A null argument becomes the text "null" through toString, not an empty string.
     */
    fun setGrandTotal(grandTotal: String?) { this.grandTotal = grandTotal.toString() }

    fun resetFormattedBalance() {
        // Copies the raw balance to the display field without scaling; visibility depends on
        // formattedSum from the last resetBurn, not on the current balance.
        formattedBalance.value = balance.value
        updateBurnVisibility(parseAmount(formattedSum) > 0.0)
        balanceRefreshed.value = true
    }

    /**
     * Empty, null or unparseable balances all count as zero here because they go through
     * parseAmount.
     */
    fun hasZeroBalance(): Boolean = parseAmount(balance.value).equals(0.0)

    fun isUseMftgApi(): Boolean = useMftgApi

    /**
     * True until a balance result (success or failure) has arrived, so a balance fetch is still due.
     */
    fun canShare(): Boolean = !resultReceived

    /**
     * Publishes a new grand total to the grand total observers.
     */
    fun updateTotalAmount(total: String?) {
        totalAmount.value = total
    }

    /**
     * A null value, before any burn state has been set, counts as not applied.
     */
    fun isBurnApplied(): Boolean = burnApplied.value == true

}
