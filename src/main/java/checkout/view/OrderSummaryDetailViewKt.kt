/*
 * Builds a bottom-sheet order summary in Compose: a scrollable main column of shipment subtotals,
 * fees and charges, discounts and payment methods, plus a footer row with the total due.
 * OrderSummaryDetailView subcomposes the footer first to learn its height. It then hands that
 * height to the main content as bottom padding, so the last rows can scroll clear of the footer
 * drawn over them. Each section reads the same OrderSummaryDetailData and its label model. Label
 * text is resolved with textFor using the current language, and a missing label becomes an empty
 * title. Rows are drawn through OrderSummaryRow, and most optional rows are skipped when their
 * amount or label is null.
 */
package checkout.view

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.jalladex.persistence.data.checkout.cart.CartData
import com.jalladex.persistence.data.checkout.cart.PackingCharges
import com.jalladex.persistence.data.checkout.shipment.Shipment
import com.teldatec.features.cart.R
import com.teldatec.persistence.R as PersistenceR
import com.cysanex.base.R as BaseR
import com.jalladex.carrefouruae.landeria.R as LanderiaR
import app.checkout.model.CheckoutOrderSummaryLabelsResponseModel
import app.payment.model.AvailablePaymentMode
import app.constants.AppConstants
import app.picker.toDoubleOrZero
import app.locale.LocaleHelper
import app.impression.getContextFormattedString
import app.impression.getContextString
import app.impression.localizedStringResource
import theme.ThemeColors
import typography.AppTypography
import app.typography.TextStyleBuilderImpl
import app.ui.AppColors

/**
 * Emits up to three fee rows for one shipment. Each row appears only when both its label and its
 * amount are non-null. So a shipment whose caller passes no surcharge label gets no surcharge row,
 * even if a surcharge value exists.
 */
@Composable
private fun CarrefourShipmentDeliveryFeesRow(
    currencyName: String,
    deliveryFeeLabel: String? = null,
    serviceFeeLabel: String? = null,
    surchargeLabel: String? = null,
    deliveryFee: Double? = null,
    serviceFee: Double? = null,
    surcharge: Double? = null
) {
    // Only the delivery fee row sets showFreeWhenZero; the service and surcharge rows keep
    // OrderSummaryRow's default for that flag.
    if (deliveryFeeLabel != null && deliveryFee != null) {
        OrderSummaryRow(
            title = deliveryFeeLabel,
            price = deliveryFee,
            currencyName = currencyName,
            showFreeWhenZero = true
        )
    }
    if (serviceFeeLabel != null && serviceFee != null) {
        OrderSummaryRow(serviceFeeLabel, price = serviceFee, currencyName = currencyName)
    }
    if (surchargeLabel != null && surcharge != null) {
        OrderSummaryRow(surchargeLabel, price = surcharge, currencyName = currencyName)
    }
}

/**
 * Fee section: a bold header priced from the cart's totalFees, then per-shipment delivery and
 * service fees, packaging fees and an optional cash-on-delivery fee. Callers pass the current
 * language as currencyCode, and that value is only used as the key for textFor.
 */
@Composable
private fun DeliveryFeesAndChargesView(
    currencyName: String,
    isVoucherAppropriated: Boolean?,
    packingCharges: PackingCharges?,
    shipmentMap: HashMap<String, Shipment>? = null,
    paymentModeType: AvailablePaymentMode?,
    codFee: Double?,
    cartData: CartData?,
    currencyCode: String,
    labels: CheckoutOrderSummaryLabelsResponseModel?
) {
    // The header is drawn even when cartData or totalFees is null; in that case price is null and
    // the row decides how to show it.
    OrderSummaryRow(
        title = labels?.headerFees?.textFor(currencyCode).orEmpty(),
        price = cartData?.totalFees?.value,
        currencyName = currencyName,
        isTitleBold = true,
        isPriceBold = true
    )
    ShipmentDeliveryFeesRow(currencyName, shipmentMap, cartData, currencyCode, labels)
    PackagingFeesRow(labels?.packagingFee?.textFor(currencyCode).orEmpty(), isVoucherAppropriated, packingCharges, currencyName)
    // The COD fee row needs a non-null codFee and a selected mode whose paymentModeType equals
    // "cod" exactly. The comparison is case-sensitive, so "COD" would not match.
    if (codFee != null && paymentModeType?.paymentModeType == "cod") {
        OrderSummaryRow(
            title = labels?.codFee?.textFor(currencyCode).orEmpty(),
            price = codFee,
            currencyName = currencyName,
        )
    }
}

