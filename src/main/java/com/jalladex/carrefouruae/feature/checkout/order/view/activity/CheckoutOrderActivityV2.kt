/*
 * Shows the order confirmation screen after checkout. onCreate fills the private fields from
 * intent extras and from the injected view models. It then reports the order to checkoutAnalytics
 * and to brazeRepo. Last, trackOrderConfirmation flattens the order, cart, shipments and payment
 * data into nested string maps and serialises them to JSON. It opens the Flutter
 * order-confirmation route with that JSON. Both reporting methods read the fields set in onCreate,
 * so they must run after those fields are filled.
 */
package com.jalladex.carrefouruae.feature.checkout.order.view.activity

import android.os.Bundle

import app.cart.CheckoutCartViewModel
import app.cart.LoyaltyPointsViewModel

import com.jalladex.carrefouruae.api.model.loyaltypoint.LoyaltyPointData
import com.jalladex.carrefouruae.api.model.placeorder.PlaceOrderData
import com.jalladex.carrefouruae.api.model.placeorder.submitorder.SubmitOrderRequestBody
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.persistence.data.checkout.cart.CartData
import com.jalladex.persistence.data.checkout.shipment.Shipment
import com.jalladex.persistence.data.checkout.voucher.VoucherValue
import com.cysanex.base.feature.criteo.AdtechViewModel
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.StringUtils
import com.google.gson.GsonBuilder

import app.address3.AddressFormatter
import app.analytics3.CartAnalytics
import app.braze.BrazeEventTracker
import app.braze2.UserProfileFormatter
import app.cart6.CheckoutAnalytics
import app.cart3.CartShipmentViewModel
import app.cart3.PlaceOrderViewModel
import app.config.BaseFlutterActivity
import app.base.AppComponentHolder as AppConfig
import app.contentcards.AnalyticsTracker as BrazeRepo
import app.flutter.channel.FlutterRouteConfig
import app.locale.LocaleHelper
import analytics.event.AnalyticsEventHandler

import javax.inject.Inject

/**
 * Hosts the Flutter confirmation page. The injected view models are read once in onCreate, and
 * their values are never observed after that.
 */
class CheckoutOrderActivityV2 : BaseFlutterActivity("cart", "teldatec") {
    /**
     * All injected fields are set by the inject call at the top of onCreate. Reading any lateinit
     * field before that call throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var cartViewModel: CheckoutCartViewModel

    @Inject
    lateinit var placeOrderViewModel: PlaceOrderViewModel

    @Inject
    lateinit var cartShipmentViewModel: CartShipmentViewModel

    @Inject
    lateinit var pointsEarnedViewModel: LoyaltyPointsViewModel

    @Inject
    lateinit var checkoutAnalytics: CheckoutAnalytics

    @Inject
    lateinit var mafTrackerAPI: AnalyticsEventHandler

    /**
     * Holds the order taken from cartViewModel in onCreate. It stays null until then, and the
     * readers below fall back to empty strings or nulls when it is missing.
     */
    private var placeOrderData: PlaceOrderData? = null

    /**
     * Arrives through the intent as a Serializable. Only its paymentInfo is used, to build the
     * payment map. It stays null if the extra is absent or is of another type, because of the safe
     * cast.
     */
    private var submitOrderRequestBody: SubmitOrderRequestBody? = null

    /**
     * Comes from the intent extras. It also serves as the fallback for transactionId in the route
     * payload.
     */
    private var orderNumber: String? = null

    /**
     * Defaults to 0.0 when the extra is missing. It is sent as text, so 0.0 becomes "0.0".
     */
    private var codFee: Double = 0.0

    private var isSplitPaymentPending = false

    /**
     * Holds the points earned, read from pointsEarnedViewModel. It is 0.0 when no loyalty data
     * exists.
     */
    private var loyaltyPoints: Double = 0.0

    private var cartData: CartData? = null

    /**
     * Holds the shipments of the current cart, kept apart from cartData for building the shipments
     * list.
     */
    private var shipments: List<Shipment>? = null

    /**
     * When this is null, the route payload uses orderNumber instead, then an empty string.
     */
    private var transactionId: String? = null

    @Inject
    lateinit var brazeRepo: BrazeRepo

    @Inject
    lateinit var adtechViewModel: AdtechViewModel

    /**
     * Page name passed to checkoutAnalytics.trackOrderConfirmation.
     */
    private val confirmationPage = "order_confirmation"

