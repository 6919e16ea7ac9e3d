/*
 * Drives the whole checkout page from Compose state: onCreate reads the cart's extras, injects the
 * view models and subscribes to their LiveData, and each observer copies its answer into a
 * mutableStateOf that Body reads. Every cart the services return goes through showCart, which
 * keeps cartLiveData, cartState, the shared cart view model, the booked slot and the default
 * payment type in step. User actions such as booking a slot, changing the delivery type, applying
 * a promo code, choosing a payment mode or placing the order call a view model or DeliverySlotApi.
 * Their answers come back on those same observers or through subscribe, whose Rx subscriptions are
 * held in disposables until onDestroy. Placing an order ends either straight in
 * openOrderConfirmation or, for a hosted checkout answer, only after the hosted payment page
 * returns RESULT_OK.
 */
package com.jalladex.carrefouruae.feature.checkout

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.address3.AddressFormatter
import app.checkout.bottomsheet.ChangeDeliveryTypeBottomSheet
import app.checkout.bottomsheet.OrderSummaryBottomSheet
import app.checkout.model.CheckoutOrderSummaryLabelsResponseModel
import checkout.view.OrderSummaryDetailData
import com.jalladex.persistence.data.checkout.cart.AppliedPaymentModes
import payment.cards.viewmodel.CardListViewModel
import app.checkout.bottomsheet.DeliveryTypeSelectorBottomSheet
import app.checkout.bottomsheet.StoreAndSlotSelectionBottomSheet
import app.checkout.bottomsheet.SurchargeBottomSheet
import app.country.CountryConfigManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.base.compose.ComposableBottomSheet
import app.cart.CheckoutCartViewModel
import app.cart3.PaymentModeViewModel
import app.cart3.PlaceOrderViewModel
import app.cart3.PromoCodeViewModel
import app.cart6.CheckoutAnalytics
import app.payment.model.AvailablePaymentMode
import app.payment.model.PaymentMode
import com.jalladex.carrefouruae.api.model.placeorder.PlaceOrderData
import com.jalladex.carrefouruae.api.model.placeorder.createorder.CreateHostedCheckoutOrderResponse
import com.teldatec.features.payment.view.hostedcheckout.DebitCardHostedPaymentActivity
import com.jalladex.carrefouruae.api.model.placeorder.submitorder.CardType
import com.jalladex.carrefouruae.api.model.placeorder.submitorder.PaymentInfo
import com.jalladex.carrefouruae.api.model.placeorder.submitorder.SubmitOrderRequestBody
import com.cysanex.base.model.data.DataState
import com.cysanex.base.viewmodel.UiResult
import com.teldatec.features.payment.cards.data.model.CardInfo
import payment.cards.viewmodel2.CardsViewModel
import app.payment.option.ApiVersion
import app.payment.option.ApiVersionParser
import checkout.view.CouponsState
import checkout.view.MoveTarget
import com.cysanex.base.utils.BaseSharedPreferences
import com.jalladex.carrefouruae.app.CarrefourApplication
import checkout.view.AddressView
import checkout.view.PromoCodeSuccessBottomSheet
import checkout.view.CurrencySelectionBottomSheet
import checkout.view.checkoutCouponErrorBottomSheet
import app.pricing.PriceFormatter
import com.cysanex.base.utils.CurrencyFormatter
import com.cysanex.base.feature.featuretoggle.FeatureToggleConstant
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.feature.checkout.order.view.activity.CheckoutOrderActivity
import com.jalladex.carrefouruae.feature.checkout.order.view.activity.CheckoutOrderActivityV2
import com.jalladex.persistence.data.checkout.cart.CartData
import com.jalladex.persistence.data.checkout.shipment.Store
import com.jalladex.persistence.data.checkout.slot.AllDeliverySlots
import com.jalladex.persistence.data.checkout.slot.DeliverySlotLevel2
import com.jalladex.persistence.data.checkout.voucher.AvailableCouponsRequestModel
import delivery.api.DeliverySlotApi
import features.cart.shipment.cartShipmentName
import di.mainAppComponent
import com.teldatec.features.cart.R
import com.teldatec.models.zallafen.ZallaFenModel
import com.teldatec.models.zallafen.ZallaFenResponseModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Checkout screen, started by the cart with the cart's extras (payment architecture version, bin
 * promotion banner, express / shipment checkout flags). Its Compose content is [ContentSlot]; the
 * member references beside this class call the handlers below. The page shows, in order, the
 * delivery address, the delivery type (standard delivery or click and collect from a pickup store,
 * confirmed in [ChangeDeliveryTypeBottomSheet]), the delivery slots, the shipments, the promo code,
 * the payment modes and the totals above the place-order button. A placed order is handed to the
 * cart view model (setPlaceOrderData) and confirmed by [CheckoutOrderActivity], or by
 * [CheckoutOrderActivityV2] with the order confirmation revamp on.
 */
class CheckoutActivity : BaseActivity() {

    /**
     * Besides loading the cart, it supplies getCartId to every slot, promo, payment-mode and order
     * call, receives each shown cart through getCartPrice in showCart, and takes the placed order
     * in setPlaceOrderData.
     */
    @Inject
    lateinit var cartViewModel: CheckoutCartViewModel

    /**
     * Answers placeOrder on four LiveData streams observed in onCreate: the hosted checkout order,
     * the placed order, a changed price and an order error.
     */
    @Inject
    lateinit var placeOrderViewModel: PlaceOrderViewModel

    /**
     * Answers on three streams: cartUpdates, cartData (the result of applyPromoCode) and coupons
     * (the result of fetchAvailableCoupons).
     */
    @Inject
    lateinit var promoCodeViewModel: PromoCodeViewModel