/**
 * Discount section. Its header is priced with totalDiscount, which is the cart's applied-discount
 * total, not a sum of the rows listed under it. Voucher rows are hidden whenever isExpanded is
 * true.
 */
@Composable
private fun DiscountView(
    map: Map<String, Double>?,
    currencyName: String,
    discount: Double?,
    totalDiscount: Double?,
    bundleDiscount: Double?,
    currencyCode: String,
    labels: CheckoutOrderSummaryLabelsResponseModel?,
    isExpanded: Boolean
) {
    // The section opens for any of three reasons: voucher rows that will actually be listed, a
    // positive loyalty discount, or a positive bundle discount. Example: one voucher with
    // isExpanded true, a discount of 0 and a bundle discount of 0 gives no divider, header or rows
    // at all.
    if ((!map.isNullOrEmpty() && isExpanded.not()) || discount.toDoubleOrZero() > 0 || bundleDiscount.toDoubleOrZero() > 0) {
        Divider(
            modifier = Modifier.padding(horizontal = AppColors.contentPadding),
            color = ThemeColors.palette.divider
        )
        OrderSummaryRow(
            title = labels?.discountsSavings?.textFor(currencyCode).orEmpty(),
            price = totalDiscount,
            currencyName = currencyName,
            showMinusSign = true,
            isTitleBold = true,
            isPriceBold = true,
        )
        // The bundle row is shown for any non-null bundleDiscount, including 0.0 when the section
        // was opened by a voucher or a loyalty discount.
        bundleDiscount?.run {
            OrderSummaryRow(
                title = labels?.bundleDiscount?.textFor(currencyCode).orEmpty(),
                price = this,
                currencyName = currencyName,
                showMinusSign = true
            )
        }

        // Every voucher entry gets the same promoCodeApplied label and its own amount; the map
        // keys are never displayed.
        if (isExpanded.not()) {
            map?.forEach {
                OrderSummaryRow(
                    title = labels?.promoCodeApplied?.textFor(currencyCode).orEmpty(),
                    price = it.value,
                    currencyName = currencyName,
                    showMinusSign = true,
                )
            }
        }

        // The loyalty redemption row uses the same positive check that helped open the section.
        if (discount.toDoubleOrZero() > 0) {
            OrderSummaryRow(
                title = resolveLoyaltyLabel(
                    currencyCode,
                    labels
                ),
                price = discount,
                currencyName = currencyName,
                showMinusSign = true
            )
        }
    }
}

/**
 * Section title and divider sit above the scrolling content. maxHeight is the measured footer
 * height in pixels, passed through unchanged to MainContent.
 */
@Composable
private fun HeaderWithMainContentView(
    data: OrderSummaryDetailData,
    scrollState: ScrollState,
    maxHeight: Int
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = localizedStringResource(R.string.order_details_label),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppColors.sectionPadding, bottom = AppColors.contentPadding),
            style = TextStyleBuilderImpl()
                .textStyle(AppTypography().textStyles.title)
                .fontWeight(FontWeight.Bold)
                .build()
        )
        Divider(
            modifier = Modifier.padding(horizontal = AppColors.contentPadding),
            color = ThemeColors.palette.divider
        )
        MainContent(data, scrollState, maxHeight)
    }
}

