/*
 * Passes gift card redemption events to observers as one-shot Bundle events: balance details, a
 * success flag and a reset signal. Each post method builds its Bundle and hands it to
 * notifyLiveDataValue from the DataViewModel base. Reset hands over null instead of a Bundle.
 */
package app.giftcard.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2

class GiftCardRedemptionViewModel(application: Application) :
    DataViewModel(application) {

    private val _giftCardBalance = SingleLiveEvent2<Bundle>()
    private val _redemptionSuccess = SingleLiveEvent2<Bundle>()
    private val _reset = SingleLiveEvent2<Bundle>()

    val giftCardBalance: SingleLiveEvent2<Bundle> = _giftCardBalance
    val redemptionSuccess: SingleLiveEvent2<Bundle> = _redemptionSuccess
    val reset: SingleLiveEvent2<Bundle> = _reset

    companion object {
        /**
         * Kept in the companion so callers can read the expected card number length without an
         * instance.
         */
        const val CARD_NUMBER_LENGTH = 8
    }

    /**
     * isSuccess defaults to false, so a call with no argument reports a failed redemption under
     * GIFT_CARD_REDEMPTION_SUCCESS.
     */
    fun postRedemptionResult(isSuccess: Boolean = false) {
        notifyLiveDataValue(
            _redemptionSuccess, bundleOf(
                "GIFT_CARD_REDEMPTION_SUCCESS" to isSuccess
            )
        )
    }

    fun postGiftCardBalance(giftCardNumber: String, balance: Double, isoBalance: Int) {
        notifyLiveDataValue(
            _giftCardBalance, bundleOf(
                "GIFT_CARD_NUM" to giftCardNumber,
                "GIFT_CARD_BALANCE" to balance,
                "GIFT_CARD_ISO_BALANCE" to isoBalance,
            )
        )
    }

    fun postReset() {
        // The reset event carries a null Bundle, so observers can only react to the event and must
        // not read keys from it.
        notifyLiveDataValue(_reset, null)
    }
}
