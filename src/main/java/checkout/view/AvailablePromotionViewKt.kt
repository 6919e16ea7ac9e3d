/*
 * Renders the checkout promotion panel in Jetpack Compose. A header either offers a code entry
 * action or shows the applied voucher with a remove action, and below it a body driven by
 * AvailablePromotionState shows nothing while loading, an error view with retry, an empty-state
 * message, or a scrollable list of coupon cards. Selection is kept in shared MutableState objects:
 * the caller owns showProgress, errorVoucherCode and the promotion state, AvailablePromotionView
 * remembers voucherCode, and VoucherList remembers previousCode. Apply and remove clicks write
 * these states and then the cards recompose, comparing each coupon code case-insensitively against
 * them to pick highlight colours, bottom messages and the apply/applied control.
 */
package checkout.view

import app.analytics.coupon.CouponAnalytics
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.AppButton
import buttons.ButtonColorsProvider
import buttons.ButtonShapes
import buttons.Corner
import buttonsize.ButtonSize
import buttontext.ButtonTextSize
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import colors.AppColor
import com.jalladex.persistence.data.checkout.voucher.AppliedVoucher
import com.jalladex.persistence.data.checkout.voucher.Coupon
import app.pricing.PriceFormatter
import com.teldatec.features.cart.R
import dimens.Dimens
import storage.orFalse
import extensions.orZero
import fonts.FontProvider
import loader.LoadingView
import textutils.fromHtml
import app.impression.localizedString
import app.typography.SpanStyleBuilder
import app.typography.TextStyleBuilder

/**
 * Entry composable for the panel; the three MutableState parameters are read here and in children,
 * so writes made by the caller or by the click handlers below recompose the affected parts.
 */
@Composable
fun AvailablePromotionView(
    showProgress: MutableState<Int>,
    appliedVoucher: AppliedVoucher?,
    errorVoucherCode: MutableState<VoucherError?>,
    availablePromotionState: MutableState<AvailablePromotionState>,
    availablePromotionsAnalytics: CouponAnalytics,
    enterCodeClick: () -> Unit,
    removeCodeClick: () -> Unit,
    onRetryClick: () -> Unit,
    onApplyClick: (String) -> Unit,
) {
    // A Box is used so LoadingView, drawn as the later child, overlays the white card instead of
    // pushing it down.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTag("available_promotion_parent")
    ) {
        // Seeded from appliedVoucher only on first composition: remember has no key, so a later
        // change to appliedVoucher does not reset it; only the apply and remove handlers write it
        // afterwards.
        val voucherCode = remember { mutableStateOf(appliedVoucher?.code) }
        Column(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(Dimens.cornerLarge))
                .padding(Dimens.paddingMedium)
                .padding(top = Dimens.paddingSmall)
                .testTag("available_promotion_container"),
            verticalArrangement = Arrangement.spacedBy(Dimens.paddingMedium),
        ) {
            EnterVoucherCodeView(appliedVoucher, voucherCode, enterCodeClick, removeCodeClick)
            VoucherView(
                appliedVoucher,
                voucherCode,
                errorVoucherCode,
                availablePromotionsAnalytics,
                availablePromotionState,
                onRetryClick,
                onApplyClick,
            )
        }
        // Treated as a count rather than a flag: any value above zero, for example 2, keeps the
        // overlay, and it disappears only when the value drops back to 0 or below.
        if (showProgress.value > 0) {
            LoadingView()
        }
    }
}

/**
 * Chooses the body below the header from the current promotion state and hands the shared
 * selection states down to the list.
 */
