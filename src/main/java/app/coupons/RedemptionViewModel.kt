package app.coupons

import android.app.Application
import androidx.lifecycle.LiveData
import app.loyalty.PointsReserveApi
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import loyalty.PointsResponse
import loyalty.ReservedPoints

/**
 * In-store points redemption: the points the member has reserved for a discount at the till
 * (loaded, reserved from RedemptionFragment, taken off again from MyClubActivity), and the checks of
 * the amount typed in RedemptionFragment against the minimum and the available balance.
 */
class RedemptionViewModel(
    application: Application,
    schedulerProvider: DataSourceProvider,
    private val api: PointsReserveApi,
    private val preferences: BaseSharedPreferences
) : DataViewModel(application, schedulerProvider) {

    private val redemptionPoints = SingleLiveEvent2<DataWrapper<PointsResponse>>()
    private val removePointsResult = SingleLiveEvent2<DataWrapper<PointsResponse>>()
    private val redeemResult = SingleLiveEvent2<DataWrapper<PointsResponse>>()
    private val selectedBalance = SingleLiveEvent2<Double>()
    private val belowMinimumState = SingleLiveEvent2<Boolean>()
    private val aboveMaximumState = SingleLiveEvent2<Boolean>()

    private var availableBalance = 0.0
    private var money = 0.0
    private var reservedPoints = 0.0

    fun getRedemptionPoints(): LiveData<DataWrapper<PointsResponse>> = redemptionPoints

    fun getRemovePointsResult(): LiveData<DataWrapper<PointsResponse>> = removePointsResult

    fun getRedeemResult(): LiveData<DataWrapper<PointsResponse>> = redeemResult

    fun getSelectedBalance(): LiveData<Double> = selectedBalance

    fun getBelowMinimumState(): LiveData<Boolean> = belowMinimumState

    fun getAboveMaximumState(): LiveData<Boolean> = aboveMaximumState

    fun setAvailableBalance(balance: Double) {
        availableBalance = balance
    }

    fun setMoney(money: Double) {
        this.money = money
    }

    fun getBalance(): Double = availableBalance

    fun getAmount(): Double = money

    fun setReservedPoints(points: Double) {
        reservedPoints = points
    }

    fun loadReservedPoints(storeId: String, language: String) {
        execute(true, api.getPointsReservation(storeId, language)) { redemptionPoints.value = it }
    }

    /**
     * Reserves the typed points. Fewer than the minimum or more than the balance are refused
     * (belowMinimumState / aboveMaximumState) and nothing is sent.
     */
    fun redeemPoints(cardNumber: String?, memberId: String?, points: ReservedPoints, minimumPoints: Int) {
        val amount = points.reservedPoints.toDoubleOrNull() ?: 0.0
        if (amount < minimumPoints) {
            belowMinimumState.value = true
            return
        }
        if (amount > availableBalance) {
            aboveMaximumState.value = true
            return
        }
        selectedBalance.value = amount
        execute(true, api.reservePoints(preferences.tryToGetStoreID(), preferences.getCurrentLanguage(), points)) {
            redeemResult.value = it
        }
    }

    /** Takes the reserved points off again (MyClubActivity's discount dialog). */
    fun redeemPoints() {
        execute(
            true,
            api.cancelPointsReservation(
                preferences.tryToGetStoreID(),
                preferences.getCurrentLanguage(),
                ReservedPoints(reservedPoints.toString())
            )
        ) { removePointsResult.value = it }
    }
}
