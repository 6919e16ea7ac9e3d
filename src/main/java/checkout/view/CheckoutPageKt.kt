/*
 * Renders the checkout screen in Jetpack Compose from the cart data and a params wrapper. The
 * wrapper supplies list state, callbacks and observable states. CheckoutPage builds one scrolling
 * list of optional sections (driver tips, banners, sustainability, loyalty and vouchers, payment
 * methods, pricing breakdown, consent), then a snackbar and a checkout button below it, with
 * progress overlays on top. The private helpers decide whether the loyalty and cashback rows
 * appear and which title they get. getWalletAmount reads the wallet share of the cart and is used
 * both on the page and in the order summary. showOrderDetails packs the cart into a bottom sheet
 * shown through the given FragmentManager.
 */
package checkout.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import app.checkout.bottomsheet.OrderSummaryBottomSheet
import app.ui.AppColors
import com.jalladex.persistence.data.checkout.cart.AppliedPaymentModes
import com.jalladex.persistence.data.checkout.cart.CartData
import com.jalladex.persistence.data.checkout.shipment.Shipment
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.teldatec.features.cart.R
import com.teldatec.models.zallafen.ZallaFenModel
import app.base.compose.ComposeProgressBar
import app.base.compose.ComposeSnackBar
import components.OrderProgressBar
import dimens.AppDimens
import storage.orFalse
import extensions.orZero
import flavors.CheckoutFlavor
import app.theme2.AppFonts
import kotlinx.coroutines.launch
import app.impression.getLocalizedString
import app.impression.localizedStringResource
import app.checkout.model.CheckoutOrderSummaryLabelsResponseModel
import app.payment.model.AvailablePaymentMode
import app.pricing.PriceFormatter
import settings.AppSettings
import sustainability.SustainabilityOption
import app.typography.TextStyleBuilderImpl
import com.cysanex.base.R as BaseR
import com.teldatec.features.payment.R as PaymentR

/**
 * Composes the whole page in one pass. Sections shown depend on the cart totals, feature toggles,
 * the flavor and the selected payment mode. Every value is read fresh on each recomposition except
 * the remembered snackbar state and the tip labels.
 */