@Composable
private fun VoucherView(
    appliedVoucher: AppliedVoucher?,
    voucherCode: MutableState<String?>,
    errorVoucherCode: MutableState<VoucherError?>,
    availablePromotionsAnalytics: CouponAnalytics,
    availablePromotionState: MutableState<AvailablePromotionState>,
    onRetryClick: () -> Unit,
    onApplyClick: (String) -> Unit,
) {
    // Loading deliberately renders nothing, and any other state subtype also falls to the empty
    // else branch.
    when (availablePromotionState.value) {
        is AvailablePromotionState.Loading -> {}
        is AvailablePromotionState.Success -> {
            // The explicit cast is needed because value is a getter on MutableState, so the
            // is-check in the when does not smart-cast it.
            val model = (availablePromotionState.value as AvailablePromotionState.Success).data
            // Only the first category is ever shown; a Success with null or empty categories is
            // displayed the same as an Error, with the retry view.
            if (!model?.couponCategories.isNullOrEmpty()) {
                val category = model?.couponCategories?.firstOrNull()
                // With no coupons and no noCouponMessage, the body stays empty and only the header
                // is visible.
                if (category?.coupons.isNullOrEmpty()) {
                    if (!category?.noCouponMessage.isNullOrEmpty()) {
                        Image(
                            painter = painterResource(id = R.drawable.no_coupon),
                            contentDescription = "",
                        )
                        Text(
                            text = category?.noCouponMessage ?: "",
                            modifier = Modifier
                                .fillMaxSize()
                                .testTag("no_coupon_message_text"),
                            style = TextStyleBuilder().font(FontProvider().fonts.subtitle).build(),
                        )
                    }
                } else {
                    // The restriction banner sits above the list and hides itself when the message
                    // is null or empty.
                    InfoView(category?.restrictionMessage)
                    VoucherList(
                        appliedVoucher,
                        voucherCode,
                        errorVoucherCode,
                        category?.coupons ?: emptyList(),
                        onApplyClick,
                    )
                }
            } else {
                ErrorView(onRetryClick)
            }
        }
        is AvailablePromotionState.Error -> ErrorView(onRetryClick)
        else -> {}
    }
}

/**
 * Draws an info banner with icon and text, or nothing at all when message is null or empty, so
 * callers can pass optional messages without checking them first.
 */
@Composable
private fun InfoView(message: String?) {
    if (!message.isNullOrEmpty()) {
        Row(
            modifier = Modifier
                .background(AppColor.infoBackground.color, RoundedCornerShape(Corner.Info.size))
                .padding(horizontal = Dimens.cornerMedium, vertical = Dimens.paddingMedium)
                .testTag("info_container"),
            horizontalArrangement = Arrangement.spacedBy(Dimens.paddingMedium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = com.jalladex.carrefouruae.landeria.R.drawable.ic_blue_cayn_info),
                contentDescription = "",
            )
            Text(
                text = message ?: "",
                modifier = Modifier.testTag("restriction_message_text"),
                style = TextStyleBuilder().font(FontProvider().fonts.small).color(AppColor.infoText).build(),
            )
        }
    }
}

/**
 * Fallback shown for Error states and for Success without categories; its only action is to call
 * onRetryClick, which the caller is expected to turn into a new state.
 */
@Composable
private fun ErrorView(onRetryClick: () -> Unit) {
    Column(
        modifier = Modifier.testTag("error_container"),
        verticalArrangement = Arrangement.spacedBy(Dimens.paddingMedium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.no_voucher),
            contentDescription = "",
        )
        // The apology text reuses InfoView, so it shares the info banner styling.
        InfoView(localizedString(R.string.available_promotion_apologies_desc))
        // Outlined colours built from the primary colour, with the two further arguments at 12%
        // alpha.
        val colors = ButtonColorsProvider().outlined(
            AppColor.primary,
            AppColor.primary.withAlpha(0.12f),
            AppColor.primary.withAlpha(0.12f),
        )
        AppButton().Content(
            ButtonSize.Medium.modifier
                .fillMaxWidth()
                .testTag("refresh_button"),
            colors,
            true,
            colors.border,
            ButtonShapes.of(Corner.Button),
            null,
            onRetryClick,
            ButtonTextSize.Medium.style,
        ) {
            Text(text = localizedString(R.string.refresh))
        }
    }
}

/**
 * Header block: title, one-discount notice, then either the applied voucher summary or the entry
 * action, depending only on whether voucher is null.
 */