    /**
     * Check if points were redeemed
     */
    private fun isPointsRedeemed(): Boolean {
        val voucherValue = getRedeemedVoucherValue()
        // All three conditions must hold: the order has at least one loyalty voucher, and the
        // first voucher's value has both an amount and a currency. For example, a value with an
        // amount but no currencyIso counts as not redeemed.
        return !placeOrderData?.loyaltyVouchers.isNullOrEmpty() && voucherValue?.value != null && voucherValue.currencyIso != null
    }

    /**
     * Get the actual value of the first loyalty voucher of the placed order
     */
    private fun getRedeemedVoucherValue(): VoucherValue? {
        // The my_club_redemption_v2 toggle is passed through to getVoucherActualValue, so the
        // result depends on that flag. Vouchers after the first are ignored. The result is null
        // when there is no order or the voucher list is empty.
        return placeOrderData?.loyaltyVouchers?.firstOrNull()
            ?.getVoucherActualValue(FeatureToggleHelperImp.isFeatureSupported("my_club_redemption_v2"))
    }

    /**
     * Builds the JSON handed to the Flutter route and then navigates. It depends on every field
     * being set first, otherwise most values come out as empty strings or nulls.
     */
    private fun trackOrderConfirmation() {
        // serializeNulls keeps keys whose value is null, such as a missing deliverySlot, product
        // or paymentInfo. The Flutter side then receives the key with null instead of losing the
        // key.
        val gson = GsonBuilder().serializeNulls().create()

        // Flattens the delivery address into one line. It is null when the order or its address is
        // missing, and is then sent as an empty string.
        val deliveryAddress = placeOrderData?.deliveryAddress?.let { AddressFormatter.buildAddressLine(it) }

        // Build payment info map
        val paymentInfoMap = submitOrderRequestBody?.paymentInfo?.let { paymentInfo ->
            mapOf(
                "cardNumber" to (paymentInfo.cardNumber ?: ""),
                "cardType" to (paymentInfo.cardType?.toString() ?: ""),
                "expiryMonth" to (paymentInfo.expiryMonth ?: ""),
                "expiryYear" to (paymentInfo.expiryYear ?: ""),
                "name" to (paymentInfo.cardType?.name ?: "")
            )
        }

        // Build shipments list map
        val shipmentsList = shipments?.map { shipment ->
            // Build cartEntries list
            val cartEntries = shipment.entries?.mapNotNull { entry ->
                mapOf(
                    "deliveryPromise" to (entry.deliveryPromiseInfo?.promise ?: ""),
                    "isFreebie" to (entry.isFreebie?.toString() ?: ""),
                    "bundleId" to (entry.bundleId ?: ""),
                    "price" to (entry.totalPrice?.mValue?.toString() ?: ""),
                    "quantity" to entry.quantity.toString(),
                    "product" to entry.product?.let { product ->
                        mapOf(
                            "code" to (product.productCodeId ?: ""),
                            "soldBy" to (product?.mSupplier ?: ""),
                            "imageUrl" to (product.mImages?.firstOrNull()?.url ?: ""),
                            "yearsOfWarranty" to (product.mYearOfWarranty ?: ""),
                            "individualPrice" to (product.mPrice?.finalPrice?.mValue?.toString() ?: ""),
                            "name" to product.mName,
                            "soldByWeight" to product.mSoldByWeight.toString()
                        )
                    }
                )
            }

            // Build sellerEntries list
            val sellerEntries = shipment.sellersEntries?.mapNotNull { sellersEntries ->
                mapOf(
                    "shopName" to (sellersEntries.shopName ?: ""),
                    "deliveryPromise" to (sellersEntries.deliveryPromise ?: ""),
                    "isFbc" to sellersEntries.isFbc.toString(),
                    "entries" to sellersEntries.entries.mapNotNull { entry ->
                        mapOf(
                            "deliveryPromise" to (entry.deliveryPromiseInfo?.promise ?: ""),
                            "isFreebie" to (entry.isFreebie?.toString() ?: ""),
                            "bundleId" to (entry.bundleId ?: ""),
                            "price" to (entry.totalPrice?.mValue?.toString() ?: ""),
                            "quantity" to entry.quantity.toString(),
                            "product" to entry.product?.let { product ->
                                mapOf(
                                    "code" to (product.productCodeId ?: ""),
                                    "soldBy" to (product?.mSupplier ?: ""),
                                    "imageUrl" to (product.mImages?.firstOrNull()?.url ?: ""),
                                    "yearsOfWarranty" to (product.mYearOfWarranty ?: ""),
                                    "individualPrice" to (product.mPrice?.finalPrice?.mValue?.toString() ?: ""),
                                    "name" to product.mName,
                                    "soldByWeight" to product.mSoldByWeight.toString()
                                )
                            }
                        )
                    }
                )
            }

            // Build cartEntryGroups list
            val cartEntryGroups = shipment.cartEntryGroups?.flatMap { group ->
                group.entries.map { entry ->
                    mapOf(
                        "deliveryPromise" to (entry.deliveryPromiseInfo?.promise ?: ""),
                        "isFreebie" to (entry.isFreebie?.toString() ?: ""),
                        "bundleId" to (entry.bundleId ?: ""),
                        "price" to (entry.totalPrice?.mValue?.toString() ?: ""),
                        "product" to entry.product?.let { product ->
                            mapOf(
                                "code" to (product.productCodeId ?: ""),
                                "soldBy" to (product?.mSupplier ?: ""),
                                "imageUrl" to (product.mImages?.firstOrNull()?.url ?: ""),
                                "yearsOfWarranty" to (product.mYearOfWarranty ?: ""),
                                "individualPrice" to (product.mPrice?.finalPrice?.mValue?.toString() ?: ""),
                                "soldByWeight" to product.mSoldByWeight.toString()
                            )
                        }
                    )
                }
            }

            // Each shipment carries its entries in three forms: plain cart entries, entries
            // grouped per seller, and entries flattened from all cart entry groups into one list.
            // The group entries have no quantity field, and their product map has no name.
            mapOf(
                "shipmentType" to (shipment.shipmentType ?: ""),
                "deliverySlot" to shipment.deliverySlot?.let { slot ->
                    mapOf(
                        "beginTime" to (slot.beginTime ?: ""),
                        "dayOfWeek" to (slot.dayOfWeek ?: ""),
                        "deliveryDate" to (slot.deliveryDate ?: ""),
                        "deliverySlotCode" to (slot.deliverySlotCode ?: ""),
                        "endTime" to (slot.endTime ?: ""),
                        "isAvailable" to slot.isAvailable.toString(),
                        "expressDeliveryMessage" to (slot.expressDeliveryMessage ?: ""),
                        "deliveryMessage" to (slot.deliveryMessage ?: "")
                    )
                },
                "deliveryPromise" to (shipment.deliveryPromise ?: ""),
                "deliveryPromiseInfo" to shipment.deliveryPromiseInfo?.let { info ->
                    mapOf(
                        "promise" to (info.promise ?: ""),
                        "type" to (info.type ?: "")
                    )
                },
                "cartEntries" to cartEntries,
                "cartEntryGroups" to cartEntryGroups,
                "sellerEntries" to sellerEntries
            )
        }

        // Build appliedPaymentModes list
        val appliedPaymentList = cartData?.appliedPaymentModes?.mapNotNull { paymentMode ->
            paymentMode?.let {
                // The payment modes list may hold null items. The let skips those items, so
                // mapNotNull drops them, and only modes that are present produce a mode and amount
                // pair.
                mapOf(
                    "mode" to (it.mode ?: ""),
                    "amount" to (it.amount?.formattedValue ?: "")
                )
            }
        }

        // Build final orderData map
        val orderDataMap = mapOf(
            "orderNumber" to (orderNumber ?: ""),
            "userEmail" to (placeOrderData?.userEmail ?: ""),
            "paymentMode" to (placeOrderData?.paymentMode ?: ""),
            "codFee" to codFee.toString(),
            "isSplitPaymentPending" to isSplitPaymentPending.toString(),
            "loyaltyPoints" to loyaltyPoints.toString(),
            "isPointsRedeemed" to isPointsRedeemed().toString(),
            "redeemedPointsValue" to (getRedeemedVoucherValue()?.value ?: ""),
            "deliveryAddress" to (deliveryAddress ?: ""),
            "transaction_date" to (placeOrderData?.orderCreated ?: ""),
            "totalAmountPaid" to placeOrderData?.orderTotalWithTax?.mValue.toString(),
            "paymentInfo" to paymentInfoMap,
            "shipments" to shipmentsList,
            "appliedPaymentModes" to appliedPaymentList,
            "isCashBackEnabled" to FeatureToggleHelperImp.isFeatureSupported("cashback").toString(),
            "isMyClubRedemptionEnabled" to FeatureToggleHelperImp.isFeatureSupported("my_club_redemption_v2").toString(),
            "transactionId" to (transactionId ?: orderNumber ?: "")
        )

        // Turns the nested maps into one JSON object. Null maps and lists stay as JSON nulls.
        val orderDataJson = gson.toJson(orderDataMap)
        // Passes the JSON as the route parameters of the order-confirmation page.
        navigateToRoute("order-confirmation", context, FlutterRouteConfig(routeParams = orderDataJson))
    }