@Suppress("LongMethod")
@Composable
internal fun CheckoutPage(
    cartData: CartData?,
    title: String?,
    showErrorSnackbar: Pair<Boolean, String?>,
    availablePaymentModeList: List<AvailablePaymentMode>,
    selectedPaymentModeDetails: AvailablePaymentMode?,
    checkoutPageParams: CheckoutPageParamsWrapper,
    viewPromotion: (promotions: List<ZallaFenModel>?, position: Int) -> Unit
) {
    // Read once here so it can be captured by the order-details callback further down, which runs
    // outside composition.
    val itemLabel = localizedStringResource(R.string.cart_carrefour)
    val context = LocalContext.current
    val currencyType = cartData?.totalPrice?.currencyName
    // Snackbar
    val snackBarScope = rememberCoroutineScope()
    val snackBarHostState = remember { SnackbarHostState() }

    // The total COD fee takes precedence; the plain COD fee is the fallback only when the total is
    // null.
    val codFee = cartData?.totalCodFee ?: cartData?.codFee
    // Only a fee above zero produces a subtitle. A missing, zero or negative fee yields null,
    // which is also what gets passed to the COD mode below.
    val codAdditionalFee = if (codFee != null && codFee.value > 0.0) {
        // For example, a fee of 5.0 is formatted with its own currency. The non-empty result is
        // then wrapped in the localized additional-fee message; an empty formatted result is
        // passed through unchanged.
        PriceFormatter.getPriceWithCurrencySymbol(
            context,
            codFee.value,
            codFee.currencyName
        ).let { displayText ->
            if (displayText.isNotEmpty()) {
                getLocalizedString(
                    context,
                    PaymentR.string.cod_additional_fee,
                    displayText
                )
            } else {
                displayText
            }
        }
    } else {
        null
    }
    // Runs on every recomposition and mutates the first mode whose type is exactly "cod". A list
    // without such a mode is left untouched.
    availablePaymentModeList.find { it.paymentModeType == "cod" }
        ?.setSubTitle(codAdditionalFee)

    // Takes only the first loyalty voucher. Its value is read through the redemption-v2 toggle and
    // parsed from text, so a missing voucher or non-numeric text gives null.
    val loyaltyVoucherValue = cartData?.loyaltyVouchers?.firstOrNull()
        ?.getVoucherActualValue(FeatureToggleHelperImp.isFeatureSupported("my_club_redemption_v2"))
        ?.value
        ?.toDoubleOrNull()

    // tip amounts prefixed with the cart currency
    val driverTips = remember(currencyType) {
        // Keyed only on the currency, so a change in the toggle's tip list alone does not rebuild
        // the labels. A tip "5" with currency "X" becomes "X 5".
        FeatureToggleHelperImp.driverTips?.map { tip -> "$currencyType $tip" }
    }

    // The Box layers its children. The progress indicators composed after the Column are drawn
    // over the page content.
    Box {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(id = BaseR.color.colorF7F8F9))
        ) {
            // weight(1f) gives the list the height left over by the snackbar and checkout button,
            // which keeps the button at the bottom instead of being scrolled away.
            LazyColumn(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .weight(1f),
                state = checkoutPageParams.listState,
                contentPadding = PaddingValues(top = 16.dp),
                content = {
                    // cart label
                    item {
                        // Uses the title and payments-link flag from the params wrapper, not the
                        // title parameter of this function.
                        AppTitle(
                            checkoutPageParams.title,
                            checkoutPageParams.showPaymentsLink
                        )
                    }

                    // promotions messages section
                    checkoutPageParams.messageModel.invoke(this)

                    if (!driverTips.isNullOrEmpty()) {
                        // Added only when the toggle supplied at least one tip, so a null or empty
                        // list hides the section entirely.
                        item {
                            DriverTipsView(
                                Modifier.padding(
                                    top = AppDimens.sectionSpacing,
                                    bottom = AppDimens.itemSpacing
                                ),
                                checkoutPageParams.fragmentManager,
                                checkoutPageParams.driverTip,
                                driverTips,
                                checkoutPageParams.onDriverTipSelected
                            )
                        }
                    }

                    checkoutPageParams.zallaFenModel?.let { zallaFenModel ->
                        if (!zallaFenModel.banners.isNullOrEmpty()) {
                            // The click callback reports the tapped position together with the
                            // full banner list, so the receiver can resolve which banner was
                            // tapped.
                            item {
                                Spacer(modifier = Modifier.height(AppDimens.sectionSpacing))
                                ZallaFenView(zallaFenModel) { position ->
                                    viewPromotion(zallaFenModel.banners, position)
                                }
                            }
                        }
                    }

                    // sustainability option
                    cartData?.let { data ->
                        data.sustainabilityConsent?.let { consent ->
                            item {
                                // The whole item exists only when there is a cart and it carries a
                                // sustainability consent value.
                                Spacer(
                                    modifier = Modifier.padding(top = AppDimens.elementSpacing)
                                )
                                SustainabilityOption(
                                    consent,
                                    data.packingCharges,
                                    checkoutPageParams.onSustainabilityConsentChange
                                )
                            }
                        }
                    }

                    item {
                        // Loyalty visibility combines the parsed voucher value, the utilization
                        // state and the flavor; see isLoyaltyRowVisible for the threshold rule.
                        val isLoyaltyVisible = isLoyaltyRowVisible(
                            loyaltyUtilizationAmount = loyaltyVoucherValue,
                            totalSavings = checkoutPageParams.loyaltyUtilizationAmount.value,
                            isFeatureEnabled = checkoutPageParams.loyaltyVisible.value,
                            flavor = checkoutPageParams.flavor
                        )
                        val isCashbackVisible = isCashbackRowVisible(
                            isFeatureEnabled = checkoutPageParams.showCashBackRow.value,
                            flavor = checkoutPageParams.flavor
                        )

                        if (isLoyaltyVisible || isCashbackVisible) {
                            Spacer(modifier = Modifier.height(AppDimens.elementSpacing))
                            // The title resource is chosen from the voucher value and the cart
                            // total, both defaulting to 0.0. Passing isLoyaltyVisible means a
                            // hidden loyalty row always falls back to the plain discounts title.
                            SectionTitleView(
                                localizedStringResource(
                                    loyaltyTitleResId(
                                        loyaltyVoucherValue ?: 0.0,
                                        cartData?.totalPrice?.value ?: 0.0,
                                        isLoyaltyVisible
                                    )
                                ),
                                checkoutPageParams.resource
                            )
                        }

                        // Composed on every pass and handed the visibility flag, so hiding the row
                        // is left to LoyaltyView itself.
                        LoyaltyView(
                            loyaltyVoucherValue,
                            currencyType,
                            checkoutPageParams.loyaltyUtilizationAmount,
                            cartData?.totalPrice?.value,
                            checkoutPageParams.onLoyaltyToggle,
                            isLoyaltyVisible,
                            checkoutPageParams.flavor
                        )

                        // Voucher entry is nested under cashback visibility. When that row is
                        // hidden, neither voucher view appears.
                        if (isCashbackVisible) {
                            Spacer(modifier = Modifier.height(AppDimens.itemSpacing))
                            // The toggle picks between the promotions view and the plain
                            // apply/remove voucher view. Both receive the first applied voucher
                            // and whether the total is above zero.
                            if (FeatureToggleHelperImp.isFeatureSupported("checkout.available_promotion.enabled")) {
                                val appliedVoucher = cartData?.appliedVouchers?.firstOrNull()
                                // A null cart or null total counts as not payable, because orFalse
                                // turns the null comparison into false.
                                val hasPayableTotal =
                                    (cartData?.totalPrice?.value?.let { it > 0.0 }).orFalse()
                                val onViewPromotions = checkoutPageParams.onViewPromotions
                                AvailablePromotionsView(
                                    PriceFormatter.getPriceWithCurrencySymbol(
                                        LocalContext.current,
                                        cartData?.totalPrice?.value.orZero(),
                                        currencyType
                                    ),
                                    appliedVoucher,
                                    hasPayableTotal,
                                    onViewPromotions
                                )
                            } else {
                                SectionApplyVoucherView(
                                    cartData?.appliedVouchers?.firstOrNull(),
                                    (cartData?.totalPrice?.value?.let { it > 0.0 }).orFalse(),
                                    checkoutPageParams.removeVoucher,
                                    checkoutPageParams.applyVoucher
                                )
                            }
                        }
                    }

                    item {
                        Spacer(modifier = Modifier.height(AppDimens.itemSpacing))
                        // A missing wallet entry is treated as 0.0 so it can be compared with the
                        // total.
                        val walletAmount = getWalletAmount(cartData) ?: 0.0
                        val totalPrice = cartData?.totalPrice?.value ?: 0.0
                        // The payment section shows if either amount is positive. For example, a
                        // total of 0.0 with 20.0 paid from the wallet still shows it, but the mode
                        // items below are skipped because they require a positive total.
                        if (totalPrice > 0.0 || walletAmount > 0.0) {
                            Spacer(modifier = Modifier.height(AppDimens.sectionSpacing))
                            SectionTitle(localizedStringResource(R.string.payment_methods))
                            Spacer(modifier = Modifier.height(AppDimens.itemSpacing))
                            AvailablePaymentSection(
                                checkoutPageParams.paymentMethods,
                                walletAmount,
                                checkoutPageParams.onWallet
                            )
                        }
                    }

                    if ((cartData?.totalPrice?.value ?: 0.0) > 0.0) {
                        // Inserts the payment mode rows directly into the list scope, including
                        // the COD mode whose subtitle was set above.
                        paymentModeItems(
                            availablePaymentModeList,
                            selectedPaymentModeDetails,
                            checkoutPageParams,
                            checkoutPageParams.onPaymentModeSelected
                        )
                    }

                    if (cartData?.showNIC == true) {
                        // Shown only when the cart's showNIC flag is exactly true; null counts as
                        // false.
                        item {
                            NICMessage(
                                checkoutPageParams.nicMessage,
                                checkoutPageParams.resource
                            )
                        }
                    }

                    if (PriceFormatter.isCashOnDeliverySelected(
                            context,
                            selectedPaymentModeDetails?.paymentModeType ?: ""
                        )
                    ) {
                        // The currency-change entry appears only while the selected mode is judged
                        // cash on delivery by PriceFormatter. No selection is checked as an empty
                        // type.
                        item {
                            ChangeCurrencyView(checkoutPageParams.onChangeCurrency)
                        }
                    }

                    item {
                        Spacer(modifier = Modifier.height(120.dp))
                    }

                    item {
                        // Many of these arguments are nullable cart fields passed through as they
                        // are. The first applied voucher is read three separate times here and in
                        // the arguments.
                        PricingBreakDownView(
                            cartData?.subTotal?.currencyName,
                            cartData?.totalSavings?.value,
                            cartData?.subTotal?.value,
                            cartData?.codFee?.value,
                            selectedPaymentModeDetails,
                            {
                                // Runs on tap, not during composition. It uses the values captured
                                // in this composition and passes the loyalty voucher value as the
                                // expected points.
                                showOrderDetails(
                                    checkoutPageParams.loyaltyPoints,
                                    cartData,
                                    itemLabel,
                                    selectedPaymentModeDetails,
                                    checkoutPageParams.fragmentManager,
                                    loyaltyVoucherValue,
                                    checkoutPageParams.shipments,
                                    checkoutPageParams.orderSummaryLabels
                                )
                            },
                            checkoutPageParams.onPricingInfoClick,
                            cartData?.totalBundleDiscount?.value,
                            cartData?.appliedVouchers?.firstOrNull(),
                            cartData?.totalPrice?.value,
                            loyaltyVoucherValue,
                            getWalletAmount(cartData),
                            cartData?.sustainabilityConsent,
                            cartData?.packingCharges,
                            checkoutPageParams.loyaltyPoints.value,
                            cartData?.totalDeliveryCost?.value,
                            cartData?.totalServiceFee?.value,
                            cartData?.totalSurCharge?.value,
                            checkoutPageParams.orderSummaryLabels,
                            (cartData?.appliedVouchers?.firstOrNull()?.isVoucherAppropriated).orFalse()
                        )
                        // Forwards the checkbox result to the params callback. The consent state
                        // itself is owned by the params wrapper.
                        CheckoutConsentView(checkoutPageParams.consentState) { isChecked ->
                            checkoutPageParams.onConsentChange(isChecked)
                        }
                    }
                }
            )
            // A true flag starts a show call once for each new error value, not on every
            // recomposition.
            if (showErrorSnackbar.first) {
                LaunchedEffect(showErrorSnackbar) { snackBarHostState.showSnackbar("") }
            }
            // Composed on every pass; only the LaunchedEffect above triggers a show.
            ComposeSnackBar(
                snackBarHostState,
                showErrorSnackbar.second ?: "",
                BaseR.drawable.ic_snackbar_alert
            )

            // Placed after the list inside the Column, so it occupies the space the weighted list
            // leaves at the bottom. It receives the same cash-on-delivery check used for the
            // currency entry.
            checkoutButtonView(
                cartData?.totalPrice?.value,
                currencyType,
                checkoutPageParams.isCheckoutEnabled.value,
                checkoutPageParams.onCheckOut,
                PriceFormatter.isCashOnDeliverySelected(
                    context,
                    selectedPaymentModeDetails?.paymentModeType ?: ""
                ),
                checkoutPageParams.checkoutButtonConfig
            )
        }

        // Shown only while the loading counter is above zero.
        if (checkoutPageParams.loadCheckoutModesList.value > 0) {
            ComposeProgressBar()
        }

        // Composed last, so it draws over both the page and the loading indicator.
        OrderProgressBar(checkoutPageParams.enableProgress)
    }
}