@Composable
private fun EnterVoucherCodeView(
    voucher: AppliedVoucher?,
    voucherCode: MutableState<String?>,
    enterCodeClick: () -> Unit,
    removeCodeClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .background(Color.White)
            .testTag("header_container")
    ) {
        Text(
            text = localizedString(R.string.select_voucher),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("select_voucher_text"),
            textAlign = TextAlign.Center,
            style = TextStyleBuilder().font(FontProvider().fonts.title).build(),
        )
        Spacer(modifier = Modifier.height(Dimens.paddingXSmall))
        Text(
            text = localizedString(R.string.only_one_discount_desc),
            modifier = Modifier.testTag("only_discount_text"),
            style = TextStyleBuilder().font(FontProvider().fonts.small).color(AppColor.textSecondary).build(),
        )
        Spacer(modifier = Modifier.height(Dimens.paddingMedium))
        // The branch follows the appliedVoucher parameter, not voucherCode, so a code selected in
        // the list shows here only after the caller supplies a new AppliedVoucher.
        if (voucher != null) {
            RemovePromoView(voucher, voucherCode, removeCodeClick)
        } else {
            EnterCodeView(enterCodeClick)
        }
    }
}

/**
 * Row with a label on the left and a tappable "enter code" chip on the right.
 */
@Composable
private fun EnterCodeView(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("enter_code_container"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = localizedString(R.string.discount_code_text),
            modifier = Modifier.testTag("discount_code_text"),
            style = TextStyleBuilder().font(FontProvider().fonts.body).build(),
        )
        Text(
            text = localizedString(R.string.enter_code),
            modifier = Modifier
                .clickable { onClick() }
                .background(
                    AppColor.primary.color.copy(alpha = 0.05f),
                    RoundedCornerShape(Corner.Button.size)
                )
                .padding(horizontal = Dimens.paddingMedium, vertical = Dimens.paddingSmall)
                .testTag("enter_code_button"),
            style = TextStyleBuilder().font(FontProvider().fonts.button).color(AppColor.primary).build(),
        )
    }
}

/**
 * Summary of the applied voucher, with the text column taking 70% of the width and the remove
 * button 30% via the weights.
 */
@Composable
private fun RemovePromoView(
    voucher: AppliedVoucher,
    voucherCode: MutableState<String?>,
    onRemoveClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColor.appliedBackground.color, RoundedCornerShape(Corner.Card.size))
            .padding(horizontal = Dimens.paddingXSmall, vertical = Dimens.paddingSmall)
            .testTag("remove_promo_container"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(0.7f)) {
            // Builds the "code applied" sentence and bolds the code inside it. For example, with
            // text "SAVE10 applied" and code "SAVE10", start is 0 and end is 6.
            val appliedText = buildAnnotatedString {
                val text = localizedString(R.string.x_applied_text, voucher.code ?: "")
                // indexOf finds only the first occurrence; if the localized text lacks the code it
                // returns -1, and the start >= 0 check below then skips styling.
                val start = text.indexOf(voucher.code ?: "")
                // A null code becomes "", which indexOf finds at 0, giving an empty 0..0 span that
                // styles nothing.
                val end = (voucher.code ?: "").length + start
                append(text)
                if (start >= 0 && end >= 0) {
                    addStyle(SpanStyleBuilder().font(FontProvider().fonts.button).build(), start, end)
                }
            }
            Text(
                text = appliedText,
                modifier = Modifier.testTag("voucher_applied_text"),
                style = TextStyleBuilder().font(FontProvider().fonts.body).build(),
            )
            // Builds the "you saved" line; a missing voucher value is formatted as zero and the
            // formatted price is emphasised where it appears in the sentence.
            val savedText = buildAnnotatedString {
                // Reading LocalContext.current inside buildAnnotatedString works because the
                // builder is inline and runs during composition.
                val price = PriceFormatter.formatPrice(
                    LocalContext.current,
                    voucher.value.orZero(),
                    voucher.currency?.name,
                )
                val text = localizedString(R.string.you_saved_x_desc, price)
                // The same first-occurrence lookup as above, so if the price text also occurs
                // earlier in the template, that earlier occurrence is styled.
                val start = text.indexOf(price)
                val end = price.length + start
                append(text)
                if (start >= 0 && end >= 0) {
                    addStyle(SpanStyleBuilder().font(FontProvider().fonts.label).build(), start, end)
                }
            }
            Text(
                text = savedText,
                modifier = Modifier.testTag("voucher_saved_text"),
                style = TextStyleBuilder().font(FontProvider().fonts.caption).build(),
            )
        }
        Column(
            modifier = Modifier.weight(0.3f),
            horizontalAlignment = Alignment.End,
        ) {
            Text(
                text = localizedString(R.string.remove),
                modifier = Modifier
                    .clickable {
                        // voucherCode is cleared before the callback so list cards stop treating
                        // the removed code as selected, even before the caller updates
                        // appliedVoucher.
                        voucherCode.value = null
                        onRemoveClick()
                    }
                    .background(AppColor.primary.color, RoundedCornerShape(Corner.Button.size))
                    .padding(horizontal = Dimens.paddingMedium, vertical = Dimens.paddingSmall)
                    .testTag("remove_button"),
                style = TextStyleBuilder().font(FontProvider().fonts.button).color(AppColor.white).build(),
            )
        }
    }
}

