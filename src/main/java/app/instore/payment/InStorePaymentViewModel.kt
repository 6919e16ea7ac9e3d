/*
 * Shares payment state between the in-store payment screens. Plain properties carry the cart, the
 * chosen payment, the online payment reply, the store ID and an in-store flag, while
 * SingleLiveEvent2 channels carry one-off signals and data. The show methods post true on their
 * channel through notifyLiveDataValue, and the post methods assign value directly instead.
 * Read-only LiveData getters hide most mutable events, but storeIdState and the last-four-digits
 * event are handed out as they are, so callers post to them.
 */
package app.instore.payment

import android.app.Application
import androidx.lifecycle.LiveData
import app.basket2.InStorePaymentIds
import app.basket2.OnlinePaymentResponse
import com.jalladex.carrefour.instore.model.payment.CartDetails
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.teldatec.features.payment.cards.data.model.CardInfo

open class InStorePaymentViewModel(
    application: Application,
    schedulerProvider: SchedulerProvider
) : DataViewModel(application, schedulerProvider) {

    // -------------------------------------------------------------------------
    // Shared mutable state (properties, not event channels)
    // -------------------------------------------------------------------------

    var cartDetails: CartDetails? = null
    var paymentSelection: InStorePaymentIds? = null
    /**
     * Only updateOnlinePaymentResponse writes this, and clearPaymentState leaves it as it is.
     */
    var onlinePaymentResponse: OnlinePaymentResponse? = null
        private set
    /**
     * Stays false unless a caller sets it; nothing in this class reads it.
     */
    var inStore = false
    var storeId: String? = null

    // -------------------------------------------------------------------------
    // Live-event channels
    // -------------------------------------------------------------------------

    private val mutablePaymentToOrderSummary = SingleLiveEvent2<Boolean>()
    val paymentToOrderSummary: LiveData<Boolean> get() = mutablePaymentToOrderSummary

    private val mutablePaymentInProgress = SingleLiveEvent2<Boolean>()
    val paymentInProgress: LiveData<Boolean> get() = mutablePaymentInProgress

    private val mutablePaymentSuccess = SingleLiveEvent2<Boolean>()
    val paymentSuccess: LiveData<Boolean> get() = mutablePaymentSuccess

    private val mutablePaymentToBasket = SingleLiveEvent2<Boolean>()
    val paymentToBasket: LiveData<Boolean> get() = mutablePaymentToBasket

    private val mutableOrderConfirmed = SingleLiveEvent2<Boolean>()
    val orderConfirmed: LiveData<Boolean> get() = mutableOrderConfirmed

    private val mutableCartCount = SingleLiveEvent2<Int>()
    val cartCount: LiveData<Int> get() = mutableCartCount

    private val mutableOnlinePaymentReady = SingleLiveEvent2<Boolean>()
    val onlinePaymentReady: LiveData<Boolean> get() = mutableOnlinePaymentReady

    /**
     * Asks the food-to-go host to leave the payment selection (it pops its back stack).
     */
    private val mutableNavigationEvents = SingleLiveEvent2<Boolean>()
    val navigationEvents: LiveData<Boolean> get() = mutableNavigationEvents

    /**
     * Exposed as the mutable event itself, so any holder can post a store ID, not only this class.
     */
    val storeIdState = SingleLiveEvent2<String>()

    private val mutableCartDetailsState = SingleLiveEvent2<CartDetails>()
    val cartDetailsState: LiveData<CartDetails> get() = mutableCartDetailsState

    private val mutableCardInfoState = SingleLiveEvent2<CardInfo>()
    val cardInfoState: LiveData<CardInfo> get() = mutableCardInfoState

    private val mutableLastFourDigits = SingleLiveEvent2<String?>()

    /** The last four digits of the card that the card editor saved, which the editor posts. */
    fun lastFourDigitsEvent(): SingleLiveEvent2<String?> = mutableLastFourDigits

    // -------------------------------------------------------------------------
    // Convenience helpers
    // -------------------------------------------------------------------------

    fun showPaymentInProgress() = notifyLiveDataValue(mutablePaymentInProgress, true)
    fun showPaymentSuccess() = notifyLiveDataValue(mutablePaymentSuccess, true)
    /**
     * Resets only the cart and payment choice; onlinePaymentResponse, inStore and storeId keep
     * their values, and no event is posted.
     */
    fun clearPaymentState() { cartDetails = null; paymentSelection = null }

    fun updateOnlinePaymentResponse(onlinePaymentResponse: OnlinePaymentResponse) {
        this.onlinePaymentResponse = onlinePaymentResponse
    }

    /**
     * Assigning value goes through LiveData's setValue, which must run on the main thread; a null
     * is posted to observers as it is.
     */
    fun postCartDetails(details: CartDetails?) {
        mutableCartDetailsState.value = details
    }
    fun postCardInfo(info: CardInfo?) {
        mutableCardInfoState.value = info
    }
    fun postCartCount(count: Int) {
        mutableCartCount.value = count
    }

    fun showOrderSummary() = notifyLiveDataValue(mutablePaymentToOrderSummary, true)
    fun showBasketList() = notifyLiveDataValue(mutablePaymentToBasket, true)
    fun showOrderConfirmed() = notifyLiveDataValue(mutableOrderConfirmed, true)
    fun showOnlinePaymentReady() = notifyLiveDataValue(mutableOnlinePaymentReady, true)
    /**
     * Only posts true on navigationEvents; no order request is made from this class.
     */
    fun placeMftgOrder() = notifyLiveDataValue(mutableNavigationEvents, true)
}