@Composable
private fun MainContent(
    data: OrderSummaryDetailData,
    scrollState: ScrollState,
    maxHeight: Int
) {
    val localContext = LocalContext.current
    // remember has no keys, so the language is read once while this composable stays in
    // composition. A locale change during that time is not picked up here.
    val currentLang = remember { LocaleHelper.getLanguage(localContext) }
    val labels = data.orderSummaryLabelsState.value
    // The bottom padding equals the footer height converted from pixels to dp, so scrolled content
    // ends above the footer that overlaps it. Example: a 168 px footer at density 2.0 gives 84.dp
    // of padding.
    Column(
        modifier = Modifier
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = with(LocalDensity.current) { maxHeight.toDp() })
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.spacedBy(AppColors.contentPadding)
    ) {
        // The empty Spacer takes no space itself, but spacedBy adds one contentPadding gap after
        // it. That gap separates the first row from the divider above.
        Spacer(modifier = Modifier)
        ShipmentsSubtotalView(
            data.shipmentMap,
            data.currencyName,
            data.subtotal,
            currentLang,
            labels
        )

        Divider(
            modifier = Modifier.padding(horizontal = AppColors.contentPadding),
            color = ThemeColors.palette.divider
        )

        DeliveryFeesAndChargesView(
            data.currencyName,
            data.isVoucherAppropriated,
            data.packingCharges,
            data.shipmentMap,
            data.selectedPaymentMode,
            data.codFee,
            data.cartData,
            currentLang,
            labels
        )

        // The sustainabilityConsent flag becomes isExpanded, so consent == true hides the
        // per-voucher rows. cPayRedeemed is the amount shown as the loyalty discount.
        DiscountView(
            data.vouchers,
            data.currencyName,
            data.cPayRedeemed,
            data.cartData?.totalAppliedDiscounts?.value,
            data.cartData?.totalBundleDiscount?.value,
            currentLang,
            labels,
            data.sustainabilityConsent == true
        )

        PaymentMethodsOrderSummaryDetailView(
            data.currencyName,
            data.loyaltyPoints.value.toDoubleOrNull(),
            data.selectedPaymentMode,
            data.totalDue ?: 0.0,
            currentLang,
            labels,
        )
    }
}

/**
 * Custom layout that pins the footer over the bottom of the main content. The footer is
 * subcomposed and measured first, because the main content needs its height as padding.
 */
@Composable
fun OrderSummaryDetailView(data: OrderSummaryDetailData, scrollState: ScrollState) {
    SubcomposeLayout { constraints ->
        val footerPlaceables = subcompose(SheetSection.Footer) {
            StickyFooterView(data, data.totalDue, data.currencyName)
        }.map { it.measure(constraints) }

        // When the footer emits nothing, its height counts as 0 and the main content gets no extra
        // padding.
        val footerHeight = footerPlaceables.maxOfOrNull { it.height } ?: 0

        // The main section is measured with the same parent constraints as the footer, not with
        // constraints reduced by the footer height. The overlap is absorbed by the padding
        // instead.
        val mainPlaceables = subcompose(SheetSection.Main) {
            HeaderWithMainContentView(
                data = data,
                maxHeight = footerHeight,
                scrollState = scrollState
            )
        }.map { it.measure(constraints) }

        val mainHeight = mainPlaceables.maxOfOrNull { it.height } ?: 0

        val layoutWidth = constraints.maxWidth
        // The layout is exactly as tall as the main content. The footer adds no height of its own.
        val layoutHeight = mainHeight

        // The footer is pinned to the bottom edge of the main content
        layout(layoutWidth, layoutHeight) {
            mainPlaceables.forEach { it.place(0, 0) }
            // Example: main height 1200 px and footer height 160 px place the footer at y = 1040,
            // covering the padded tail of the main column.
            footerPlaceables.forEach { it.place(0, mainHeight - footerHeight) }
        }
    }
}

/**
 * Payments section. It appears when points were earned (loyaltyPoints > 0) or when a mode is
 * selected and pointsRedeemed > 0. pointsRedeemed receives the order's total due from MainContent.
 */