/**
 * Lazy list of coupon cards that owns the per-coupon T&C expand flags and the previousCode state
 * shared by every card.
 */
@Composable
private fun VoucherList(
    appliedVoucher: AppliedVoucher?,
    voucherCode: MutableState<String?>,
    errorVoucherCode: MutableState<VoucherError?>,
    coupons: List<Coupon>,
    onApplyClick: (String) -> Unit,
) {
    // Code that was selected before the latest apply click
    val previousCode = remember { mutableStateOf<String?>(null) }
    val listState = rememberLazyListState()
    // One expand flag per coupon, kept in the same order as coupons so showTnCStates[index]
    // belongs to coupons[index]; keying remember on the coupon makes a different coupon at a
    // position start collapsed.
    val showTnCStates = coupons.map { coupon ->
        remember(coupon) { mutableStateOf(false) }
    }
    LazyColumn(
        modifier = Modifier.testTag("available_voucher_list_container"),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(Dimens.paddingMedium),
    ) {
        // Items are addressed by index, so the card list and showTnCStates must have the same
        // size, which holds because both come from the same coupons list.
        items(coupons.size) { index ->
            Voucher(
                coupons[index],
                voucherCode,
                previousCode,
                errorVoucherCode,
                appliedVoucher,
                showTnCStates[index],
                onApplyClick,
            )
        }
    }
}

/**
 * One coupon card whose border, background, bottom message and action are all derived from
 * comparing coupon.code with the shared voucherCode, errorVoucherCode, appliedVoucher and
 * previousCode.
 */
