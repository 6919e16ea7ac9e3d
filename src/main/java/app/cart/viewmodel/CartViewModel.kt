/*
 * Merges the stored cart with the server through one of two endpoints chosen by a feature toggle,
 * and both read store, language, location and guid values from BaseSharedPreferences. Both send
 * the reply to one handler, which gathers out-of-stock entries, clears the cached cart, stores the
 * unit count and posts true to modifiedLiveData.
 */
package app.cart.viewmodel

import android.app.Application
import android.content.Context
import app.cart4.CartApi
import app.analytics4.AreaLocationSource
import cart.api.CartRxApi
import com.jalladex.persistence.data.checkout.cart.MergeCartResponse
import com.jalladex.persistence.data.checkout.cart.entry.CartEntry
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.DataState
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2

class CartViewModel(
    application1: Application,
    private val schedulersProvider: SchedulerProvider,
    private val cartServiceAPI: CartRxApi,
    private val baseSharedPreferences: BaseSharedPreferences,
    private val areaLocationCallback: AreaLocationSource,
    private val cartServiceV3: CartApi
) : DataViewModel(application1, schedulersProvider) {

    private var application: Application = application1

    /**
     * Gets true after each non-loading reply, whether or not the cart was modified; nothing here
     * posts false.
     */
    val modifiedLiveData: SingleLiveEvent2<Boolean> = SingleLiveEvent2()

    /**
     * Appended to on each modified-cart reply and never cleared in this class, so entries from
     * earlier merges stay in it.
     */
    val outOfStockEntries = mutableListOf<CartEntry>()

    fun mergeCart(context: Context) {
        // When the toggle is off, the legacy call sends area location parameters built from area
        // code, session id and customer id instead of coordinates.
        if (FeatureToggleHelperImp.isNewCarrefourNowJourneySupported())
            mergeCartV3(context)
        else
            execute(true,
                cartServiceAPI.mergeCart(
                    baseSharedPreferences.tryToGetStoreID(),
                    baseSharedPreferences.currentLanguage,
                    areaLocationCallback.getAreaLocationParams(
                        getApplication<Application>(),
                        baseSharedPreferences.areaCode,
                        baseSharedPreferences.sessionId,
                        baseSharedPreferences.customerId,
                        true
                    ),
                    baseSharedPreferences.guid
                )) { response -> handleMergeResponse(response, context) }
    }

    private fun mergeCartV3(context: Context) {
        // The V3 call sends the location and the express-mode flag (lm) with the guest's guid.
        execute(true, cartServiceV3.mergeCart(
            storeId = baseSharedPreferences.tryToGetStoreID(),
            language = baseSharedPreferences.currentLanguage,
            latitude = baseSharedPreferences.latitude,
            longitude = baseSharedPreferences.longitude,
            guid = baseSharedPreferences.guid,
            lm = baseSharedPreferences.isExpressModeEnabled()
        )) { response -> handleMergeResponse(response, context) }
    }

    /**
     * A missing status counts as LOADING and is skipped; any other state reaches the updates
     * below.
     */
    private fun handleMergeResponse(response: DataWrapper<MergeCartResponse>, context: Context) {
        // only handle responses that carry a status with a non-zero state
        if ((response.status?.currentState ?: DataState.State.LOADING) != DataState.State.LOADING) {
            val isCartModified = response.data?.isCartModified ?: false
            // Without data, both values fall back to their defaults, so the cart is still cleared
            // and the stored count becomes 0.
            val countUnit = response.data?.totalUnitCount ?: 0
            if (isCartModified) {
                // Example: shipment A with two oosEntries and shipment B with none leave only A
                // after the filter, adding two entries; null cartData or shipments skips this
                // block.
                response.data?.cartData?.shipments?.filter {
                    !it.oosEntries.isNullOrEmpty()
                }?.let { shipments ->
                    if (shipments.isNotEmpty()) {
                        shipments.forEach { shipment ->
                            shipment.oosEntries?.let { entries ->
                                outOfStockEntries.addAll(entries)
                            }
                        }
                    }
                }
            }
            baseSharedPreferences.clearCartData()
            modifiedLiveData.setValue(true)
            baseSharedPreferences.setTotalUnitCount(countUnit)
        }
    }
}