@Composable
private fun PaymentMethodsOrderSummaryDetailView(
    currencyName: String,
    loyaltyPoints: Double?,
    paymentMode: AvailablePaymentMode?,
    pointsRedeemed: Double,
    currencyCode: String,
    labels: CheckoutOrderSummaryLabelsResponseModel?,
) {
    if ((loyaltyPoints != null && loyaltyPoints > 0) || (paymentMode != null && pointsRedeemed > 0)) {
        Divider(
            modifier = Modifier.padding(horizontal = AppColors.contentPadding),
            color = ThemeColors.palette.divider
        )
        // The header row passes an empty string as its second positional argument, so no amount is
        // shown beside the title.
        OrderSummaryRow(
            labels?.paymentMethods?.textFor(currencyCode).orEmpty(), "", isTitleBold = true)
        loyaltyPoints?.let {
            if (it > 0) {
                // The earned-points amount is shown with a minus sign, like the discount rows.
                OrderSummaryRow(
                    title = labels?.myClubPointsEarn?.textFor(currencyCode) ?: "",
                    price = loyaltyPoints,
                    currencyName = currencyName,
                    showMinusSign = true
                )
            }
        }
        // paymentMethodLabel returns a null icon and title when the amount is not positive or the
        // mode type is unrecognised. In that case the Row below is composed empty.
        val paymentData = paymentMethodLabel(paymentMode, pointsRedeemed, LocalContext.current)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppColors.contentPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon and its trailing spacer are added together, so there is no leading gap when
            // the icon is missing.
            paymentData.icon?.let {
                Image(
                    painter = painterResource(id = it),
                    contentDescription = "",
                    modifier = Modifier
                        .size(AppColors.sectionPadding),
                    alignment = Alignment.Center
                )
                Spacer(modifier = Modifier.width(AppColors.iconSpacing))
            }
            paymentData.title?.let {
                // withHorizontalPadding is false because the enclosing Row already applies
                // contentPadding on both sides; padding it again would indent the row twice.
                OrderSummaryRow(
                    title = it,
                    price = pointsRedeemed,
                    currencyName = currencyName,
                    withHorizontalPadding = false
                )
            }
        }
        // This Spacer is emitted into MainContent's spaced Column, so it adds one more
        // contentPadding gap after the payment row.
        Spacer(modifier = Modifier)
    }
}

/**
 * Shipment fee rows, produced in a fixed key order. Both cartData and shipmentMap must be present,
 * although cartData is only read for the marketplace entries.
 */
@Composable
private fun ShipmentDeliveryFeesRow(
    currencyName: String,
    shipmentMap: HashMap<String, Shipment>?,
    cartData: CartData?,
    currencyCode: String,
    labels: CheckoutOrderSummaryLabelsResponseModel?
) {
    if (cartData != null && shipmentMap != null) {
        // Each fixed key gets its own pair of labels. A shipment missing from the map adds
        // nothing, and a key missing from the labels hides that fee row.
        shipmentMap["QCOMM"]?.run {
            CarrefourShipmentDeliveryFeesRow(
                currencyName,
                labels?.qcommDeliveryFees?.textFor(currencyCode),
                labels?.qcommServiceFees?.textFor(currencyCode),
                deliveryFee = shipmentDeliveryFee?.value,
                serviceFee = shipmentServiceFee?.value
            )
        }

        shipmentMap["EXPRESS"]?.run {
            CarrefourShipmentDeliveryFeesRow(
                currencyName = currencyName,
                deliveryFeeLabel = labels?.nowDeliveryFees?.textFor(currencyCode),
                serviceFeeLabel = labels?.nowServiceFees?.textFor(currencyCode),
                deliveryFee = this.shipmentDeliveryFee?.value,
                serviceFee = shipmentServiceFee?.value
            )
        }

        shipmentMap["QELEC"]?.run {
            CarrefourShipmentDeliveryFeesRow(
                currencyName,
                labels?.qelecDeliveryFees?.textFor(currencyCode),
                labels?.qelecServiceFees?.textFor(currencyCode),
                deliveryFee = shipmentDeliveryFee?.value,
                serviceFee = shipmentServiceFee?.value
            )
        }

        // This is the only shipment type that passes a surcharge label and amount, so only it can
        // show a slot or surcharge row.
        shipmentMap["STANDARD_FOOD"]?.run {
            CarrefourShipmentDeliveryFeesRow(
                currencyName,
                labels?.scheduledDeliveryFees?.textFor(currencyCode),
                labels?.scheduledServiceFees?.textFor(currencyCode),
                labels?.scheduledSlotFees?.textFor(currencyCode),
                deliveryFee = shipmentDeliveryFee?.value,
                serviceFee = shipmentServiceFee?.value,
                surcharge = shipmentSurCharge?.value
            )
        }

        shipmentMap["STANDARD_NONFOOD"]?.run {
            CarrefourShipmentDeliveryFeesRow(
                currencyName = currencyName,
                deliveryFeeLabel = labels?.nonFoodDeliveryFees?.textFor(currencyCode),
                serviceFeeLabel = labels?.nonFoodServiceFees?.textFor(currencyCode),
                deliveryFee = this.shipmentDeliveryFee?.value,
                serviceFee = shipmentServiceFee?.value
            )
        }

        // The marketplace rows come from the cart's delivery-fee map, not from this shipment. The
        // shipment's presence only decides whether the rows are shown at all.
        shipmentMap["MARKETPLACE"]?.run {
            val deliveryFeeName = labels?.mkpDeliveryFees?.textFor(currencyCode)
            // One row per map entry, with "%@" in the label replaced by the entry key. Example:
            // the label "Delivery by %@" and key "ShopA" give "Delivery by ShopA". A null label
            // gives an empty title.
            cartData.getMkpDeliveryFeesMap().forEach {
                OrderSummaryRow(
                    title = deliveryFeeName?.replace("%@", it.key) ?: "",
                    price = it.value,
                    currencyName = currencyName,
                    showFreeWhenZero = true,
                )
            }
        }
    }
}