/**
 * Only the second text is clickable. The first is a plain label, and both carry test tags for UI
 * tests.
 */
@Composable
private fun ChangeCurrencyView(
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .testTag("change_currency_view")
            .padding(vertical = AppDimens.sectionSpacing)
            .fillMaxWidth()
    ) {
        Text(
            text = localizedStringResource(R.string.pay_in_other_currencies),
            style = TextStyleBuilderImpl()
                .fontFamily(AppFonts().getOmnesFontFamily().omne)
                .build()
        )

        Text(
            text = localizedStringResource(R.string.change_currency),
            modifier = Modifier
                .testTag("change_currency")
                .padding(vertical = AppDimens.sectionSpacing)
                .clickable {
                    onClick()
                },
            style = TextStyleBuilderImpl()
                .fontFamily(AppFonts().getOmnesFontFamily().omneMedium)
                .color(AppColors.linkTextColor)
                .build()
        )
    }
}

/**
 * The row is visible only when the flavor's config check passes and the amount is positive and at
 * least the configured threshold. For example, with a null voucher value, savings of 5.0 and a
 * threshold of 10.0, the amount is 5.0 and the row stays hidden.
 */
private fun isLoyaltyRowVisible(
    loyaltyUtilizationAmount: Double?,
    totalSavings: Double?,
    isFeatureEnabled: Boolean,
    flavor: CheckoutFlavor
): Boolean {
    // the feature-toggled flavor ignores the passed flag and uses the toggles instead
    val isConfigEnabled = when (flavor) {
        // These two flavors rely entirely on the caller's flag.
        CheckoutFlavor.Standard, CheckoutFlavor.PassThrough -> isFeatureEnabled
        CheckoutFlavor.FeatureToggled -> {
            val isShareable = FeatureToggleHelperImp.isShareSupported
            val isMyClubEnabled = FeatureToggleHelperImp.isFeatureSupported("my_club")
            val isCashbackEnabled = FeatureToggleHelperImp.isFeatureSupported("cashback")
            // Any one of the share, my_club or cashback toggles is enough to enable the row.
            isShareable || isMyClubEnabled || isCashbackEnabled
        }
    }

    val thresholdValue: Double = AppSettings.loyaltyThreshold()

    // A parsed voucher value wins even when it is 0.0. Savings are used only when the voucher
    // value is null, and null savings count as zero.
    val utilizationAmount = loyaltyUtilizationAmount ?: totalSavings.orZero()

    // The positive check matters when the threshold is zero or negative; a 0.0 amount is still
    // rejected.
    return isConfigEnabled && utilizationAmount > 0.0 && utilizationAmount >= thresholdValue
}