@Composable
private fun Voucher(
    coupon: Coupon,
    voucherCode: MutableState<String?>,
    previousCode: MutableState<String?>,
    errorVoucherCode: MutableState<VoucherError?>,
    appliedVoucher: AppliedVoucher?,
    showTnC: MutableState<Boolean>,
    onApplyClick: (String) -> Unit,
) {
    // Selected if it matches the pending code, the code that failed, or the applied code, unless
    // the user has just moved away from it. Example: with "SAVE10" applied, applying "OFF5" sets
    // previousCode to "SAVE10", so the SAVE10 card loses its highlight while OFF5 gains it. The
    // previousCode comparison is case-sensitive, while the others ignore case.
    val isSelected =
        (voucherCode.value != null && coupon.code.equals(voucherCode.value, ignoreCase = true)) ||
            (errorVoucherCode.value != null &&
                coupon.code.equals(errorVoucherCode.value?.code, ignoreCase = true)) ||
            (appliedVoucher?.code != null &&
                coupon.code.equals(appliedVoucher.code, ignoreCase = true) &&
                !previousCode.value.equals(coupon.code))
    // The error border takes priority over the selected border, so a failed code shows red even
    // though isSelected is also true for it.
    val borderColor = if (errorVoucherCode.value != null &&
        coupon.code.equals(errorVoucherCode.value?.code, ignoreCase = true)
    ) {
        AppColor.errorBorder.color
    } else {
        (if (isSelected) AppColor.success else AppColor.border).color
    }
    // A coupon whose isApplicable is not true (false or null) gets the disabled background, even
    // if it is also the errored code.
    val backgroundColor = if (coupon.isApplicable != true) {
        AppColor.disabledBackground.color
    } else {
        (
            if (errorVoucherCode.value != null &&
                coupon.code.equals(errorVoucherCode.value?.code, ignoreCase = true)
            ) {
                AppColor.errorBackground
            } else {
                AppColor.cardBackground
            }
            ).color
    }
    // The outer background plus 1dp padding plus the inner background produce a 1dp coloured ring
    // in borderColor around the card.
    Column(
        modifier = Modifier
            .background(borderColor, RoundedCornerShape(Dimens.cornerMedium))
            .padding(1.dp)
            .background(backgroundColor, RoundedCornerShape(12.dp))
            .testTag("voucher_container")
    ) {
        // The white content panel sits inside the coloured card, so the card colour shows only in
        // the ring and the bottom row below it.
        Column(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .background(AppColor.white.color, RoundedCornerShape(Dimens.cornerMedium))
                .padding(Dimens.paddingSmall),
            verticalArrangement = Arrangement.spacedBy(Dimens.paddingSmall),
        ) {
            Row(
                modifier = Modifier.height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(Dimens.paddingSmall),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // imageUrl is a list of URLs; one stacked icon is drawn per entry, and no icon
                // column appears when it is null.
                coupon.imageUrl?.let { VoucherIcons(it) }
                VoucherCellHeader(coupon)
            }
            if (!coupon.description.isNullOrEmpty()) {
                Text(
                    text = fromHtml(coupon.description ?: ""),
                    modifier = Modifier.testTag("voucher_description"),
                    style = TextStyleBuilder().font(FontProvider().fonts.body).build(),
                )
            }
            VoucherCellShowHideRow(showTnC, coupon)
            if (showTnC.value) {
                tnCInfoCell(Modifier.padding(vertical = Dimens.paddingXSmall), coupon)
            }
        }
        Row(
            modifier = Modifier.padding(horizontal = Dimens.paddingSmall, vertical = Dimens.paddingXSmall),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Default message is the saved amount of the applied voucher. It is kept only when
            // this card's code equals the applied code, because the branches below replace it in
            // every other case.
            var bottomMessage = buildAnnotatedString {
                val price = PriceFormatter.formatPrice(
                    LocalContext.current,
                    appliedVoucher?.value.orZero(),
                    appliedVoucher?.currency?.name,
                )
                val text = localizedString(R.string.x_saved, price)
                val start = text.indexOf(price)
                val end = price.length + start
                append(text)
                if (start >= 0 && end >= 0) {
                    addStyle(SpanStyleBuilder().font(FontProvider().fonts.label).build(), start, end)
                }
            }
            // Priority is the error message for the code that failed, then the coupon's own
            // bottomMessage for any card that is not the applied one. When appliedVoucher is null,
            // every non-errored card takes its bottomMessage, since (coupon.code ?:
            // "").equals(null) is false.
            if (errorVoucherCode.value != null &&
                coupon.code.equals(errorVoucherCode.value?.code, ignoreCase = true)
            ) {
                bottomMessage = fromHtml(errorVoucherCode.value?.message ?: "")
            } else if (!(coupon.code ?: "").equals(appliedVoucher?.code, ignoreCase = true)) {
                bottomMessage = fromHtml(coupon.bottomMessage ?: "")
            }
            // An empty message renders no Text, so the apply control is left alone in the row.
            if (bottomMessage.text.isNotEmpty()) {
                Text(
                    text = bottomMessage,
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = Dimens.paddingSmall)
                        .testTag("bottom_msg_text"),
                    style = TextStyleBuilder().font(FontProvider().fonts.body).build(),
                )
            }
            codeApply(
                coupon,
                voucherCode,
                previousCode,
                errorVoucherCode,
                appliedVoucher?.code,
                onApplyClick,
            )
        }
    }
}

/**
 * Stacks one fixed-size icon per URL; each request shows the bank placeholder both while loading
 * and if loading fails, and a new ImageLoader is built for each icon.
 */