    /**
     * fetchPaymentModes answers on paymentModesResult and updatePaymentMode answers on
     * cartLiveData; onCreate observes both.
     */
    @Inject
    lateinit var paymentModeViewModel: PaymentModeViewModel

    @Inject
    lateinit var checkoutAnalytics: CheckoutAnalytics

    /**
     * Source of the store id, language code and user area passed with every service call.
     */
    @Inject
    lateinit var preferences: BaseSharedPreferences

    /** The user's saved cards, offered under the card payment mode. */
    @Inject
    lateinit var cardsViewModel: CardsViewModel

    /** Slots, pickup stores and the slot booking (the app's delivery.api service). */
    @Inject
    lateinit var deliverySlotApi: DeliverySlotApi

    /** The titles of the order summary sheet's rows (the cart summary service's labels). */
    @Inject
    lateinit var orderSummaryLabelsViewModel: CardListViewModel
    /**
     * It is passed to the order summary sheet as a state, not a value, so labels that arrive after
     * the sheet has opened still reach it.
     */
    private val orderSummaryLabelsState = mutableStateOf<CheckoutOrderSummaryLabelsResponseModel?>(null)

    /** The cart shown by the screen; null until the first load answers. */
    val cartLiveData = MutableLiveData<CartData?>()
    /**
     * The cart Body draws. showCart sets it together with cartLiveData, which most of the handlers
     * outside Compose read.
     */
    private val cartState: MutableState<CartData?> = mutableStateOf(null)
    /**
     * Drives only Header's linear indicator; showProgressBar and hideProgressBar set it instead of
     * showing the base screen's overlay loader.
     */
    private val progressVisible = mutableStateOf(false)
    /**
     * Starts true, so the place-order button is enabled as soon as a cart is shown;
     * onTncCheckedChange is its only writer.
     */
    private val tncChecked = mutableStateOf(true)
    /**
     * Set by the currency sheet, but it counts only while PriceFormatter still offers USD for the
     * current paymentType; Body's total and the confirmation's USD extra both check the two
     * together.
     */
    private val usdCurrencySelectedState = mutableStateOf(false)
    /**
     * Loading until promoCodeViewModel.coupons answers; each getAvailableVouchers puts it back to
     * Loading.
     */
    val couponsState: MutableState<CouponsState> = mutableStateOf(CouponsState.Loading)

    var isCartLoaded = false
    var isDarkMode = false
    /** A state, so that the page follows the payment choice (a saved card's selection, the currency link). */
    var paymentType: String? by mutableStateOf(null)
    /**
     * The mode sent with placeOrder. recallSetPaymentMode overwrites its paymentMode on each
     * choice, and its isSavedCard decides whether the saved card's bin goes with the order.
     */
    val cartPayment = PaymentMode()
    /**
     * The last mode chosen on the page, with its title, bin and card. While it is null,
     * recallSetPaymentMode does nothing and placeOrder sends no bin.
     */
    private var selectedPaymentMode: AvailablePaymentMode? = null
    private var selectedDriverTip: String? = null
    /**
     * Sent as the tenure argument of placeOrder; onTenureSelected sets it.
     */
    private var selectedTenure: String? = null
    /**
     * The trimmed code last applied: the success sheet shows it and placeOrder sends it, and a
     * refusal or a removal sets it back to null.
     */
    private var appliedPromoCode: String? = null
    private var saveCreditCardWebView: WebView? = null

    /**
     * setSheetDraggable and updateBottomSheetDrag change this sheet's behaviour, and both do
     * nothing while it is null.
     */
    var promoSheet: ComposableBottomSheet? = null
    /**
     * A single instance, so removeBottomSheetCallback in updateBottomSheetDrag takes off the same
     * callback it added, and repeated calls never stack two.
     */
    private val promoSheetCallback = BottomSheetStateCallback(this)
    var errorSheet: ComposableBottomSheet? = null
    var tenureSheet: ComposableBottomSheet? = null
    var paymentFailureSheet: ComposableBottomSheet? = null

    /**
     * V1 unless the extras name another version; it is passed as the last argument of placeOrder.
     */
    private var paymentArchitecture: ApiVersion = ApiVersion.ApiVersionV1
    private var zallaFenResponse: ZallaFenResponseModel? = null
    /**
     * Both checkout kinds come from the extras; proceedStandardCheckout and setCncStore change
     * them, and each of those reloads the cart.
     */
    private var isExpressCheckout = false
    private var isShipmentCheckout = false
    private var cartId: String? = null
    private var shipmentCheckoutType: String? = null

    /**
     * Every day's slots in one flat list for the page's radio rows; slotDays keeps the same slots
     * grouped by day for the slot sheet.
     */
    private val slotsState = mutableStateOf<List<DeliverySlotLevel2>>(emptyList())
    /** The slots by day, as the slot sheet lists them; one sheet switches between pickup stores and slots. */
    private var slotDays: List<AllDeliverySlots> = emptyList()
    /**
     * One sheet for the whole screen: openSlotSheet reads isAdded to tell whether it is already
     * showing the store list.
     */
    private val slotSheet = StoreAndSlotSelectionBottomSheet()
    private val pickupStoresState = mutableStateOf<List<Store>>(emptyList())
    /**
     * The chosen pickup store. Null means standard delivery, and Body, bookSlot and openSlotSheet
     * all branch on it.
     */
    private val pickupStoreState = mutableStateOf<Store?>(null)
    /**
     * The booked slot's code as the last cart reported it, not a local pick: a tapped slot shows
     * as selected only once bookSlot's cart comes back.
     */
    private val selectedSlotState = mutableStateOf<String?>(null)
    /**
     * Payment mode codes from fetchPaymentModes, in the order the service gives them; Body labels
     * them with paymentModeTitle.
     */
    private val paymentModesState = mutableStateOf<List<String>>(emptyList())
    private val savedCardsState = mutableStateOf<List<CardInfo>>(emptyList())
    /**
     * The id of the chosen saved card; a chosen mode without cardInfo clears it.
     */
    private val selectedCardState = mutableStateOf<String?>(null)
    private val promoInputState = mutableStateOf("")
    /**
     * The message under the totals. bookSlot, onApplyClick and onPlaceOrderButtonClick clear it
     * before they start, and showError sets it.
     */
    private val errorState = mutableStateOf<String?>(null)
    /**
     * Holds the Rx calls made through subscribe; it is cleared in onDestroy, so no later answer
     * writes to the page of a destroyed screen.
     */
    private val disposables = CompositeDisposable()