/**
 * The feature-toggled flavor always shows the cashback row; the others follow the caller's flag.
 */
private fun isCashbackRowVisible(
    isFeatureEnabled: Boolean,
    flavor: CheckoutFlavor
): Boolean {
    return when (flavor) {
        CheckoutFlavor.Standard, CheckoutFlavor.PassThrough -> isFeatureEnabled
        CheckoutFlavor.FeatureToggled -> true
    }
}

/**
 * Returns the amount of the first applied mode matching the wallet value. If that entry has no
 * amount, null is returned without looking at later entries, as it is when there is no cart or no
 * match.
 */
internal fun getWalletAmount(
    cartData: CartData?
): Double? {
    cartData?.appliedPaymentModes?.find { it?.mode == AppliedPaymentModes.WALLET.value }?.let {
        return it.amount?.value
    }
    return null
}

/**
 * The combined loyalty-and-discounts title is used only when loyalty applies and either amount is
 * positive. For example, true with 0.0 and 30.0 gives the combined title; false always gives the
 * discounts label.
 */
private fun loyaltyTitleResId(
    loyaltyUtilizationAmount: Double,
    totalSavings: Double,
    applyLoyaltyVoucher: Boolean
): Int {
    val isLoyaltyUtilization = applyLoyaltyVoucher && (totalSavings > 0 || loyaltyUtilizationAmount > 0)
    return if (isLoyaltyUtilization) R.string.title_loyality_and_discounts
    else R.string.discounts_label
}

