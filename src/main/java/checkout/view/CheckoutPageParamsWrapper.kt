/*
 * Bundles what a checkout page needs into one value. It holds callbacks the page calls on user
 * actions: promo code, voucher, payment mode, place order, wallet redeem, driver tip, terms and
 * currency. It also holds q1_2-wrapped values for loyalty points, form inputs, visibility and
 * progress flags. The rest is plain data: address text, shipments keyed by String, scroll and
 * inset values, and a FragmentManager. As a data class, it gets equals, hashCode and copy from
 * these constructor properties, so lambda fields take part in equality.
 */
package checkout.view

import androidx.compose.runtime.q1_2
import androidx.fragment.app.FragmentManager
import app.checkout.model.CheckoutOrderSummaryLabelsResponseModel
import app.payment.model.AvailablePaymentMode
import app.payment.option.ApiVersion
import app.ui.geometry.Insets
import app.wallet.WalletBalanceData
import com.jalladex.persistence.data.checkout.shipment.Shipment
import com.teldatec.models.zallafen.ZallaFenResponseModel
import form.state.EditTextData
import form.state.EditTextPairState
import form.state.FormStateHolder
import lazylist.ListScrollState
import lazylist.ShipmentItem

/**
 * isExpressCheckout and isShipmentCheckout are nullable, so readers must treat null apart from
 * false. copy is shallow, so every copy shares the same shipmentsMap HashMap and sees later
 * changes made through any of them.
 */
internal data class CheckoutPageParamsWrapper(
    val openPromoCode: () -> Unit,
    val onRedeemToggleSwitch: (Boolean, Double) -> Unit,
    val onRemovePromoCode: () -> Unit,
    val openAvailableVoucher: () -> Unit,
    val onPaymentModeSelected: (AvailablePaymentMode) -> Unit,
    val onPlaceOrderButtonClick: () -> Unit,
    val onCCDetailsAdded: (String) -> Unit,
    val loyaltyPointsEarned: q1_2<String>,
    val loyaltyPointsAvailable: q1_2<Double>,
    val savedCardCvvState: q1_2<EditTextData>,
    val cardDetailsWrapper: q1_2<FormStateHolder>,
    val walletDetailsWrapper: q1_2<EditTextPairState>,
    val nicNumberDataWrapper: q1_2<EditTextData>,
    val enablePlaceOrder: q1_2<Boolean>,
    val orderSummaryLabelsState: q1_2<CheckoutOrderSummaryLabelsResponseModel>,
    val selectedDriverTip: q1_2<String>,
    val lazyListState: ListScrollState,
    val checkoutPageViewPosition: Insets,
    val fragmentManager: FragmentManager,
    val addressHeader: String,
    val address: String,
    val isExpressCheckout: Boolean?,
    val isShipmentCheckout: Boolean?,
    val zallaFenResponseModel: ZallaFenResponseModel?,
    val shipmentsMap: HashMap<String, Shipment>,
    val loyaltyRedemptionVisibility: q1_2<Boolean>,
    val vouchersVisibility: q1_2<Boolean>,
    val showCheckStatusProgress: q1_2<Boolean>,
    val showProgress: q1_2<Int>,
    val onRedeemWalletClick: (String) -> Unit,
    val walletBalanceData: q1_2<WalletBalanceData>,
    val onChangePackageFreeConsent:  () -> Unit,
    val renderShipments: (ShipmentItem) -> Unit,
    val openSurchargeBottomSheet: () -> Unit,
    val onTncCheckedChange: (Boolean) -> Unit,
    val tncCheckedState: q1_2<Boolean>,
    val onDriverTipSelected: (String) -> Unit,
    val paymentArchitecture: ApiVersion,
    val usdCurrencySelectedState: q1_2<Boolean>,
    val onCurrencyLabelClick: () -> Unit
)