/**
 * Subtotal section. A null shipmentMap hides everything here, including the bold header priced
 * from subtotal.
 */
@Composable
private fun ShipmentsSubtotalView(
    shipmentMap: HashMap<String, Shipment>?,
    currencyName: String,
    subtotal: Double?,
    currencyCode: String,
    labels: CheckoutOrderSummaryLabelsResponseModel?
) {
    shipmentMap?.run {
        OrderSummaryRow(
            title = labels?.headerShipmentSubTotal?.textFor(currencyCode).orEmpty(),
            price = subtotal,
            currencyName = currencyName,
            isTitleBold = true,
            isPriceBold = true
        )

        get("QCOMM")?.shipmentTotal?.let {
            // Per-shipment subtotal rows follow in a fixed key order. Each row needs both the map
            // entry and its shipmentTotal. CNC has a subtotal row here but no fee row in
            // ShipmentDeliveryFeesRow.
            OrderSummaryRow(
                title = labels?.shipmentQcomm?.textFor(currencyCode).orEmpty(),
                price = it.value,
                currencyName = currencyName,
            )
        }

        get("EXPRESS")?.shipmentTotal?.let {
            OrderSummaryRow(
                title = labels?.shipmentNow?.textFor(currencyCode).orEmpty(),
                price = it.value,
                currencyName = currencyName,
            )
        }

        get("QELEC")?.shipmentTotal?.let {
            OrderSummaryRow(
                title = labels?.shipmentQelec?.textFor(currencyCode).orEmpty(),
                price = it.value,
                currencyName = currencyName,
            )
        }

        get("CNC")?.shipmentTotal?.let {
            OrderSummaryRow(
                title = labels?.shipmentCnc?.textFor(currencyCode).orEmpty(),
                price = it.value,
                currencyName = currencyName,
            )
        }

        get("STANDARD_FOOD")?.shipmentTotal?.let {
            OrderSummaryRow(
                title = labels?.shipmentFood?.textFor(currencyCode).orEmpty(),
                price = it.value,
                currencyName = currencyName,
            )
        }

        get("STANDARD_NONFOOD")?.shipmentTotal?.let {
            OrderSummaryRow(
                title = labels?.shipmentNonFood?.textFor(currencyCode).orEmpty(),
                price = it.value,
                currencyName = currencyName,
            )
        }

        get("MARKETPLACE")
            ?.sellersEntries
            ?.forEach { seller ->
                seller.shipmentTotal?.let { shipmentTotal ->
                    OrderSummaryRow(
                        title = seller.shopName,
                        price = shipmentTotal.value,
                        currencyName = currencyName
                    )
                }
            }
    }
}

/**
 * Footer with the total amount due. Its bottom sectionPadding is part of the measured footer
 * height, so it also enlarges the main column's bottom padding.
 */
