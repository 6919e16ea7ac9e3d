/*
 * Loads referral program settings and the user's referral list through ReferralProgramService and
 * publishes the results as one-shot LiveData events. fetchSettings sends its request only while
 * the fetched flag, a stored reward or the currency is missing; the result is cached in
 * BaseSharedPreferences and completion is signalled. fetchReferrals publishes the coupon list with
 * active coupons first, or raises an error event. Both pass their wrapper to switchState with
 * three handlers, of which only the second and third do anything.
 */
package app.referral3

import android.app.Application
import androidx.lifecycle.LiveData
import flags.AppFlags
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent
import com.cysanex.base.viewmodel.SingleLiveEvent2
import referral.ReferralProgramService
import referral.model.CouponItem
import referral.model.ReferralDataResponse
import referral.model.ReferralListResponse
import referral.model.ReferralRequest
import referral.model.ReferralResponse
import app.logging.Logger2

class ReferralViewModel(application: Application, dataSource: DataSourceProvider, private val referralService: ReferralProgramService, private val sharedPreferences: BaseSharedPreferences) : DataViewModel(application, dataSource) {

    private val errorState = SingleLiveEvent2<Boolean>()
    private val referralsData = SingleLiveEvent2<ReferralListResponse?>()
    private val taskCompletionState = SingleLiveEvent2<Boolean>()

    /**
     * Boolean ordering puts false before true, so with the operands swapped a coupon whose status
     * is "active" compares less than any other coupon and sorts first.
     */
    private class ActiveFirstComparator : Comparator<CouponItem> {
        override fun compare(a: CouponItem, b: CouponItem): Int {
            val aIsActive = a.status == "active"
            val bIsActive = b.status == "active"
            return compareValues(bIsActive, aIsActive)
        }
    }

    /**
     * The token (the user's referral code) is written even when the response is null. Each setting
     * is stored only if present, and completion fires in every case.
     */
    private fun cacheSettings(settingsResponse: ReferralResponse?) {
        sharedPreferences.setReferralCode(settingsResponse?.token)

        settingsResponse?.settings?.let {
            it.referrerReward?.toInt()?.let { reward -> sharedPreferences.setReferrerReward(reward) }
            it.refereeReward?.toInt()?.let { reward -> sharedPreferences.setRefereeReward(reward) }
            it.currency?.let { currency -> sharedPreferences.setCurrency(currency) }
        }
        // Completion fires only after the preferences are written, so observers can read them at
        // once.
        taskCompletionState.setValue(true)
    }

    private fun onReferralsLoaded(response: DataWrapper<ReferralListResponse>) {
        switchState(
            response,
            { data -> },
            { data ->
                (response.data as ReferralListResponse?)?.coupons?.sortWith(ActiveFirstComparator())
                // The event carries response.data with its coupons sorted in place. A data object of
                // another type makes this cast throw.
                referralsData.setValue(response.data as ReferralListResponse?)
            },
            { data ->
                errorState.setValue(true)
                // No error event is raised here for a failed settings fetch; the failure is only
                // logged.
                Logger2.log("error: $data")
            }
        )
    }

    private fun onSettingsFetched(response: DataWrapper<ReferralDataResponse>) {
        switchState(
            response,
            { data -> },
            { data ->
                AppFlags.setSettingsFetched(true)
                val referralData = response.data as ReferralDataResponse?
                cacheSettings(referralData?.referralResponse)
            },
            { data ->
                Logger2.log("error: $data")
            }
        )
    }

    /**
     * Observers get only read-only LiveData, so values are set solely inside this class.
     */
    val error: LiveData<Boolean> get() = errorState
    val referrals: LiveData<ReferralListResponse?> get() = referralsData
    val completion: LiveData<Boolean> get() = taskCompletionState

    fun fetchSettings() {
        // Example: with the flag set, referrerReward 5, refereeReward 0 and a currency stored, the
        // request still runs because one reward is 0.
        if (!AppFlags.isSettingsFetched() || sharedPreferences.referrerReward == 0 || sharedPreferences.refereeReward == 0 || sharedPreferences.currency.isNullOrEmpty()) {
            val request = ReferralRequest(sharedPreferences.userId)
            execute(false, referralService.getSettings(request)) { wrapper ->
                onSettingsFetched(wrapper)
            }
        }
    }

    fun fetchReferrals() {
        // Coupons in the three statuses active, paused and completed are requested, and the
        // comparator then moves active ones first.
        execute(false, referralService.getReferrals("active", "paused", "completed")) { wrapper ->
            onReferralsLoaded(wrapper)
        }
    }
}
