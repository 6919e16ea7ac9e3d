/*
 * This view model loads the cart from the express cart API and posts its loading, success and
 * error states to single-fire live events that the UI observes. It keeps the last loaded cart in
 * cartData. It also prepares shipment lists: it sorts them by a chain of flags, maps each one to a
 * confirmation item, indexes them by type and names them through ShipmentLabels. Before an order
 * is placed, it copies each shipment's type, time slot and delivery mode onto the matching order
 * entries. Call setCurrentFulfilmentType before loadCart, because that value is sent with the
 * request.
 */
package app.cart3

import android.app.Application
import android.graphics.Rect
import android.view.View
import cart.api.CartExpressApi
import com.jalladex.carrefouruae.api.model.placeorder.PlaceOrderData
import com.jalladex.persistence.data.checkout.cart.CartData
import com.jalladex.persistence.data.checkout.shipment.DeliveryPromise
import com.jalladex.persistence.data.checkout.shipment.Shipment
import com.jalladex.persistence.data.checkout.shipment.Store
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.utils.StringUtils
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent
import com.cysanex.base.viewmodel.SingleLiveEvent2
import confirmation.shipment.ClickCollectShipment
import confirmation.shipment.ConfShipment
import confirmation.shipment.ExpressShipment
import confirmation.shipment.MarketPlaceShipment
import confirmation.shipment.NonFoodShipment
import confirmation.shipment.QcommShipment
import confirmation.shipment.QelecShipment
import confirmation.shipment.StandardFoodShipment
import app.analytics3.DeliveryHelper
import app.address3.AddressFormatter
import shipment.label.ShipmentLabels