@Composable
private fun StickyFooterView(
    data: OrderSummaryDetailData,
    total: Double?,
    currencyName: String,
) {
    // The language is resolved separately here because the footer is subcomposed apart from
    // MainContent.
    val localContext = LocalContext.current
    val currentLang = remember { LocaleHelper.getLanguage(localContext) }
    val labels = data.orderSummaryLabelsState.value
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = AppColors.sectionPadding
            ),
        verticalArrangement = Arrangement.spacedBy(AppColors.contentPadding)
    ) {
        Divider(
            modifier = Modifier.padding(horizontal = AppColors.contentPadding),
            color = ThemeColors.palette.divider
        )

        // A null total reaches OrderSummaryRow unchanged, unlike MainContent, which turns a null
        // totalDue into 0.0.
        OrderSummaryRow(
            title = labels?.totalAmountDue?.textFor(currentLang).orEmpty(),
            price = total,
            currencyName = currencyName,
            isTitleBold = true,
            isPriceBold = true
        )
    }
}

/*
 * Providing data for payment methods
 * */
private fun paymentMethodLabel(
    paymentMode: AvailablePaymentMode?,
    amount: Double,
    context: Context
): PaymentsData {
    // Maps a payment mode type string to an icon resource and a title. Both stay null when the
    // amount is not positive, the mode is null or the type matches no branch.
    var icon: Int? = null
    var title: String? = null

    // The amount check matches the caller, so no label is built for a zero total due.
    if (amount > 0 && paymentMode != null) {
        when (paymentMode.paymentModeType) {
            "cardondelivery" -> {
                // Card on delivery reuses the mode's own icon and title instead of local
                // resources.
                icon = paymentMode.icon
                title = paymentMode.title
            }
            "savedcreditcard" -> {
                icon = paymentMode.icon
                // The saved-card title is a formatted string built from the masked card number. A
                // missing cardInfo formats it with an empty string.
                title = context.getContextFormattedString(R.string.masked_card_number_small, paymentMode.cardInfo?.maskedNumber.orEmpty())
            }
            "debitcard" -> {
                // The debit and credit card branches set the same icon and title.
                icon = com.teldatec.common.checkout.R.drawable.ic_new_card
                title = context.getContextString(com.teldatec.common.checkout.R.string.new_card_title)
            }
            "creditcard" -> {
                icon = com.teldatec.common.checkout.R.drawable.ic_new_card
                title =  context.getContextString(com.teldatec.common.checkout.R.string.new_card_title)
            }
            "tamara" -> {
                icon = BaseR.drawable.tamara
                title = context.getContextString(BaseR.string.tamara)
            }
            "BNPL_VALU" -> {
                icon = BaseR.drawable.ic_valu_payment
                title = context.getContextString(BaseR.string.valu)
            }
            "tabby" -> {
                icon = BaseR.drawable.tabby_badge
                title = context.getContextString(BaseR.string.tabby)
            }
            "mobilewallet" -> {
                // Both checks run in sequence. If WALLET_PAYMENT_TYPE contains both substrings,
                // the second branch overwrites the first; if it contains neither, the icon and
                // title stay null.
                if (AppConstants.WALLET_PAYMENT_TYPE.contains("easyPaisa")) {
                    icon = PersistenceR.drawable.ic_easy_paisa_not_selected
                    title = context.getContextString(BaseR.string.easypaisa)
                }
                if (AppConstants.WALLET_PAYMENT_TYPE.contains("mpesa")) {
                    icon = LanderiaR.drawable.ic_payment_mpesa
                    title = context.getContextString(BaseR.string.mpesa_payment_title)
                }
            }
            "mwstc" -> {
                icon = BaseR.drawable.ic_stc_pay
                title = context.getContextString(BaseR.string.stc_pay)
            }
            "cod" -> {
                icon = com.teldatec.features.payment.R.drawable.ic_cod_40_40
                title = context.getContextString(BaseR.string.cash_on_delivery)
            }
        }
    }

    // PaymentsData is built with the title first and the icon second.
    return PaymentsData(title, icon)
}
