/*
 * Holds the screen-to-screen state of the scan-and-go flow for the fragments that share this view
 * model. Most members come in pairs: a notify or navigate method sets a one-shot SingleLiveEvent2
 * to true or to a value, and a getter exposes that same event as LiveData for an observer to react
 * to. Several pairs do not share a name, so each getter's backing field decides which setter fires
 * it. Beside the events it keeps plain values, such as basket id and token, location, payment
 * modes, in-store mode and the fragment tag, which are set and read directly with no notification.
 */
package app.fendemex.viewmodel

import android.app.Application
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.navigation.NavDirections
import com.jalladex.carrefouruae.fendemex.data.models.basket.response.BasketItems
import com.jalladex.carrefouruae.fendemex.data.models.basket.response.BasketResponse
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class FendeMexViewModel(
    application: Application,
    private var fendeMexPreferences: BaseSharedPreferences,
    schedulerProvider: DataSourceProvider
) : DataViewModel(application, schedulerProvider) {
    /**
     * Fired by notifyExitRequested and also by closeInstructions, which delegates to it.
     */
    private val exitRequested = SingleLiveEvent2<Boolean>()
    private val reloadBasket = SingleLiveEvent2<Boolean>()
    /**
     * Fired by notifyRefreshBasket; reloadBasket is a separate event fired by notifyReloadBasket.
     */
    private val refreshBasket = SingleLiveEvent2<Boolean>()
    /**
     * Set only by refreshCheckoutAllowed through setCheckoutAllowed.
     */
    private val checkoutAllowed = SingleLiveEvent2<Boolean>()
    /**
     * Carries the latest basket payload; setBasketResponse replaces it and getBasketResponse
     * exposes it.
     */
    private val basketResponse = SingleLiveEvent2<BasketResponse>()
    /**
     * Three separate String channels carry fragment tags: this one via setFragmentNavigation,
     * fragmentTagEvent via setFragmentTagEvent and fragmentTagPending via requestFragment; the
     * plain fragmentTag field is a fourth, non-observable copy.
     */
    private val fragmentNavigation = SingleLiveEvent2<String>()
    private val fragmentTagEvent = SingleLiveEvent2<String>()
    private val basketToScanning = SingleLiveEvent2<Boolean>()
    private val fragmentTagPending = SingleLiveEvent2<String>()
    private val storeSelected = SingleLiveEvent2<Boolean>()
    private val basketDetailsSelected = SingleLiveEvent2<Boolean>()
    private val paymentRequired = SingleLiveEvent2<Boolean>()
    private val scanCompleted = SingleLiveEvent2<Boolean>()
    private val pendingBasket = SingleLiveEvent2<Boolean>()
    private val storesToOnboarding = SingleLiveEvent2<Boolean>()
    private val qrCodeToScanning = SingleLiveEvent2<Boolean>()
    private val itemAdded = SingleLiveEvent2<Boolean>()
    private val orderHistorySelected = SingleLiveEvent2<Boolean>()
    private val onboardingCompleted = SingleLiveEvent2<Boolean>()
    /**
     * Fired by notifyCardAdded2, not notifyCardAdded, and exposed by getCardAdded.
     */
    private val cardAdded = SingleLiveEvent2<Boolean>()
    private val networkError = SingleLiveEvent2<Boolean>()
    private val scanningSettingsSelected = SingleLiveEvent2<Boolean>()
    private val storeChanged = SingleLiveEvent2<Boolean>()
    private val storeSwitched = SingleLiveEvent2<Boolean>()
    private val paymentComplete = SingleLiveEvent2<Boolean>()
    private val receiptLoaded = SingleLiveEvent2<Boolean>()
    /**
     * Fired by notifyPromoShown and exposed by getPromoShown, not by getCheckoutStarted.
     */
    private val checkoutStarted = SingleLiveEvent2<Boolean>()
    /**
     * Fired by notifyCardAdded and exposed by getCheckoutStarted.
     */
    private val loyaltyLinked = SingleLiveEvent2<Boolean>()
    private val itemsCleared = SingleLiveEvent2<Boolean>()
    private val couponApplied = SingleLiveEvent2<Boolean>()
    private val basketSynced = SingleLiveEvent2<Boolean>()
    private val moreToOnboarding = SingleLiveEvent2<Boolean>()
    private val addressChanged = SingleLiveEvent2<Boolean>()
    private val discoverSelected = SingleLiveEvent2<Boolean>()
    private val mobimartSelected = SingleLiveEvent2<Boolean>()
    private val paymentMethodsSelected = SingleLiveEvent2<Boolean>()
    private val settingsSelected = SingleLiveEvent2<Boolean>()
    private val slotSelected = SingleLiveEvent2<Boolean>()
    private val barcodeScanned = SingleLiveEvent2<Boolean>()
    private val confirmationBackPressed = SingleLiveEvent2<Boolean>()
    /**
     * Separate from loyaltyLinked: notifyLoyaltyLinked fires this one, and getLoyaltyLinkedFlag
     * exposes it.
     */
    private val loyaltyLinkedFlag = SingleLiveEvent2<Boolean>()
    private val cardPaymentSucceeded = SingleLiveEvent2<Boolean>()
    /**
     * Basket items and removed items carry a BasketItems value instead of a flag, and their
     * getters, like those of cartUpdated and pageTitle, return the SingleLiveEvent2 itself rather
     * than a LiveData view.
     */
    private val basketItems = SingleLiveEvent2<BasketItems>()
    private val scanResult = SingleLiveEvent2<Any>()
    private val removedItems = SingleLiveEvent2<BasketItems>()
    private val cartUpdated = SingleLiveEvent2<Boolean>()
    private val orderDetailsToHistory = SingleLiveEvent2<Boolean>()
    private val historyToOnboarding = SingleLiveEvent2<Boolean>()
    private val orderConfirmationDone = SingleLiveEvent2<Boolean>()
    private val settingsToMore = SingleLiveEvent2<Boolean>()
    private val settingsToScanning = SingleLiveEvent2<Boolean>()
    private val addNewCardSelected = SingleLiveEvent2<Boolean>()
    private val instructionsRequested = SingleLiveEvent2<Boolean>()
    private val scanningClosed = SingleLiveEvent2<Boolean>()
    private val scanCardRequested = SingleLiveEvent2<Boolean>()
    private val eventFlow = MutableSharedFlow<NavDirections>()

    private val eventSharedFlow = eventFlow.asSharedFlow()

    /**
     * Returned as the SingleLiveEvent2 itself by getPageTitle.
     */
    private var pageTitle = SingleLiveEvent2<String>()
    /**
     * Basket id and token are set together by setBasketIds; their getters turn null into an empty
     * string.
     */
    private var basketId: String? = null
    private var basketToken: String? = null
    /**
     * Plain flag read by isInStoreMode; changing it notifies no observer.
     */
    private var inStoreMode: Boolean = false
    private var currentLocation: Location? = null
    private var paymentModes: List<String>? = null
    /**
     * Only read by isScanReady; nothing in this class assigns it, so it stays true.
     */
    private var scanReady = true
    /**
     * Starts empty, so getFragmentTag returns an empty string until setFragmentTag runs.
     */
    private var fragmentTag: String = ""

    private fun notifyBasketToScanning() {
        basketToScanning.value = true
    }

    /**
     * Only refreshCheckoutAllowed calls this.
     */
    private fun setCheckoutAllowed(flag: Boolean) {
        checkoutAllowed.value = flag
    }

    // Returns whether the session was already active; marks it active on first call
    private fun ensureSessionStarted(): Boolean {
        // The flag is kept in fendeMexPreferences, not in this view model.
        if (fendeMexPreferences.isSessionActive()) {
            return true
        }
        fendeMexPreferences.setSessionActive(true)
        return false
    }

    /**
     * Only requestFragment calls this.
     */
    private fun setFragmentTagPending(tag: String) {
        fragmentTagPending.value = tag
    }

    fun getPromoShown(): LiveData<Boolean> = checkoutStarted

    fun getBasketResponse(): LiveData<BasketResponse> = basketResponse

    fun notifyCardAdded() {
        loyaltyLinked.value = true
    }

    /**
     * Fires basketToScanning through notifyBasketToScanning; getBasketToScanning exposes it.
     */
    fun showScanning() {
        notifyBasketToScanning()
    }

    fun getCheckoutStarted(): LiveData<Boolean> = loyaltyLinked

    fun getQrCodeToScanning(): LiveData<Boolean> = qrCodeToScanning

    fun getSettingsSelected(): LiveData<Boolean> = settingsSelected

    fun getBasketToScanning(): LiveData<Boolean> = basketToScanning

    fun notifySettingsSelected() {
        settingsSelected.value = true
    }

    fun notifyReceiptLoaded() {
        receiptLoaded.value = true
    }

    /**
     * Fires qrCodeToScanning, read through getQrCodeToScanning.
     */
    fun notifyQrCodeToScanning() {
        qrCodeToScanning.value = true
    }

    fun getBasketDetailsSelected(): LiveData<Boolean> = basketDetailsSelected

    fun getSlotSelected(): LiveData<Boolean> = slotSelected

    /**
     * Fires basketDetailsSelected, read through getBasketDetailsSelected.
     */
    fun navigateToBasketDetails() {
        basketDetailsSelected.value = true
    }

    fun notifySlotSelected() {
        slotSelected.value = true
    }

    fun notifyItemAdded() {
        itemAdded.value = true
    }

    fun setFragmentTagEvent(tag: String) {
        fragmentTagEvent.value = tag
    }

    fun getLoyaltyLinkedFlag(): LiveData<Boolean> = loyaltyLinkedFlag

    fun getFragmentTagEvent(): LiveData<String> = fragmentTagEvent

    fun notifyLoyaltyLinked() {
        loyaltyLinkedFlag.value = true
    }

    fun getNetworkError(): LiveData<Boolean> = networkError

    fun setFragmentNavigation(tag: String) {
        fragmentNavigation.value = tag
    }

    fun getScanningSettingsSelected(): LiveData<Boolean> = scanningSettingsSelected

    fun getFragmentNavigation(): LiveData<String> = fragmentNavigation

    /**
     * Fires networkError, read through getNetworkError.
     */
    fun notifyNetworkError() {
        networkError.value = true
    }

    fun getDiscoverSelected(): LiveData<Boolean> = discoverSelected

    fun notifyScanningSettingsSelected() {
        scanningSettingsSelected.value = true
    }

    fun notifyDiscoverSelected() {
        discoverSelected.value = true
    }

    fun notifyRefreshBasket() {
        refreshBasket.value = true
    }

    fun getCardAdded(): LiveData<Boolean> = cardAdded

    fun getPaymentRequired(): LiveData<Boolean> = paymentRequired

    fun notifyCardAdded2() {
        cardAdded.value = true
    }

    fun getOrderHistorySelected(): LiveData<Boolean> = orderHistorySelected

    fun getItemAdded(): LiveData<Boolean> = itemAdded

    fun notifyOrderHistorySelected() {
        orderHistorySelected.value = true
    }

    /**
     * Fires itemsCleared for getItemsCleared observers.
     */
    fun notifyItemsCleared() {
        itemsCleared.value = true
    }

    /**
     * The first call in a session posts false to checkoutAllowed and marks the session active;
     * later calls post true. For example, with an inactive session ensureSessionStarted returns
     * false, so false is posted, and the next call posts true.
     */
    fun refreshCheckoutAllowed() {
        setCheckoutAllowed(ensureSessionStarted())
    }

    fun getItemsCleared(): LiveData<Boolean> = itemsCleared

    fun notifyCouponApplied() {
        couponApplied.value = true
    }

    fun notifyMobimartSelected() {
        // Passes through the inherited notifyLiveDataValue instead of assigning value directly, as
        // notifyBasketSynced and notifyMoreToOnboarding also do.
        notifyLiveDataValue(mobimartSelected, true)
    }

    fun getCouponApplied(): LiveData<Boolean> = couponApplied

    fun getMobimartSelected(): LiveData<Boolean> = mobimartSelected

    fun getStoreSelected(): LiveData<Boolean> = storeSelected

    fun notifyBasketSynced() {
        notifyLiveDataValue(basketSynced, true)
    }

    fun notifyStoreSelected() {
        storeSelected.value = true
    }

    fun getBasketSynced(): LiveData<Boolean> = basketSynced

    fun getReloadBasket(): LiveData<Boolean> = reloadBasket

    /**
     * Backed by onboardingCompleted, which proceedAfterOnboarding sets.
     */
    fun getOnboardingCompleted(): LiveData<Boolean> = onboardingCompleted

    fun getRefreshBasket(): LiveData<Boolean> = refreshBasket

    fun proceedAfterOnboarding() {
        onboardingCompleted.value = true
    }

    /**
     * Stores the tag without notifying anyone; setFragmentTagEvent, setFragmentNavigation or
     * requestFragment reach observers.
     */
    fun setFragmentTag(fragmentTag: String) {
        this.fragmentTag = fragmentTag
    }

    fun getBasketPending(): LiveData<Boolean> = pendingBasket

    fun setInStoreMode(inStore: Boolean) {
        inStoreMode = inStore
    }

    fun getStoresToOnboarding(): LiveData<Boolean> = storesToOnboarding

    /**
     * Keeps the caller's list reference; getPaymentModes returns null until this runs.
     */
    fun setPaymentModes(paymentModes: List<String>) {
        this.paymentModes = paymentModes
    }

    fun notifyStoresToOnboarding() {
        storesToOnboarding.value = true
    }

    /**
     * Null is accepted and clears the stored location.
     */
    fun setCurrentLocation(location: Location?) {
        currentLocation = location
    }

    fun notifyScanCompleted() {
        scanCompleted.value = true
    }

    /**
     * Public route to the private setFragmentTagPending; observers read the tag through
     * getFragmentTagPending.
     */
    fun requestFragment(fragmentTag: String) {
        setFragmentTagPending(fragmentTag)
    }

    fun getScanCompleted(): LiveData<Boolean> = scanCompleted

    /**
     * Both values are replaced on every call, so passing null for one clears it.
     */
    fun setBasketIds(basketId: String?, basketToken: String?) {
        this.basketId = basketId
        this.basketToken = basketToken
    }

    fun getStoreChanged(): LiveData<Boolean> = storeChanged

    fun getStoreSwitched(): LiveData<Boolean> = storeSwitched

    fun notifyMoreToOnboarding() {
        notifyLiveDataValue(moreToOnboarding, true)
    }

    fun getMoreToOnboarding(): LiveData<Boolean> = moreToOnboarding

    fun getBarcodeScanned(): LiveData<Boolean> = barcodeScanned

    fun notifyBarcodeScanned() {
        barcodeScanned.value = true
    }

    fun getPaymentComplete(): LiveData<Boolean> = paymentComplete

    /**
     * Also triggered by closeInstructions.
     */
    fun notifyExitRequested() {
        exitRequested.value = true
    }

    fun getReceiptLoaded(): LiveData<Boolean> = receiptLoaded

    fun getExitRequested(): LiveData<Boolean> = exitRequested

    fun notifyPaymentComplete() {
        paymentComplete.value = true
    }

    fun getFragmentTag(): String = fragmentTag

    fun getBasketItems(): SingleLiveEvent2<BasketItems> = basketItems

    /**
     * Null becomes an empty string, both before setBasketIds runs and after it was given null.
     */
    fun getBasketId(): String {
        return basketId ?: ""
    }

    /**
     * Each call replaces the event value that getBasketItems observers receive.
     */
    fun setBasketItems(items: BasketItems) {
        basketItems.value = items
    }

    /**
     * Same null-to-empty fallback as getBasketId.
     */
    fun getBasketToken(): String {
        return basketToken ?: ""
    }

    fun getRemovedItems(): SingleLiveEvent2<BasketItems> = removedItems

    fun getFragmentTagPending(): LiveData<String> = fragmentTagPending

    /**
     * Same pattern as setBasketItems, for getRemovedItems observers.
     */
    fun setRemovedItems(items: BasketItems) {
        removedItems.value = items
    }

    /**
     * Null until setPaymentModes has been called.
     */
    fun getPaymentModes(): List<String>? = paymentModes

    fun getCartUpdated(): SingleLiveEvent2<Boolean> = cartUpdated

    fun getPageTitle(): SingleLiveEvent2<String> = pageTitle

    fun notifyCartUpdated() {
        cartUpdated.value = true
    }

    /**
     * Null until setCurrentLocation receives a location.
     */
    fun getCurrentLocation(): Location? = currentLocation

    fun getAddressChanged(): LiveData<Boolean> = addressChanged

    fun notifyReloadBasket() {
        reloadBasket.value = true
    }

    fun isScanReady(): Boolean = scanReady

    fun getCardPaymentSucceeded(): LiveData<Boolean> = cardPaymentSucceeded

    fun isInStoreMode(): Boolean = inStoreMode

    /**
     * Fires cardPaymentSucceeded, read through getCardPaymentSucceeded.
     */
    fun notifyCardPaymentSucceeded() {
        cardPaymentSucceeded.value = true
    }

    fun getConfirmationBackPressed(): LiveData<Boolean> = confirmationBackPressed

    fun getPaymentMethodsSelected(): LiveData<Boolean> = paymentMethodsSelected

    /**
     * Fires confirmationBackPressed, read through getConfirmationBackPressed.
     */
    fun notifyConfirmationBackPressed() {
        confirmationBackPressed.value = true
    }

    fun notifyPaymentMethodsSelected() {
        paymentMethodsSelected.value = true
    }

    fun notifyPromoShown() {
        checkoutStarted.value = true
    }

    /**
     * Replaces the basket payload that getBasketResponse observers receive.
     */
    fun setBasketResponse(basketResponse: BasketResponse) {
        this.basketResponse.value = basketResponse
    }

    fun getOrderDetailsToHistory(): LiveData<Boolean> = orderDetailsToHistory

    /**
     * Fires orderDetailsToHistory, read through getOrderDetailsToHistory.
     */
    fun showOrderHistory() {
        orderDetailsToHistory.value = true
    }

    fun getHistoryToOnboarding(): LiveData<Boolean> = historyToOnboarding

    /**
     * Fires historyToOnboarding, read through getHistoryToOnboarding.
     */
    fun navigateToFendeMex() {
        historyToOnboarding.value = true
    }

    fun getOrderConfirmationDone(): LiveData<Boolean> = orderConfirmationDone

    /**
     * Fires orderConfirmationDone, read through getOrderConfirmationDone.
     */
    fun finishShopping() {
        orderConfirmationDone.value = true
    }

    // Closing the instructions ends the scan-and-go screen, as the exitRequested observer does.
    fun closeInstructions() {
        notifyExitRequested()
    }

    /**
     * Called once the screen's observers are attached; no event waits for it here.
     */
    fun notifyNavigationReady() {
    }

    fun getSettingsToMore(): LiveData<Boolean> = settingsToMore

    fun getSettingsToScanning(): LiveData<Boolean> = settingsToScanning

    fun getAddNewCardSelected(): LiveData<Boolean> = addNewCardSelected

    fun getInstructionsRequested(): LiveData<Boolean> = instructionsRequested

    /**
     * Fired by closeScanning.
     */
    fun getScanningClosed(): LiveData<Boolean> = scanningClosed

    // Leaves the scan screen for the onboarding screen.
    fun closeScanning() {
        scanningClosed.value = true
    }

    fun getScanCardRequested(): LiveData<Boolean> = scanCardRequested
}