@Composable
private fun VoucherIcons(banks: List<String>) {
    Column {
        for (bank in banks) {
            val request = ImageRequest.Builder(LocalContext.current).data(bank)
            request.placeholder(R.drawable.bank_placeholder)
            request.error(R.drawable.bank_placeholder)
            val painter = rememberAsyncImagePainter(
                model = request.build(),
                imageLoader = ImageLoader.Builder(LocalContext.current).build(),
            )
            Image(
                painter = painter,
                contentDescription = "",
                modifier = Modifier
                    .size(Dimens.iconSize)
                    .testTag("bank_icon"),
                contentScale = ContentScale.Fit,
            )
        }
    }
}

/**
 * Title on the left takes all remaining width through weight(1f), so the optional expiry chip
 * keeps its natural width on the right and is ellipsized to one line.
 */
@Composable
private fun VoucherCellHeader(coupon: Coupon) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("voucher_cell_header"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(Dimens.paddingXSmall),
        ) {
            if (!coupon.title.isNullOrEmpty()) {
                Text(
                    text = coupon.title ?: "",
                    modifier = Modifier.testTag("voucher_title_text"),
                    style = TextStyleBuilder().font(FontProvider().fonts.heading).build(),
                )
            }
        }
        val showExpiry = !coupon.expiringIn.isNullOrEmpty()
        if (showExpiry) {
            Text(
                text = coupon.expiringIn ?: "",
                modifier = Modifier
                    .wrapContentWidth()
                    .background(AppColor.expiryBackground.color, RoundedCornerShape(Dimens.paddingXSmall))
                    .padding(horizontal = Dimens.paddingTiny, vertical = Dimens.paddingXXSmall)
                    .testTag("voucher_expire_text"),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyleBuilder().font(FontProvider().fonts.label).color(AppColor.expiryText).build(),
            )
        }
    }
}

/**
 * Toggle row that flips the card's showTnC flag, which Voucher reads to decide whether to draw
 * tnCInfoCell.
 */
@Composable
private fun VoucherCellShowHideRow(
    showTnC: MutableState<Boolean>,
    coupon: Coupon,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The toggle is hidden only when there are neither terms nor a code, because tnCInfoCell
        // would have nothing to show; the small Spacer keeps the row from being empty.
        if (coupon.termsAndConditions.isNullOrEmpty() && coupon.code.isNullOrEmpty()) {
            Spacer(modifier = Modifier.width(Dimens.paddingXXSmall))
        } else {
            Row(
                modifier = Modifier.clickable { showTnC.value = !showTnC.value },
                horizontalArrangement = Arrangement.spacedBy(Dimens.paddingXSmall),
            ) {
                Text(
                    text = localizedString(R.string.show_t_and_c_text),
                    modifier = Modifier.testTag("terms_condition_text"),
                    style = TextStyleBuilder().font(FontProvider().fonts.button).color(AppColor.primary).build(),
                )
                Icon(
                    painter = painterResource(
                        id = if (showTnC.value) {
                            com.cysanex.base.R.drawable.ic_up_blue
                        } else {
                            com.cysanex.base.R.drawable.ic_drop_down_blue
                        }
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .size(Dimens.paddingMedium)
                        .testTag("tnc_arrow"),
                    tint = AppColor.primary.color,
                )
            }
        }
    }
}

/**
 * Action area of a card: the "Applied" tick for the applied code, otherwise an apply button whose
 * enabled state and colour come from applicability and the error state.
 */
