package com.jalladex.carrefouruae.feature.checkout

import android.os.Bundle
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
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
import app.payment.option.ApiVersion
import app.payment.option.ApiVersionParser
import checkout.view.CouponsState
import com.cysanex.base.utils.BaseSharedPreferences
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.persistence.data.checkout.cart.CartData
import com.jalladex.persistence.data.checkout.voucher.AvailableCouponsRequestModel
import di.mainAppComponent
import com.teldatec.features.cart.R
import com.teldatec.models.zallafen.ZallaFenModel
import com.teldatec.models.zallafen.ZallaFenResponseModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Checkout screen, started by the cart with the cart's extras (payment architecture version, bin
 * promotion banner, express / shipment checkout flags). Its Compose content is [ContentSlot]; the
 * member references beside this class call the handlers below.
 */
class CheckoutActivity : BaseActivity() {

    @Inject
    lateinit var cartViewModel: CheckoutCartViewModel

    @Inject
    lateinit var placeOrderViewModel: PlaceOrderViewModel

    @Inject
    lateinit var promoCodeViewModel: PromoCodeViewModel

    @Inject
    lateinit var paymentModeViewModel: PaymentModeViewModel

    @Inject
    lateinit var checkoutAnalytics: CheckoutAnalytics

    @Inject
    lateinit var preferences: BaseSharedPreferences

    /** The cart shown by the screen; null until the first load answers. */
    val cartLiveData = MutableLiveData<CartData?>()
    private val cartState: MutableState<CartData?> = mutableStateOf(null)
    private val progressVisible = mutableStateOf(false)
    private val tncChecked = mutableStateOf(true)
    private val usdCurrencySelectedState = mutableStateOf(false)
    val couponsState: MutableState<CouponsState> = mutableStateOf(CouponsState.Loading)

    var isCartLoaded = false
    var isDarkMode = false
    var paymentType: String? = null
    val cartPayment = PaymentMode()
    private var selectedPaymentMode: AvailablePaymentMode? = null
    private var selectedDriverTip: String? = null
    private var selectedTenure: String? = null
    private var appliedPromoCode: String? = null
    private var saveCreditCardWebView: WebView? = null

    var promoSheet: ComposableBottomSheet? = null
    private val promoSheetCallback = BottomSheetStateCallback(this)
    var errorSheet: ComposableBottomSheet? = null
    var tenureSheet: ComposableBottomSheet? = null
    var paymentFailureSheet: ComposableBottomSheet? = null