    /**
     * Reports the purchase only when the order has a payment mode, a total including tax, a total
     * tax, a delivery cost and an order number. If any of these is null, or data itself is null,
     * nothing is sent.
     */
    private fun sendBrazeOrderEvent(data: PlaceOrderData?) {
        // Takes the first applied voucher's code and decodes its special characters. It gives an
        // empty string when there is no cart, no voucher, or the first code is null.
        val couponCode = (cartViewModel.getCartPrice().value as? CartData)?.appliedVouchers?.takeIf {
            it.isNotEmpty() && it.get(0).code != null
        }?.let { StringUtils.getSpecialCharDecodeString(it.get(0).code) } ?: ""

        if (data?.paymentMode != null && data.totalPriceInclTax != null && data.totalTax != null && data.deliveryCost != null && data.orderNumber != null) {
            val cart = cartViewModel.getCartPrice().value as? CartData
            // The last argument is a tag mapped from the cart type of the current cart.
            brazeRepo.trackPurchase(
                this,
                data,
                couponCode,
                UserProfileFormatter.mapCategoryToTag(CartAnalytics.cartType(cart))
            )
            BrazeEventTracker.setOrderCount(this, 1)
        }
    }

    /**
     * The order of steps matters here. Injection comes first, then the base setup, then the intent
     * extras and view-model data, and only then the three reporting calls, which read that data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before any use of the @Inject fields, the base's included:
        // FlutterActivity.onCreate asks provideFlutterEngine, which uses the channel handler.
        CarrefourApplication.getInstance().getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
        // If the intent has no extras, the fields keep their defaults: 0.0, false and null.
        intent?.extras?.let { extras ->
            codFee = extras.getDouble("codFeeBundle", 0.0)
            // The safe cast yields null for a missing or mistyped extra, instead of throwing.
            submitOrderRequestBody = extras.getSerializable("BUNDLE_KEY_SUBMIT_ORDER_REQUEST_BODY") as? SubmitOrderRequestBody
            orderNumber = extras.getString("BUNDLE_KEY_ORDER_NUMBER")
            isSplitPaymentPending = extras.getBoolean("BUNDLE_KEY_SPLIT_PAYMENT_PENDING", false)
            transactionId = extras.getString("bundle_key_transaction_id")
        }
        // Must be read before the calls below, because getRedeemedVoucherValue,
        // sendBrazeOrderEvent and trackOrderConfirmation all read placeOrderData.
        placeOrderData = cartViewModel.getPlaceOrderData()
        val loyaltyPointData: LoyaltyPointData? = pointsEarnedViewModel.getLoyaltyPointData()
        loyaltyPoints = loyaltyPointData?.pointsEarned ?: 0.0
        // The cart price value is cast to CartData. Any other value, or null, leaves cartData and
        // shipments null.
        val currentCart = cartViewModel.getCartPrice().value as? CartData
        cartData = currentCart
        shipments = currentCart?.shipments
        // Applies the saved language to this activity before tracking and navigation.
        val currentLanguage: String = sharedPreferences.currentLanguage
        LocaleHelper.setLocale(this, currentLanguage)
        val redeemedValue = getRedeemedVoucherValue()?.value
        // The analytics call reads the cart again from cartViewModel instead of using cartData. It
        // receives a redeemed value that is null when no voucher value exists.
        checkoutAnalytics.trackOrderConfirmation(
            placeOrderData,
            confirmationPage,
            cartViewModel.getCartPrice().value as? CartData,
            AppConfig.getInstance().getUserPreferences().currentLanguage,
            loyaltyPoints.toString(),
            this,
            cartViewModel.getCartId(),
            redeemedValue,
            mafTrackerAPI
        )
        // Runs before navigation, using the same placeOrderData that the route payload uses.
        sendBrazeOrderEvent(placeOrderData)
        // Placed last because it opens the Flutter route and needs every field above to be filled.
        trackOrderConfirmation()
    }
}