/**
 * Does nothing for a null cart. Otherwise it builds a fresh bottom sheet on every call, fills it,
 * then shows it.
 */
fun showOrderDetails(
    loyaltyPoints: MutableState<String>,
    cartData: CartData?,
    itemLabel: String,
    selectedPaymentModeDetails: AvailablePaymentMode?,
    fragmentManager: FragmentManager,
    totalExpectedPoints: Double?,
    shippingMap: HashMap<String, Shipment>?,
    orderSummaryLabelsState: MutableState<CheckoutOrderSummaryLabelsResponseModel>
) {
    // The MutableState objects for points and labels are passed as themselves, not as their
    // current values.
    cartData?.let {
        val orderSummaryBottomSheet = OrderSummaryBottomSheet()
        // Data must be set before show, because the sheet receives everything here. Missing
        // delivery cost becomes 0.0.
        orderSummaryBottomSheet.setData(
            OrderSummaryDetailData(
                totalPoints = loyaltyPoints,
                currencyType = it.totalPrice?.currencyName ?: "",
                totalDiscount = it.totalDiscounts?.value,
                subTotal = it.subTotal?.value,
                subtotalFooditem = it.subtotalFood?.value,
                subtotalAllNonFoodItems = it.subtotalAllNonFood?.value,
                subtotalAllFees = it.getAllDeliveryFees(itemLabel),
                codFee = it.codFee?.value,
                selectedPaymentModeDetails = selectedPaymentModeDetails,
                totalExpectedPoints = totalExpectedPoints,
                appliedVouchers = it.appliedVouchersForCheckout,
                orderTotal = it.totalPrice?.value,
                useWalletTotal = getWalletAmount(it),
                shippingFeeMap = shippingMap,
                cartTotal = it.cartTotal?.value,
                deliveryCost = it.deliveryCost?.value ?: 0.0,
                packingCharges = it.sustainabilityConsent,
                packingCharge = it.packingCharges,
                cartData = it,
                orderSummaryLabels = orderSummaryLabelsState,
                isPlasticCarCartApplied = it.appliedVouchers.firstOrNull()?.isVoucherAppropriated.orFalse()
            )
        )

        // The sheet is added under the "order details" tag of the given FragmentManager.
        orderSummaryBottomSheet.show(fragmentManager, "order details")
    }
}