@Composable
private fun codeApply(
    coupon: Coupon,
    voucherCode: MutableState<String?>,
    previousCode: MutableState<String?>,
    errorVoucherCode: MutableState<VoucherError?>,
    appliedCode: String?,
    onApplyClick: (String) -> Unit,
) {
    // Compared with the applied code passed in, not with voucherCode, so a merely selected code
    // still shows the apply button until the caller reports it as applied.
    if (appliedCode != null && coupon.code.equals(appliedCode, ignoreCase = true)) {
        Row(
            modifier = Modifier.padding(vertical = Dimens.paddingSmall),
            horizontalArrangement = Arrangement.spacedBy(Dimens.paddingXXSmall),
        ) {
            Icon(
                painter = painterResource(id = com.cysanex.base.R.drawable.ic_check_circle),
                contentDescription = "",
                modifier = Modifier
                    .size(Dimens.paddingMedium)
                    .testTag("check_tick_apply"),
                tint = AppColor.success.color,
            )
            Text(
                text = localizedString(R.string.applied_text),
                modifier = Modifier.testTag("coupon_applied_text"),
                style = TextStyleBuilder().font(FontProvider().fonts.button.bold).color(AppColor.success).build(),
            )
        }
    } else {
        // Enabled only if isApplicable is true, the code is non-null, and the code is not the one
        // that just failed. So after "OFF5" is rejected, its button stays disabled until
        // errorVoucherCode is cleared.
        val isEnabled = coupon.isApplicable.orFalse() && coupon.code != null &&
            !coupon.code.equals(errorVoucherCode.value?.code, ignoreCase = true)
        // Colour cases: enabled is success green; the errored code is solid neutral; any other
        // disabled case, including a null code, is neutral at 38% alpha.
        val buttonColor = if (isEnabled) {
            AppColor.success.color
        } else if (coupon.code != null) {
            if (coupon.code.equals(errorVoucherCode.value?.code, ignoreCase = true)) {
                AppColor.neutral.color
            } else {
                AppColor.neutral.color.copy(alpha = 0.38f)
            }
        } else {
            AppColor.neutral.color.copy(alpha = 0.38f)
        }
        Column(
            modifier = Modifier
                .background(buttonColor, RoundedCornerShape(Dimens.paddingXSmall))
                .clickable(enabled = isEnabled) {
                    // Order matters here: previousCode must capture voucherCode before it is
                    // overwritten, so Voucher can drop the highlight from the old applied card.
                    // Clearing the error lets a previously rejected card lose its red styling.
                    if (isEnabled) {
                        onApplyClick(coupon.code ?: "")
                        previousCode.value = voucherCode.value
                        voucherCode.value = coupon.code ?: ""
                        errorVoucherCode.value = null
                    }
                }
                .padding(horizontal = Dimens.paddingMedium, vertical = Dimens.paddingSmall)
                .testTag("apply_button")
        ) {
            Text(
                text = localizedString(R.string.apply_label),
                modifier = Modifier.testTag("apply_button_text"),
                style = TextStyleBuilder().font(FontProvider().fonts.button).color(AppColor.white).build(),
            )
        }
    }
}

/**
 * Expanded T&C section: the code in a dashed box, if present, followed by a bulleted list of terms
 * rendered from HTML.
 */
@Composable
private fun tnCInfoCell(
    modifier: Modifier = Modifier,
    coupon: Coupon,
) {
    Column(
        modifier = modifier.testTag("t_n_c_container"),
        verticalArrangement = Arrangement.spacedBy(Dimens.paddingSmall),
    ) {
        if (!coupon.code.isNullOrEmpty()) {
            // Dashed outline drawn around the coupon code
            val stroke = Stroke(
                width = 1f,
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f),
            )
            Box(
                modifier = Modifier
                    .drawBehind {
                        drawRoundRect(color = AppColor.dashedBorder.color, style = stroke)
                    }
                    .padding(Dimens.paddingSmall),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = coupon.code ?: "",
                    modifier = Modifier.testTag("coupon_code_text"),
                    style = TextStyleBuilder().font(FontProvider().fonts.heading).build(),
                )
            }
        }
        val termsText = buildAnnotatedString {
            // Each term becomes its own paragraph beginning with a bullet and a tab; restLine
            // indents wrapped lines by 10.sp so they sit under the text rather than under the
            // bullet.
            coupon.termsAndConditions?.forEach { term ->
                withStyle(ParagraphStyle(textIndent = TextIndent(restLine = 10.sp))) {
                    append("\u2022" + "\t")
                    append(fromHtml(term))
                }
            }
        }
        // A null or empty terms list yields empty text, and then no Text is composed.
        if (termsText.text.isNotEmpty()) {
            Text(
                text = termsText,
                modifier = Modifier
                    .padding(vertical = Dimens.paddingXSmall)
                    .testTag("terms_conditions"),
                style = TextStyleBuilder().font(FontProvider().fonts.caption).build(),
            )
        }
    }
}