    /** The debit card order (createOrder's answer) while it is paid on the gateway's hosted page. */
    private var hostedOrder: CreateHostedCheckoutOrderResponse? = null
    /**
     * Registered as a field because an activity result launcher has to be registered before the
     * screen is started. The callback takes the order and clears hostedOrder first, so one hosted
     * payment confirms an order at most once.
     */
    private val hostedPayment = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val order = hostedOrder?.placeOrderData
        hostedOrder = null
        // Confirmation needs both RESULT_OK and an order taken from hostedOrder; without a held
        // order, even RESULT_OK goes to the error branch.
        if (result.resultCode == RESULT_OK && order != null) {
            openOrderConfirmation(order)
        } else {
            // A declined card shows the gateway's reason; a payment the user cancelled shows nothing.
            result.data?.getStringExtra("PAYMENT_ERROR")?.let { showError(it) }
        }
    }

    /**
     * super.onCreate runs before injection, so the base screen's onCreate must not reach these
     * lateinit fields. The observers are registered next, and setContent comes last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CarrefourApplication.getInstance().mainAppComponent.inject(this)
        // The extras as CartActivity.openCheckout puts them; IntentRouter starts the screen without any.
        intent?.extras?.let { extras ->
            paymentArchitecture = ApiVersionParser.parseApiVersion(extras.getString("payment_architecture_version"))
            // as? leaves null when the extra is absent or is of another type.
            zallaFenResponse = extras.getSerializable("bin_promotion_banner") as? ZallaFenResponseModel
            isExpressCheckout = extras.getBoolean("express_checkout", false)
            cartId = extras.getString("CART_ID")
            isShipmentCheckout = extras.getBoolean("shipment_checkout", false)
            shipmentCheckoutType = extras.getString("shipment_checkout_type")
        }
        // Besides showing the cart, this observer ends the loading that loadCart starts; a LOADING
        // answer without a cart keeps the bar showing.
        cartViewModel.getUpdatedCartData().observe(this) { wrapper ->
            val data = wrapper?.data
            if (data != null) {
                showCart(data)
                hideProgressBar()
            } else if (wrapper?.status?.currentState != DataState.State.LOADING) {
                // An answer without a cart (the load failed) ends the loading as well.
                hideProgressBar()
            }
        }
        // The answer's first part is the list of mode codes; a null answer or list leaves the
        // modes already shown.
        paymentModeViewModel.paymentModesResult.observe(this) { wrapper ->
            wrapper?.data?.first?.let { modes ->
                paymentModesState.value = modes
                // A card is paid with one of the user's saved cards, listed under the mode.
                if (PaymentMode.CARD_PAYMENT_CONSTANT in modes) cardsViewModel.loadCardsForGateway("CYBERSOURCE")
            }
        }
        // Only a MessageSuccess replaces the saved cards, and null data gives none; any other
        // result keeps the list already shown.
        cardsViewModel.cardsListEvents.observe(this) { result ->
            if (result is UiResult.MessageSuccess) savedCardsState.value = result.data.orEmpty()
        }
        // The cart after updatePaymentMode, redrawn through showCart like any other cart.
        paymentModeViewModel.cartLiveData.observe(this) { wrapper ->
            wrapper?.data?.let { data ->
                showCart(data)
                // The payment mode answered: its analytics event goes out off the main thread.
                lifecycleScope.launch(Dispatchers.IO) { RunOnIoPaymentUpdate(this@CheckoutActivity, data)(this) }
            }
        }
        // Any cart the promo view model publishes here redraws the page; nothing else is done with
        // it.
        promoCodeViewModel.cartUpdates.observe(this) { wrapper ->
            wrapper?.data?.let { showCart(it) }
        }
        // applyPromoCode answers here: the discounted cart, or the service's refusal.
        promoCodeViewModel.cartData.observe(this) { wrapper ->
            when (wrapper?.status?.currentState) {
                // The success sheet pairs the first applied voucher's description with the code
                // the user entered, and the input field is emptied.
                DataState.State.SUCCESS -> wrapper.data?.let { data ->
                    showCart(data)
                    promoInputState.value = ""
                    PromoCodeSuccessBottomSheet.newInstance(
                        getString(R.string.promo_applied_text),
                        data.appliedVouchers.firstOrNull()?.description.orEmpty(),
                        appliedPromoCode.orEmpty(),
                    ).showPromoCodeSheet(supportFragmentManager)
                }
                // Cleared so that the refused code is not sent with placeOrder.
                DataState.State.ERROR -> {
                    appliedPromoCode = null
                    // The refusal's message shows in the coupon error sheet; its button closes it.
                    checkoutCouponErrorBottomSheet(supportFragmentManager, R.drawable.ic_coupon_error, getString(R.string.promo_code_invalid),
                        wrapper.errorEntity?.message ?: getString(R.string.enter_promocode)) {}
                }
            }
        }
        // A debit card order is paid on the hosted page first (DebitCardHostedPaymentActivity), and confirmed after.
        placeOrderViewModel.getHostedCheckoutResult().observe(this) { wrapper ->
            val response = wrapper?.data?.takeIf { wrapper?.status?.currentState == DataState.State.SUCCESS } ?: return@observe
            // An answer without the gateway's form fields launches nothing.
            val fields = response.fieldsMap ?: return@observe
            // Kept before the launch, so the hostedPayment callback can confirm the order and the
            // place-order observer can tell it apart.
            hostedOrder = response
            hideProgressBar()
            hostedPayment.launch(DebitCardHostedPaymentActivity.createIntent(fields, response.cybersourceRequestUrl,
                response.cybersourceResponseUrl, this))
        }
        // A successful order is confirmed at once, except the one held in hostedOrder (compared by
        // identity with !==), which waits for the hosted page's result.
        placeOrderViewModel.getPlaceOrderResult().observe(this) { wrapper ->
            if (wrapper?.status?.currentState == DataState.State.SUCCESS) wrapper.data?.takeIf { it !== hostedOrder?.placeOrderData }?.let { openOrderConfirmation(it) }
        }
        // Any answer, even one without data, ends the loading as Success.
        promoCodeViewModel.coupons.observe(this) { wrapper ->
            couponsState.value = CouponsState.Success(wrapper?.data)
        }
        // The saved-card order came back with another total than the page showed: the cart again.
        placeOrderViewModel.getPriceChangedState().observe(this) { loadCart() }
        // Ends the loading and shows the message inline and as a toast; a null failure or message
        // only clears the inline error.
        placeOrderViewModel.getOrderErrorState().observe(this) { failure ->
            hideProgressBar()
            showError(failure?.message)
        }
        // The summary labels are fetched once, when the screen is created, and the same state
        // serves every opening of the order summary sheet.
        orderSummaryLabelsViewModel.result.observe(this) { orderSummaryLabelsState.value = it }
        orderSummaryLabelsViewModel.loadCards()
        setContent { ContentSlot(this)() }
    }

    @Composable
    fun Toolbar() {
        // The back icon finishes the screen through FinishActivityAction.
        TopAppBar(
            title = { Text(getString(R.string.checkout_order_activity_title)) },
            navigationIcon = {
                IconButton(onClick = FinishActivityAction(this)) { ToolbarBackButtonContent(this@CheckoutActivity)() }
            },
        )
    }

    @Composable
    fun Header() {
        // Reading progressVisible here makes Header recompose whenever loading starts or ends.
        if (progressVisible.value) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
    }

    @Composable
    fun Body(padding: PaddingValues) {
        // Reading cartState.value here subscribes Body to every showCart.
        val cart = cartState.value
        // The weighted, scrolling column takes the space above the place-order button, so the
        // button stays at the bottom however long the page is.
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            Column(
                modifier = Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
            ) {
                SectionTitle(getString(R.string.delivery_address))
                val address = cart?.deliveryAddress
                // AddressFormatter builds the one-line address shown under the label.
                if (address != null) AddressView(address.addressLabel.orEmpty(), AddressFormatter.buildAddressLine(address))
                else Text(getString(R.string.no_address))

                SectionTitle(getString(R.string.delivery_type_selector))
                val store = pickupStoreState.value
                // Standard delivery is selected while no pickup store is chosen; tapping it when
                // delivery is already standard returns at once in chooseDeliveryType.
                Choice(getString(R.string.label_standard_delivery), store == null) { chooseDeliveryType(null) }
                pickupStoresState.value.forEach { pickup ->
                    Choice(getString(R.string.Click_Collect) + ": " + pickup.displayName, store?.name == pickup.name) {
                        chooseDeliveryType(pickup)
                    }
                }
                TextButton(onClick = ::openDeliveryTypeSelector) { Text(getString(R.string.change)) }

                SectionTitle(getString(R.string.book_delivery_slot))
                if (slotsState.value.isEmpty()) Text(getString(R.string.no_delivery_slot_available))
                // A slot the cart reports as unavailable is drawn grey and cannot be tapped; an
                // available one is booked straight away, with no confirmation.
                slotsState.value.forEach { slot ->
                    Choice(
                        "${slot.dayOfWeek} ${slot.deliveryDate} ${slot.beginTime} - ${slot.endTime}",
                        slot.deliverySlotCode == selectedSlotState.value,
                        slot.isAvailable,
                    ) { bookSlot(slot.deliverySlotCode) }
                }
                TextButton(onClick = ::openSlotSheet) { Text(getString(R.string.book_slot_text)) }

                SectionTitle(getString(R.string.shipment_summary))
                // The shipment's heading falls back to its type when cartShipmentName gives null.
                cart?.shipments.orEmpty().forEach { shipment ->
                    Text(cartShipmentName(this@CheckoutActivity, shipment) ?: shipment.shipmentType.orEmpty(), fontWeight = FontWeight.Medium)
                    shipment.entries.orEmpty().forEach { entry ->
                        // a weighed item's quantity is in grams: it reads in kg, as the cart reads it
                        val quantity = if (entry.product?.mSoldByWeight == true) getString(R.string.kg_item, entry.getQuantityInPieceOrKg()) else entry.quantity.toInt()
                        Text("${entry.product?.productTitle.orEmpty()} x $quantity")
                    }
                }

                SectionTitle(getString(R.string.title_promocode))
                val voucher = cart?.appliedVouchers?.firstOrNull()
                // Only the first applied voucher is shown and can be removed; with no voucher, the
                // input row is offered instead.
                if (voucher != null) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(voucher.code.orEmpty(), modifier = Modifier.weight(1f))
                        TextButton(onClick = RemovePromoCodeReference(this@CheckoutActivity)) {
                            Text(getString(R.string.remove_promo_code))
                        }
                    }
                } else {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        OutlinedTextField(
                            value = promoInputState.value,
                            onValueChange = { promoInputState.value = it },
                            label = { Text(getString(R.string.enter_promocode)) },
                            modifier = Modifier.weight(1f),
                        )
                        // Apply is enabled only for non-blank input on a loaded cart.
                        TextButton(
                            onClick = { ApplyPromoCodeReference(this@CheckoutActivity)(promoInputState.value) },
                            enabled = promoInputState.value.isNotBlank() && cart != null,
                        ) {
                            Text(getString(R.string.apply_label))
                        }
                    }
                }

                SectionTitle(getString(R.string.payment_methods))
                paymentModesState.value.forEach { mode ->
                    if (mode == PaymentMode.CARD_PAYMENT_CONSTANT) {
                        savedCardsState.value.forEach { card ->
                            val title = savedCardTitle(card)
                            // A saved card is selected only when both the saved-card type and its
                            // id match. A card with no expiry reads (00/0) in its title.
                            Choice(title, paymentType == PaymentMode.SAVED_CARD_PAYMENT_CONSTANT && selectedCardState.value == card.id) {
                                // The card's bin, or its card number when it has no bin, becomes
                                // the bin sent with the order.
                                PaymentModeSelectedReference(this@CheckoutActivity)(AvailablePaymentMode(PaymentMode.SAVED_CARD_PAYMENT_CONSTANT,
                                    title = title, binNumber = card.bin ?: card.cardNumber.orEmpty(), cardInfo = card))
                            }
                        }
                    } else Choice(paymentModeTitle(mode), mode == paymentType) {
                        // Every other mode is a single row, selected when its code equals
                        // paymentType.
                        PaymentModeSelectedReference(this@CheckoutActivity)(AvailablePaymentMode(mode, title = paymentModeTitle(mode)))
                    }
                }

                SectionTitle(getString(R.string.order_summary))
                // Amounts show the cart's preformatted strings; a missing value shows as empty
                // text.
                Amount(getString(R.string.subtotal), cart?.subTotal?.formattedValue)
                Amount(getString(R.string.delivery_fee), cart?.deliveryCost?.formattedValue)
                // a country with surcharges explains its fees in SurchargeBottomSheet
                if (CountryConfigManager.isSurchargeSupported()) {
                    TextButton(onClick = ::openSurchargeBottomSheet) {
                        Text(getString(com.jalladex.carrefouruae.landeria.R.string.how_do_our_fees_work_label))
                    }
                }
                // The discount row shows only for a discount above zero; a missing discount counts
                // as 0.0.
                if ((cart?.totalDiscounts?.value ?: 0.0) > 0.0) Amount(getString(R.string.discount), cart?.totalDiscounts?.formattedValue)
                // A Lebanese card order may be paid in USD: the currency sheet sets the currency of the total.
                val usdOffered = PriceFormatter.isUsdConversionAvailable(this@CheckoutActivity, paymentType.orEmpty())
                Amount(getString(R.string.total), if (usdOffered && usdCurrencySelectedState.value) usdTotal() else cart?.totalPrice?.formattedValue)
                if (usdOffered) TextButton(onClick = CurrencyLabelClickReference(this@CheckoutActivity)) { Text(getString(R.string.change_currency)) }
                TextButton(onClick = ::openOrderSummaryBottomSheet, enabled = cart != null) { Text(getString(R.string.view_details)) }
                // The last error, if there is one, sits at the end of the scrolling content.
                errorState.value?.let { Text(it, color = Color(0xFFC62828), modifier = Modifier.padding(top = 8.dp)) }
            }
            // Place order needs a loaded cart and the terms checked.
            Button(
                onClick = PlaceOrderClickReference(this@CheckoutActivity),
                enabled = cart != null && tncChecked.value,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            ) {
                Text(getString(R.string.place_order))
            }
        }
    }

    @Composable
    private fun SectionTitle(title: String) {
        Divider(modifier = Modifier.padding(vertical = 8.dp))
        Text(title, fontWeight = FontWeight.Bold, modifier = Modifier.padding(bottom = 4.dp))
    }

    @Composable
    private fun Choice(label: String, selected: Boolean, enabled: Boolean = true, onClick: () -> Unit) {
        // The whole row takes the tap through selectable. The RadioButton has no onClick of its
        // own, so it only shows the state.
        Row(
            modifier = Modifier.fillMaxWidth().selectable(selected = selected, enabled = enabled, onClick = onClick),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(selected = selected, onClick = null, enabled = enabled)
            // Color.Unspecified keeps the theme's text colour for enabled rows.
            Text(label, color = if (enabled) Color.Unspecified else Color.Gray)
        }
    }

    @Composable
    private fun Amount(label: String, value: String?) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(label, modifier = Modifier.weight(1f))
            Text(value.orEmpty())
        }
    }

    /**
     * Any code without a label here is shown as the raw code.
     */
    private fun paymentModeTitle(mode: String): String = when (mode) {
        "cod" -> getString(R.string.cash_on_delivery)
        "cardondelivery" -> getString(com.teldatec.features.payment.R.string.payment_card_on_delivery)
        "debitcard" -> getString(com.cysanex.base.R.string.debit_card)
        else -> mode
    }

    /** A saved card as the payment list names it: its nickname, type and last digits, and expiry. */
    private fun savedCardTitle(card: CardInfo): String =
        "${getString(com.teldatec.features.payment.R.string.saved_card)}: ${card.nickName.orEmpty()} ${card.cardType.orEmpty()} " +
            "**** ${card.lastFourDigits.orEmpty()} (%02d/%d)".format(card.expiryMonth ?: 0, card.expiryYear ?: 0)

    /**
     * The one path every cart answer takes: both cart holders, the shared cart view model and the
     * booked slot are updated together.
     */
    private fun showCart(data: CartData) {
        cartLiveData.value = data
        cartState.value = data
        // The confirmation reads the cart that was ordered from here.
        cartViewModel.getCartPrice().value = data
        selectedSlotState.value = data.deliverySlot?.deliverySlotCode
        // The cart's payment mode becomes paymentType only while the user has picked none, so a
        // later cart never overrides a choice made on the page.
        data.paymentMode?.let { if (paymentType == null) paymentType = it }
    }

    /** The store's slots and pickup stores, and the payment modes it takes. */
    private fun loadCheckoutOptions() {
        // Three independent requests, each answering on its own: slots and pickup stores through
        // subscribe, and payment modes through paymentModesResult.
        val store = preferences.getStoreID()
        val language = preferences.getLanguageCode()
        // When getAvailableDeliverySlots returns null, no slots are loaded and the previous ones
        // stay.
        deliverySlotApi.getAvailableDeliverySlots(store, language, false, HashMap())?.let { slots ->
            subscribe(slots) { available ->
                slotDays = available.slots.orEmpty()
                // Example: two days with three and two level-2 slots give five rows; a day whose
                // value is null adds none.
                slotsState.value = available.slots.orEmpty().flatMap { it.value?.deliverySlotLevel2.orEmpty() }
            }
        }
        subscribe(deliverySlotApi.getClickCollectPickupStores(store, language)) { stores ->
            pickupStoresState.value = stores.getPointOfServices().orEmpty()
        }
        paymentModeViewModel.fetchPaymentModes(store, language, preferences.getUserArea(), "", "", cartViewModel.getCartId(), false)
    }

    private fun <T : Any> subscribe(single: Single<T>, onSuccess: (T) -> Unit) {
        // Work runs on the io scheduler and answers on the main thread, because the handlers write
        // Compose state; a failure goes to showError, which also ends the loading.
        disposables.add(
            single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess) { error -> showError(error.message) }
        )
    }

    /** Books the slot for standard delivery, or for collection from the chosen pickup store. */
    fun bookSlot(slotCode: String?) {
        // Clears the last error, shows loading and books against the cart view model's cart id;
        // the answered cart goes through showCart, and a failure goes through subscribe to
        // showError.
        errorState.value = null
        val store = preferences.getStoreID()
        val language = preferences.getLanguageCode()
        val cartId = cartViewModel.getCartId()
        val pickup = pickupStoreState.value
        showProgressBar()
        // With no pickup store, the slot is booked for delivery; otherwise it is booked as click
        // and collect under the pickup store's name.
        val booking = if (pickup == null) {
            deliverySlotApi.setCartDeliverySlot(store, language, cartId, slotCode, false, HashMap())
        } else {
            deliverySlotApi.setClickAndCollectSlots(store, language, cartId, HashMap(), true, pickup.name, slotCode, false)
        }
        subscribe(booking) { data ->
            hideProgressBar()
            showCart(data)
        }
    }

    /**
     * Standard delivery (null) or collection from [pickup]; a change is confirmed in the change
     * delivery type sheet first, and a booked slot is booked again for the new type.
     */
    fun chooseDeliveryType(pickup: Store?) {
        // The same name means no change, and that includes null to null: choosing standard
        // delivery while already on it opens no sheet.
        if (pickup?.name == pickupStoreState.value?.name) return
        val sheet = ChangeDeliveryTypeBottomSheet()
        sheet.configure(
            buttonText = getString(R.string.yes_change),
            subtitle = pickup?.displayName,
            modifications = null,
            title = getString(R.string.change_delivery_method_for_this_shipment),
        ) {
            // Only the confirm button switches the type. The slot already booked, if any, is then
            // booked again under the new type; without a booked slot, only the store changes.
            pickupStoreState.value = pickup
            selectedSlotState.value?.let { bookSlot(it) }
        }
        sheet.show(supportFragmentManager, ChangeDeliveryTypeBottomSheet.tag)
    }

    /** Standard delivery or click and collect, picked in the delivery type sheet; click and collect goes on to its store. */
    fun openDeliveryTypeSelector() {
        val sheet = DeliveryTypeSelectorBottomSheet()
        // click and collect is offered where the store has pickup stores (the store list needs one)
        val types = listOf(MoveTarget.MoveToStandardFromCnc) + listOfNotNull(MoveTarget.MoveToCnc.takeIf { pickupStoresState.value.isNotEmpty() })
        sheet.setItemsAndListener(types.map { it.name }) { type ->
            sheet.dismiss()
            // Types come back by name, and anything other than click and collect is taken as
            // standard delivery.
            if (type == MoveTarget.MoveToCnc.name) openStoreSheet() else chooseDeliveryType(null)
        }
        sheet.show(supportFragmentManager, DeliveryTypeSelectorBottomSheet.tag)
    }

    /** The pickup stores in the slot sheet: the current store goes on to its slots there, another one is confirmed first. */
    fun openStoreSheet() {
        // The sheet opens with the current pickup store marked.
        slotSheet.showForStores(supportFragmentManager, ArrayList(pickupStoresState.value), pickupStoreState.value) { store ->
            if (store.name == pickupStoreState.value?.name) openSlotSheet() else {
                slotSheet.dismiss()
                chooseDeliveryType(store)
            }
        }
    }

    /** The slots by day in the slot sheet (click and collect's after its store list); the reserved one is booked. */
    fun openSlotSheet() {
        val pickup = pickupStoreState.value
        // With a pickup store and the sheet not showing, the store list comes first. Picking the
        // current store there calls this method again while the sheet is added, which moves on to
        // its slots.
        if (pickup != null && !slotSheet.isAdded) return openStoreSheet()
        // The slot picked in the sheet is booked through bookSlot.
        slotSheet.showForSlots(supportFragmentManager, cartState.value?.deliverySlot, slotDays, pickup) { level, _ -> bookSlot(level.deliverySlotCode) }
    }

    /** Hands the placed order to the confirmation (the revamped Flutter one by its toggle). */
    private fun openOrderConfirmation(order: PlaceOrderData) {
        // The cart view model gets the order, and the confirmation screen gets the order number
        // and the extras below.
        hideProgressBar()
        cartViewModel.setPlaceOrderData(order)
        // A card order: the confirmation shows the card the order was paid with.
        val submitOrderRequestBody = order.paymentInfo?.takeIf { it.cardNumber != null }?.let { info ->
            SubmitOrderRequestBody().apply {
                paymentMode = order.paymentMode
                paymentInfo = PaymentInfo().apply {
                    cardNumber = info.cardNumber
                    cardType = CardType(info.cardType?.code, info.cardType?.name)
                    expiryMonth = info.expiryMonth
                    expiryYear = info.expiryYear
                }
            }
        }
        val confirmation = if (FeatureToggleHelperImp.isFeatureSupported(FeatureToggleConstant.ORDER_CONFIRMATION_REVAMP_FLUTTER)) {
            CheckoutOrderActivityV2::class.java
        } else {
            CheckoutOrderActivity::class.java
        }
        // A cart without a cash-on-delivery fee sends 0.0, and an order without card details sends
        // a null request body.
        startActivity(
            Intent(this, confirmation)
                .putExtra("codFeeBundle", cartState.value?.codFee?.value ?: 0.0)
                .putExtra("BUNDLE_KEY_ORDER_NUMBER", order.orderNumber)
                .putExtra("BUNDLE_KEY_SUBMIT_ORDER_REQUEST_BODY", submitOrderRequestBody)
                .putExtra("USD_CURRENCY_TRANSACTION", usdCurrencySelectedState.value && PriceFormatter.isUsdConversionAvailable(this, paymentType.orEmpty()))
        )
        // The checkout closes, so going back from the confirmation does not return to a checkout
        // that has already been ordered.
        finish()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /**
     * The cart's answer arrives on getUpdatedCartData, whose observer ends this loading; slots,
     * stores and payment modes are reloaded alongside it.
     */
    fun loadCart() {
        showProgressBar()
        cartViewModel.fetchCartData(true)
        loadCheckoutOptions()
    }

    /**
     * Overrides the base screen's showProgressBar, so calls made through the base type also show
     * the Compose indicator rather than the overlay.
     */
    override fun showProgressBar() {
        progressVisible.value = true
    }

    fun hideProgressBar() {
        progressVisible.value = false
    }

    /**
     * Ends the loading first; a null message clears the inline error and shows no toast.
     */
    fun showError(message: String?) {
        hideProgressBar()
        errorState.value = message
        message?.let { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
    }

    fun onApplyClick(code: String) {
        errorState.value = null
        // The trimmed code is kept for the success sheet and for placeOrder, while the service
        // gets the code as it was passed.
        appliedPromoCode = code.trim()
        promoCodeViewModel.applyPromoCode(
            preferences.getStoreID(),
            preferences.getLanguageCode(),
            code,
            preferences.getUserArea(),
            cartViewModel.getCartId(),
            "",
            "",
        )
    }

    /** Takes the applied voucher off the cart (PromoCodeViewModel.removeVoucher). */
    fun removePromoCode() {
        // Removes only the first applied voucher; with none, an empty code and a null voucher are
        // sent.
        val voucher = cartLiveData.value?.appliedVouchers?.firstOrNull()
        appliedPromoCode = null
        // The last applyPromoCode result is cleared before the removal.
        promoCodeViewModel.clearCartData()
        promoCodeViewModel.removeVoucher(
            preferences.getStoreID(),
            preferences.getLanguageCode(),
            voucher?.code.orEmpty(),
            preferences.getUserArea(),
            voucher,
            cartViewModel.getCartId(),
        )
    }

    fun openPromoCodeBottomSheet() {
        couponsState.value = CouponsState.Loading
        getAvailableVouchers()
    }

    fun getAvailableVouchers() {
        couponsState.value = CouponsState.Loading
        // Coupons are requested against the cart's total price, which is 0.0 before a cart is
        // loaded.
        promoCodeViewModel.fetchAvailableCoupons(
            preferences.getStoreID(),
            AvailableCouponsRequestModel(cartLiveData.value?.totalPrice?.value ?: 0.0, null, false),
        )
    }

    fun openAvailableVoucher() {
        openPromoCodeBottomSheet()
    }

    /**
     * A mode without cardInfo clears the chosen card, and the new mode is then sent to the cart at
     * once.
     */
    fun onPaymentModeSelected(mode: AvailablePaymentMode) {
        selectedPaymentMode = mode
        paymentType = mode.paymentModeType
        selectedCardState.value = mode.cardInfo?.id
        recallSetPaymentMode()
    }

    fun recallSetPaymentMode() {
        val mode = selectedPaymentMode ?: return
        // The mode already on cartPayment is sent as the one being replaced, so it is read before
        // it is overwritten.
        val existing = cartPayment.paymentMode
        cartPayment.paymentMode = mode.paymentModeType
        // The updated cart comes back on paymentModeViewModel.cartLiveData.
        paymentModeViewModel.updatePaymentMode(
            mode.paymentModeType,
            preferences.getStoreID(),
            preferences.getLanguageCode(),
            preferences.getUserArea(),
            "",
            "",
            existing,
            cartViewModel.getCartId(),
            null,
            false,
            false,
        )
    }

    fun onPlaceOrderButtonClick() {
        // Nothing happens before a cart is loaded.
        val cart = cartLiveData.value ?: return
        errorState.value = null
        showProgressBar()
        // A mode already on cartPayment is kept; only a null one takes the selected mode.
        cartPayment.paymentMode = cartPayment.paymentMode ?: selectedPaymentMode?.paymentModeType
        // The saved-card order is checked against the total shown here; its binCode names the card.
        placeOrderViewModel.setExpectedTotal(cart.totalPrice?.value ?: 0.0)
        // A bin is sent only when cartPayment reports a saved card; otherwise it is null.
        val savedCardBin = selectedPaymentMode?.takeIf { cartPayment.isSavedCard }?.binNumber
        // The cart's own code is preferred over the view model's id. The answer comes on one of
        // the four placeOrderViewModel streams observed in onCreate.
        placeOrderViewModel.placeOrder(
            "",
            "",
            "",
            preferences.getStoreID(),
            cart.code ?: cartViewModel.getCartId(),
            preferences.getUserArea(),
            preferences.getLanguageCode(),
            cartPayment,
            false,
            appliedPromoCode,
            "",
            "",
            savedCardBin,
            false,
            selectedTenure,
            paymentArchitecture,
        )
    }

    fun onTncCheckedChange(checked: Boolean) {
        tncChecked.value = checked
    }

    /** The cart's order summary in OrderSummaryBottomSheet, as the checkout page of another version fills it. */
    fun openOrderSummaryBottomSheet() {
        // Nothing opens before a cart is shown.
        val cart = cartState.value ?: return
        val sheet = OrderSummaryBottomSheet()
        // Vouchers are keyed by name (empty when a voucher has none) with 0.0 for a missing value,
        // so of two vouchers with the same name only the last is kept; shipments are keyed by type
        // in the same way.
        sheet.setData(OrderSummaryDetailData(
            loyaltyPoints = mutableStateOf(""),
            currencyName = cart.totalPrice?.currencyName.orEmpty(),
            totalSaved = cart.totalDiscounts?.value,
            subtotal = cart.subTotal?.value,
            foodSubtotal = cart.subtotalFood?.value,
            nonFoodSubtotal = cart.subtotalAllNonFood?.value,
            deliveryFees = null, // the sheet lists the fees of each shipment
            codFee = cart.codFee?.value,
            selectedPaymentMode = selectedPaymentMode,
            pointsRedeemed = null,
            vouchers = cart.appliedVouchers.associateTo(HashMap()) { it.name.orEmpty() to (it.value ?: 0.0) },
            totalDue = cart.totalPrice?.value,
            cPayRedeemed = cart.appliedPaymentModes?.find { it.mode == AppliedPaymentModes.WALLET.value }?.amount?.value,
            shipmentMap = cart.shipments?.associateByTo(HashMap()) { it.shipmentType.orEmpty() },
            cartTotal = cart.cartTotal?.value,
            totalDeliveryFee = cart.deliveryCost?.value ?: 0.0,
            sustainabilityConsent = cart.sustainabilityConsent,
            packingCharges = cart.packingCharges,
            cartData = cart,
            orderSummaryLabelsState = orderSummaryLabelsState,
            isVoucherAppropriated = cart.appliedVouchers.firstOrNull()?.isVoucherAppropriated == true,
        ))
        sheet.show(supportFragmentManager, "order details")
    }

    fun openSurchargeBottomSheet() {
        SurchargeBottomSheet().showSheet(supportFragmentManager)
    }

    fun onDriverTipSelected(tip: String) {
        selectedDriverTip = tip
    }

    /** Opens the currency sheet: its Continue sets the currency (true for USD), Cancel keeps it. */
    fun onCurrencyLabelClick() {
        // sheet is declared before show so that the sheet's own dismiss lambda can reach it;
        // Cancel only dismisses.
        var sheet: ComposableBottomSheet? = null
        sheet = ComposableBottomSheet.show(supportFragmentManager, "CurrencySelectionBottomSheet") {
            CurrencySelectionBottomSheet(cartLiveData.value?.totalPrice?.formattedValue.orEmpty(), usdTotal(),
                CountryConfigManager.getCurrencyRate(), usdCurrencySelectedState.value, { sheet?.dismiss() }) {
                // Body then redraws the total from this state.
                usdCurrencySelectedState.value = it
            }
        }
    }

    /** The cart's total in USD, at the country's rate. */
    private fun usdTotal(): String = CurrencyFormatter.formatPriceWithDecimals(this, CurrencyFormatter.multiply(
        cartLiveData.value?.totalPrice?.value ?: 0.0, CountryConfigManager.getCurrencyRate().toDoubleOrNull() ?: 0.0), getString(R.string.currency_usd))

    fun onTenureSelected(tenure: String) {
        selectedTenure = tenure
    }

    /** The checkout page reports the bin promotions it shows; nothing is tracked for them here. */
    fun promotionalAnalytics(promotions: List<ZallaFenModel>?, position: Int) {
    }

    fun updateSaveCreditCardWebViewProperty(webView: WebView) {
        saveCreditCardWebView = webView
    }

    fun setSheetDraggable(draggable: Boolean) {
        // A null sheet or behaviour changes nothing.
        promoSheet?.behavior?.isDraggable = draggable
    }

    /** While the sheet may not be dragged, a drag snaps it back to expanded. */
    fun updateBottomSheetDrag(draggable: Boolean) {
        val behavior = promoSheet?.behavior ?: return
        // The callback is always removed first, so it is attached at most once, whatever the order
        // of calls.
        behavior.removeBottomSheetCallback(promoSheetCallback)
        if (!draggable) {
            behavior.addBottomSheetCallback(promoSheetCallback)
        }
    }

    fun setCncStore(isCnc: Boolean, store: Any?) {
        // Sets the shipment checkout flag and reloads the cart and its options.
        isShipmentCheckout = isCnc
        loadCart()
    }

    fun proceedStandardCheckout(isStandardToExpress: Boolean) {
        // Sets the express checkout flag and reloads the cart and its options.
        isExpressCheckout = isStandardToExpress
        loadCart()
    }
}