class CartShipmentViewModel(
    application: Application,
    private val schedulerProvider: SchedulerProvider,
    private val shipmentAPI: CartExpressApi,
    private val baseSharedPreferences: BaseSharedPreferences
) : DataViewModel(application, schedulerProvider) {

    private var cartData: CartData? = null
    private var deliveryPromise: DeliveryPromise? = null
    /**
     * Stays null until buildShipmentMap runs, and each call replaces it with a new map.
     */
    private var shipmentsByType: HashMap<String, Shipment>? = null
    /**
     * An empty value means unset; loadCart replaces it with "current" before sending the request.
     */
    private var currentFulfilmentType: String = ""

    private val cartResult = SingleLiveEvent2<DataWrapper<CartData>>()
    private val cartErrorResult = SingleLiveEvent2<DataWrapper<CartData>>()
    private val deliveryPromiseResult = SingleLiveEvent2<DataWrapper<DeliveryPromise>>()
    private val deliveryPromiseErrorResult = SingleLiveEvent2<DataWrapper<DeliveryPromise>>()
    private val isLoadingCart = SingleLiveEvent2<Boolean>()
    private val selectedStore = SingleLiveEvent2<Store>()
    private val isCartEmpty = SingleLiveEvent2<Boolean>()
    private val shipmentRect = SingleLiveEvent2<Rect>()
    private val shipmentView = SingleLiveEvent<View>()
    private val shipmentVisible = SingleLiveEvent<Boolean>()

    private val cacheTimeout: Long = 8

    private val isShipmentSelected = SingleLiveEvent2<Boolean>()

    /**
     * Passes the wrapper to switchState with one handler per state. The handlers build their
     * results from the outer wrapper rather than from the lambda argument.
     */
    private fun handleCartResponse(responseDataWrapper: DataWrapper<CartData>) {
        responseDataWrapper.run {
            switchState(
                this,
                { loading -> handleCartLoading(responseDataWrapper, loading) },
                { success -> handleCartSuccess(responseDataWrapper, success) },
                { error -> handleCartError(responseDataWrapper, error) }
            )
        }
    }

    private fun handleCartLoading(responseDataWrapper: DataWrapper<CartData>, loading: DataWrapper<CartData>) {
        cartResult.value = responseDataWrapper.loading()
    }

    /**
     * A success without data is posted to cartResult as an error, not to cartErrorResult, and the
     * previously stored cartData is kept.
     */
    private fun handleCartSuccess(responseDataWrapper: DataWrapper<CartData>, success: DataWrapper<CartData>) {
        if (responseDataWrapper.data != null) {
            cartResult.value = responseDataWrapper.success(responseDataWrapper.data)
            cartData = responseDataWrapper.data
        } else {
            cartResult.value = responseDataWrapper.error(null, null)
        }
    }

    /**
     * Failures are logged and then posted on the separate cartErrorResult channel, so observers of
     * cartResult see nothing for them; cartData is left unchanged.
     */
    private fun handleCartError(responseDataWrapper: DataWrapper<CartData>, error: DataWrapper<CartData>) {
        logError(error.errorEntity)
        cartErrorResult.value = responseDataWrapper.error(null, null)
    }

    /**
     * For each order entry, every shipment is searched for an entry with the same productCodeId.
     * If a product appears in several shipments, the last matching shipment's values win. The
     * passed placeOrder is changed in place and then returned.
     */
    fun applyShipmentDetailsToOrder(shipments: List<Shipment>, placeOrder: PlaceOrderData): PlaceOrderData {
        placeOrder.orderEntryList?.forEach { entry ->
            shipments.forEach { shipment ->
                val foundProduct = shipment.entries?.find {
                    it.product?.productCodeId == entry.product?.productCodeId
                }
                if (foundProduct != null) {
                    entry.product?.let { product ->
                        // Apply Shipment details into PlaceOrderData
                        product.productShipmentType =
                            if (shipment.isClickAndCollect()) {
                                "STANDARD_FOOD"
                            } else {
                                shipment.shipmentType.orEmpty()
                            }

                        // Set Delivery timeslot if its all food and non-express
                        if (shipment.isShipmentAllFood() && !shipment.isShipmentExpress()) {
                            // For example, a beginTime of "10:00" and an endTime of "12:00" give
                            // "10:00 - 12:00". Shipments without a delivery slot leave the field
                            // untouched.
                            shipment.deliverySlot?.let { product.productDeliveryTimeSlotFormatted = "${it.beginTime} - ${it.endTime}" }
                        }

                        // Apply Delivery Mode
                        product.deliveryMode = if (shipment.isClickAndCollect()) CLICK_AND_COLLECT_MODE else HOME_DELIVERY_MODE
                    }
                }
            }
        }
        return placeOrder
    }

    fun setCurrentFulfilmentType(value: String) {
        currentFulfilmentType = value
    }

    fun sortShipments(shipmentsMap: List<Shipment>): List<Shipment> {
        // Booleans compare with false before true, so every shipment flagged as marketplace sorts
        // after all unflagged ones, and each later flag only breaks ties. For example, a food-only
        // shipment (marketplace false, non-food false) comes before a non-food one (marketplace
        // false, non-food true). sortedWith is stable, so shipments with equal flags keep their
        // input order.
        val sortedShipmentList = shipmentsMap.sortedWith(compareBy<Shipment> {
            it.isShipmentMarketPlace()
        }.thenBy {
            it.isShipmentNonFoodOfCarrefour()
        }.thenBy {
            it.isShipmentFoodOnly()
        }.thenBy {
            it.isClickAndCollect()
        }.thenBy {
            it.isShipmentQelec()
        }.thenBy {
            it.isShipmentExpress()
        }.thenBy {
            it.isShipmentQcomm()
        })
        return sortedShipmentList
    }

    /**
     * Shipments with a null type are skipped, and a later shipment with the same type overwrites
     * an earlier one. A null list yields an empty map.
     */
    fun buildShipmentMap(list: List<Shipment>?): HashMap<String, Shipment> {
        shipmentsByType = HashMap()
        list?.forEach {
            val shipmentType = it.shipmentType
            if (shipmentType != null) {
                shipmentsByType?.put(shipmentType, it)
            }
        }
        return shipmentsByType!!
    }

    /**
     * force is forwarded to getExpressCart, and the response comes back through
     * handleCartResponse.
     */
    fun loadCart(force: Boolean) {
        if (currentFulfilmentType.isEmpty()) currentFulfilmentType = "current"
        execute(
            true,
            shipmentAPI.getExpressCart(
                baseSharedPreferences.tryToGetStoreID(),
                baseSharedPreferences.getCurrentLanguage(),
                currentFulfilmentType,
                "OPTIMIZEDCART",
                (if (DeliveryHelper.getCachedAddress() != null) {
                    if (!AddressFormatter.isMapSupported(getApplication())) {
                        AndroidUtils.buildLocationParams(
                            getApplication(),
                            StringUtils.nullSafe(DeliveryHelper.getCachedAddress()?.deliveryArea?.code),
                            baseSharedPreferences.getLatitude(),
                            baseSharedPreferences.getLongitude(),
                            false)
                    } else {
                        AndroidUtils.buildLocationParams(
                            getApplication(),
                            baseSharedPreferences.getAreaCode(),
                            baseSharedPreferences.getLatitude(),
                            baseSharedPreferences.getLongitude(),
                            false)
                    }
                } else {
                    AndroidUtils.buildLocationParams(
                        getApplication(),
                        baseSharedPreferences.getAreaCode(),
                        baseSharedPreferences.getLatitude(),
                        baseSharedPreferences.getLongitude(),
                        false)
                })!!,
                force),
            { cartResponse -> handleCartResponse(cartResponse) }
        )
    }

    /**
     * Overwrites the name of each shipment and returns the same list, or null when the list is
     * null. The whole list goes to the label resolver, so one shipment's label can depend on the
     * other shipments.
     */
    fun setShipmentNames(
        list: List<Shipment>?,
        nowShipmentText: String,
        qcommShipmentText: String,
        qelecShipmentText: String,
        numberShipmentText: String
    ) = list?.apply {
        list.forEachIndexed { _, shipment ->
            shipment.shipmentName = ShipmentLabels.resolveShipmentLabel(
                shipment.shipmentType, nowShipmentText, qcommShipmentText, qelecShipmentText,
                numberShipmentText, list, shipment
            )
        }
    }

    fun getCartErrorResult(): SingleLiveEvent2<DataWrapper<CartData>> = cartErrorResult

    fun getCartResult(): SingleLiveEvent2<DataWrapper<CartData>> = cartResult

    /**
     * Returns the description of the first delivery whose shipmentID matches. It returns an empty
     * string when the promise or its list is null or empty, when nothing matches, or when the
     * matched description is null.
     */
    fun getDeliveryTimeDescription(shipmentId: String): String {
        return deliveryPromise?.shipmentDeliveries?.let {
            return@let if (it.isNotEmpty()) {
                it.find { shipmentId == it.shipmentID }?.deliveryTimeDescription ?: ""
            } else {
                ""
            }
        } ?: run {
            return@run ""
        }
    }

    fun getShipmentMap(): HashMap<String, Shipment>? {
        return shipmentsByType
    }

    /**
     * Sorts the shipments first, then takes the first flag that matches in the order of the when
     * below, which differs from the sort order. For example, a shipment flagged both food-only and
     * express becomes StandardFoodShipment, and a shipment with no flag also falls back to
     * StandardFoodShipment.
     */
    fun createShipmentItems(shipmentsMap: List<Shipment>): List<ConfShipment> {
        return sortShipments(shipmentsMap)
            .map {
                when {
                    it.isShipmentFoodOnly() -> StandardFoodShipment(it)
                    it.isShipmentNonFoodOfCarrefour() -> NonFoodShipment(it)
                    it.isShipmentExpress() -> ExpressShipment(it)
                    it.isShipmentQcomm() -> QcommShipment(it)
                    it.isShipmentQelec() -> QelecShipment(it)
                    it.isClickAndCollect() -> ClickCollectShipment(it)
                    it.isShipmentMarketPlace() -> MarketPlaceShipment(it)
                    else -> StandardFoodShipment(it)
                }
            }.toList()
    }

    /**
     * These are the values written into product.deliveryMode by applyShipmentDetailsToOrder; the
     * getters expose them to other code.
     */
    companion object {
        private val CLICK_AND_COLLECT_MODE = "click-and-collect"
        private val HOME_DELIVERY_MODE = "home-delivery"

        fun getClickAndCollectMode(): String = CLICK_AND_COLLECT_MODE

        fun getHomeDeliveryMode(): String = HOME_DELIVERY_MODE
    }
}