    private var paymentArchitecture: ApiVersion = ApiVersion.ApiVersionV1
    private var zallaFenResponse: ZallaFenResponseModel? = null
    private var isExpressCheckout = false
    private var isShipmentCheckout = false
    private var cartId: String? = null
    private var shipmentCheckoutType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CarrefourApplication.getInstance().mainAppComponent.inject(this)
        // The extras as CartActivity.openCheckout puts them; IntentRouter starts the screen without any.
        intent?.extras?.let { extras ->
            paymentArchitecture = ApiVersionParser.parseApiVersion(extras.getString("payment_architecture_version"))
            zallaFenResponse = extras.getSerializable("bin_promotion_banner") as? ZallaFenResponseModel
            isExpressCheckout = extras.getBoolean("express_checkout", false)
            cartId = extras.getString("CART_ID")
            isShipmentCheckout = extras.getBoolean("shipment_checkout", false)
            shipmentCheckoutType = extras.getString("shipment_checkout_type")
        }
        cartViewModel.getUpdatedCartData().observe(this) { wrapper ->
            val data = wrapper?.data
            if (data != null) {
                cartLiveData.value = data
                cartState.value = data
                hideProgressBar()
            }
        }
        paymentModeViewModel.cartLiveData.observe(this) { wrapper ->
            wrapper?.data?.let { data ->
                cartLiveData.value = data
                cartState.value = data
                // The payment mode answered: its analytics event goes out off the main thread.
                lifecycleScope.launch(Dispatchers.IO) { RunOnIoPaymentUpdate(this@CheckoutActivity, data)(this) }
            }
        }
        promoCodeViewModel.cartUpdates.observe(this) { wrapper ->
            wrapper?.data?.let {
                cartLiveData.value = it
                cartState.value = it
            }
        }
        promoCodeViewModel.coupons.observe(this) { wrapper ->
            couponsState.value = CouponsState.Success(wrapper?.data)
        }
        placeOrderViewModel.getOrderErrorState().observe(this) { failure ->
            hideProgressBar()
            showError(failure?.toString())
        }
        setContent { ContentSlot(this)() }
    }

    @Composable
    fun Toolbar() {
        TopAppBar(
            title = { Text(getString(R.string.checkout_order_activity_title)) },
            navigationIcon = {
                IconButton(onClick = FinishActivityAction(this)) { ToolbarBackButtonContent(this@CheckoutActivity)() }
            },
        )
    }

    @Composable
    fun Header() {
        if (progressVisible.value) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
    }

    @Composable
    fun Body(padding: PaddingValues) {
        val cart = cartState.value
        Column(
            modifier = Modifier.fillMaxSize().padding(padding),
            verticalArrangement = Arrangement.Bottom,
        ) {
            Text(
                text = cart?.totalPrice?.formattedValue.orEmpty(),
                modifier = Modifier.padding(16.dp),
            )
            Button(
                onClick = PlaceOrderClickReference(this@CheckoutActivity),
                enabled = cart != null && tncChecked.value,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            ) {
                Text(getString(R.string.checkout_button_text))
            }
        }
    }

    fun loadCart() {
        showProgressBar()
        cartViewModel.fetchCartData(true)
    }

    override fun showProgressBar() {
        progressVisible.value = true
    }

    fun hideProgressBar() {
        progressVisible.value = false
    }

    fun showError(message: String?) {
        hideProgressBar()
        message?.let { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
    }

    fun onApplyClick(code: String) {
        appliedPromoCode = code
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

    fun removePromoCode() {
        appliedPromoCode = null
        promoCodeViewModel.clearCartData()
        loadCart()
    }

    fun openPromoCodeBottomSheet() {
        couponsState.value = CouponsState.Loading
        getAvailableVouchers()
    }

    fun getAvailableVouchers() {
        couponsState.value = CouponsState.Loading
        promoCodeViewModel.fetchAvailableCoupons(
            preferences.getStoreID(),
            AvailableCouponsRequestModel(cartLiveData.value?.totalPrice?.value ?: 0.0, null, false),
        )
    }

    fun openAvailableVoucher() {
        openPromoCodeBottomSheet()
    }

    fun onPaymentModeSelected(mode: AvailablePaymentMode) {
        selectedPaymentMode = mode
        paymentType = mode.paymentModeType
        recallSetPaymentMode()
    }

    fun recallSetPaymentMode() {
        val mode = selectedPaymentMode ?: return
        val existing = cartPayment.paymentMode
        cartPayment.paymentMode = mode.paymentModeType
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
        val cart = cartLiveData.value ?: return
        showProgressBar()
        cartPayment.paymentMode = cartPayment.paymentMode ?: selectedPaymentMode?.paymentModeType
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
            null,
            false,
            selectedTenure,
            paymentArchitecture,
        )
    }

    fun onTncCheckedChange(checked: Boolean) {
        tncChecked.value = checked
    }

    fun onDriverTipSelected(tip: String) {
        selectedDriverTip = tip
    }

    fun onCurrencyLabelClick() {
        usdCurrencySelectedState.value = !usdCurrencySelectedState.value
    }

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
        promoSheet?.behavior?.isDraggable = draggable
    }

    /** While the sheet may not be dragged, a drag snaps it back to expanded. */
    fun updateBottomSheetDrag(draggable: Boolean) {
        val behavior = promoSheet?.behavior ?: return
        behavior.removeBottomSheetCallback(promoSheetCallback)
        if (!draggable) {
            behavior.addBottomSheetCallback(promoSheetCallback)
        }
    }

    fun setCncStore(isCnc: Boolean, store: Any?) {
        isShipmentCheckout = isCnc
        loadCart()
    }

    fun proceedStandardCheckout(isStandardToExpress: Boolean) {
        isExpressCheckout = isStandardToExpress
        loadCart()
    }
}
