/*
 * Draws a bottom-sheet picker for a delivery or collection slot: a heading, an optional store
 * card, a horizontal strip of date chips and a two-column grid of time slots for the chosen date,
 * then an optional fee explainer and a confirm control. TimeSlotBottomSheet keeps three remembered
 * values: the index of the chosen date, that date's slot list and the code of the chosen slot. The
 * chips and slot tiles change these through click callbacks, which recomposes the grid. Each tile
 * is drawn by one of three RowScope variants (selected, clickable, disabled), and when charges are
 * shown each tile also gets a fee line built from its FeeConfig. The confirm controls look the
 * chosen slot up by code in the current day's list and pass it to onClick only when one is found.
 */
package app.checkout.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalladex.persistence.data.checkout.slot.AllDeliverySlots
import com.jalladex.persistence.data.checkout.slot.DeliverySlotLevel2
import com.jalladex.persistence.data.checkout.slot.FeeConfig
import com.cysanex.base.R
import com.teldatec.features.cart.R as CartR
import com.jalladex.carrefouruae.landeria.R as StyleR
import app.button.AppButtons
import app.button.ButtonSizes
import app.button.ButtonThemeFactory
import app.button.ComponentSize
import colors.AppColor as ColorToken
import app.country.CountryConfigManager
import app.font.FontStyleFactory
import app.impression.getFragmentString
import app.modifier.appClickable
import app.theme2.AppColors
import app.theme2.AppFonts
import app.typography.TextStyleBuilder
import app.typography2.Typography

/**
 * Chip for the date whose slots are on screen: filled with the primary color, with white text and
 * no click handler, so tapping the active date does nothing.
 */
@Composable
private fun DateSlotSelectedView(date: String, day: String) {
    Box(modifier = Modifier.padding(4.dp)) {
        Column(
            modifier = Modifier
                .background(colorResource(R.color.colorPrimary), RoundedCornerShape(4.dp))
                .padding(16.dp)
        ) {
            Text(
                text = date,
                color = Color.White,
                fontSize = 16.sp,
                style = Typography.titleStyle
            )
            Text(
                text = day,
                color = Color.White,
                style = Typography.bodyStyle
            )
        }
    }
}

/**
 * Chip for every other date: outlined rather than filled. The click modifier wraps the border and
 * inner padding, so the whole chip takes the tap except the outer 4dp gap set on the Box.
 */
@Composable
private fun DateSlotView(date: String, day: String, onClick: () -> Unit) {
    Box(modifier = Modifier.padding(4.dp)) {
        Column(
            modifier = Modifier
                .appClickable { onClick() }
                .border(2.dp, colorResource(StyleR.color.colorF3F3F3), RoundedCornerShape(4.dp))
                .padding(16.dp)
        ) {
            Text(
                text = date,
                fontSize = 16.sp,
                style = Typography.titleStyle
            )
            Text(
                text = day,
                style = Typography.bodyStyle
            )
        }
    }
}

/**
 * Store card shown above the dates on a translucent tint; only the "change" text is clickable, and
 * it calls onChangeClick.
 */
@Composable
private fun SelectedStoreView(storeName: String, onChangeClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0x1A0E5AA7), RoundedCornerShape(ComponentSize.Small.cornerRadius))
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = getFragmentString(CartR.string.selected_store_label) + ":",
                    color = colorResource(StyleR.color.color4d4d4d),
                    fontSize = 14.sp
                )
                Text(
                    text = getFragmentString(CartR.string.change),
                    modifier = Modifier.appClickable { onChangeClick() },
                    color = colorResource(R.color.blueTextColor),
                    fontSize = 14.sp,
                    style = Typography.labelStyle
                )
            }
            Spacer(modifier = Modifier.height(7.dp))
            Text(
                text = storeName,
                color = Color.Black,
                fontSize = 14.sp
            )
        }
    }
}

/**
 * storeName picks between collection and delivery wording and decides whether the store card is
 * shown. selectedSlot only seeds the chosen code. showCharges turns on the fee lines, the fixed
 * 85dp tile height, the fee explainer, and the two-button footer in place of the single button.
 */
@Composable
fun ColumnScope.TimeSlotBottomSheet(
    storeName: String?,
    selectedSlot: DeliverySlotLevel2?,
    slots: List<AllDeliverySlots>?,
    onChangeClick: () -> Unit,
    showCharges: Boolean,
    onSecondaryClick: (() -> Unit)? = null,
    onClick: (DeliverySlotLevel2) -> Unit
) {
    // remember is called without keys, so these three values are set up once for this place in the
    // composition; slots or selectedSlot passed in on later compositions do not reset them.
    val selectedDayIndex = remember { mutableStateOf(0) }
    val daySlots = remember {
        // Starts on the first date's slots to match index 0; it is null when slots is null, empty,
        // or the first entry has no value.
        mutableStateOf<List<DeliverySlotLevel2>?>(slots?.firstOrNull()?.value?.deliverySlotLevel2)
    }
    // An empty code means no slot is chosen yet; the default logic after the grid fills it in.
    val selectedSlotCode = remember { mutableStateOf(selectedSlot?.deliverySlotCode ?: "") }

    // Slots are shown two per row; rowCount is the index of the last row.
    val rowCount = if (!daySlots.value.isNullOrEmpty()) {
        (daySlots.value!!.size - 1) / 2
    } else {
        // With no slots the loop below still runs once, for row 0, and draws a row holding only
        // the weighted spacer.
        0
    }

    // A store name means a collection, so the heading switches from the delivery wording to the
    // collection wording.
    val title = getFragmentString(
        if (storeName.isNullOrEmpty()) {
            CartR.string.schedule_your_delivery
        } else {
            CartR.string.collection_slot_for_groceries
        }
    )
    val titleStyle = TextStyleBuilder().font(FontStyleFactory().create().bold()).build()
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = titleStyle
    )
    Spacer(modifier = Modifier.height(16.dp))
    if (!storeName.isNullOrEmpty()) {
        // The card is drawn only for collections, because the branch is skipped when storeName is
        // null or empty.
        SelectedStoreView(storeName, onChangeClick = { onChangeClick() })
        Spacer(modifier = Modifier.height(16.dp))
    }
    LazyRow(modifier = Modifier.fillMaxWidth()) {
        // A null slots list gives zero chips, so the get call below only ever sees indexes within
        // 0 until size.
        items(slots?.size ?: 0) { index ->
            val daySlot = slots?.get(index)?.value
            val date = daySlot?.date.orEmpty()
            val day = daySlot?.day.orEmpty()
            // The active chip is chosen by position, not by date text, so two entries with the
            // same date are still told apart.
            if (selectedDayIndex.value == index) {
                DateSlotSelectedView(date, day)
            } else {
                // Tapping a chip swaps in that date's slot list but leaves selectedSlotCode alone.
                // If the old code is not in the new list, nothing matches, and the default logic
                // after the grid picks a slot from the new day.
                DateSlotView(date, day) {
                    selectedDayIndex.value = index
                    daySlots.value = daySlot?.deliverySlotLevel2
                }
            }
        }
    }
    Spacer(modifier = Modifier.height(16.dp))

    // A slot marked as selected, or else the first available one, becomes the default choice.
    var firstAvailableCode = ""
    // Set when a drawn tile's code equals selectedSlotCode; if it stays false, the chosen code has
    // to be replaced after the loop.
    var hasSelectedSlot = false
    // Example: with 5 slots rowCount is (5 - 1) / 2 = 2, so rows 0, 1 and 2 are drawn, holding
    // indexes 0–1, 2–3 and 4.
    for (row in 0..rowCount) {
        val first = daySlots.value?.getOrNull(row * 2)
        val secondIndex = row * 2 + 1
        // In the 5-slot example, row 2 gives secondIndex 5, which is not below 5, so second is
        // null and that row gets a spacer instead.
        val second = if (secondIndex < (daySlots.value?.size ?: 0)) {
            daySlots.value?.get(secondIndex)
        } else {
            null
        }
        Row(modifier = Modifier.padding(bottom = 16.dp)) {
            if (first != null) {
                // A slot flagged selected always takes over the default, even after an earlier
                // available slot was recorded, and even if it is expired. Otherwise only the first
                // available, unexpired slot is kept. Example: slot 0 available and slot 3 flagged
                // selected end with slot 3's code.
                if (first.selected || (firstAvailableCode.isEmpty() && first.isAvailable && !first.expired)) {
                    firstAvailableCode = first.deliverySlotCode
                }
                // The selection test comes before the expired and availability tests, so a chosen
                // code draws as selected even on an expired or unavailable tile.
                if (selectedSlotCode.value == first.deliverySlotCode) {
                    TimeSlotViewSelected(showCharges, first, endPadding = 8.dp)
                    hasSelectedSlot = true
                } else if (first.expired) {
                    TimeSlotViewDisabled(showCharges, first, endPadding = 8.dp)
                } else if (!first.isAvailable) {
                    TimeSlotViewDisabled(showCharges, first, endPadding = 8.dp)
                } else {
                    // Tapping stores the tile's code, and the recomposition that follows draws it
                    // with TimeSlotViewSelected.
                    TimeSlotView(
                        showCharges,
                        first,
                        endPadding = 8.dp,
                        onClick = { id -> selectedSlotCode.value = id }
                    )
                }
            }
            // This mirrors the first column but pads on the start side, so the two columns are
            // split by 8dp + 8dp = 16dp.
            if (second != null) {
                if (second.selected || (firstAvailableCode.isEmpty() && second.isAvailable && !second.expired)) {
                    firstAvailableCode = second.deliverySlotCode
                }
                if (selectedSlotCode.value == second.deliverySlotCode) {
                    TimeSlotViewSelected(showCharges, second, startPadding = 8.dp)
                    hasSelectedSlot = true
                } else if (second.expired) {
                    TimeSlotViewDisabled(showCharges, second, startPadding = 8.dp)
                } else if (!second.isAvailable) {
                    TimeSlotViewDisabled(showCharges, second, startPadding = 8.dp)
                } else {
                    TimeSlotView(
                        showCharges,
                        second,
                        startPadding = 8.dp,
                        onClick = { id -> selectedSlotCode.value = id }
                    )
                }
            } else {
                // The weighted spacer takes the empty second column, so a lone tile in the last
                // row keeps half the width instead of stretching across.
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
    if (showCharges) {
        // The fee explainer sits between the grid and the footer, and only when fees are shown on
        // the tiles.
        TimeSlotWithChargeInfo()
    }
    // The state is written during composition, which schedules another pass. Example: with no code
    // set and slot B as the first open slot, the code becomes B; on the next pass B matches,
    // hasSelectedSlot is true, and no further write happens.
    if (firstAvailableCode.isNotEmpty() && !hasSelectedSlot) {
        selectedSlotCode.value = firstAvailableCode
    }
    // This is null when the code is empty or belongs to another date, and the footer then has no
    // slot to confirm.
    val chosenSlot = daySlots.value?.firstOrNull { it.deliverySlotCode == selectedSlotCode.value }
    if (showCharges) {
        showBottomSelectRow(chosenSlot, onSecondaryClick, onClick)
    } else {
        showBottomSelectButton(chosenSlot, onClick)
    }
}

/**
 * Clickable tile for an open slot. Outer padding comes before the click modifier, so the gap
 * between columns is not clickable. The border sits inside that gap, and the inner 16dp padding
 * keeps the text off the border.
 */
@Composable
fun RowScope.TimeSlotView(
    showCharges: Boolean,
    box: DeliverySlotLevel2,
    startPadding: Dp = 0.dp,
    endPadding: Dp = 0.dp,
    onClick: (String) -> Unit
) {
    val slot = box.formattedSlot
    // With charges shown the tile gets a fixed 85dp height so tiles with and without fee text line
    // up; otherwise the height follows the content.
    val modifier = if (showCharges) {
        Modifier
            .weight(1f)
            .height(85.dp)
            .padding(start = startPadding, end = endPadding)
            .appClickable { onClick(box.deliverySlotCode) }
            .border(2.dp, colorResource(StyleR.color.colorF3F3F3), RoundedCornerShape(4.dp))
            .padding(16.dp)
    } else {
        Modifier
            .weight(1f)
            .padding(start = startPadding, end = endPadding)
            .appClickable { onClick(box.deliverySlotCode) }
            .border(2.dp, colorResource(StyleR.color.colorF3F3F3), RoundedCornerShape(4.dp))
            .padding(16.dp)
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The slot text is laid out left to right whatever the surrounding layout direction is.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            Text(
                text = slot,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = Typography.bodyStyle
            )
        }
        if (showCharges) {
            // The fee line gets black text here, while the selected variant passes white to
            // contrast with its filled background.
            TimeSlotWithChargeDetailView(box.feeConfig, Color.Black)
        }
    }
}

/**
 * Tile for expired or unavailable slots, with no click handler. It has no inner padding modifier;
 * its inner Column supplies 16dp horizontal and 9dp vertical padding.
 */
@Composable
fun RowScope.TimeSlotViewDisabled(
    showCharges: Boolean,
    box: DeliverySlotLevel2,
    startPadding: Dp = 0.dp,
    endPadding: Dp = 0.dp
) {
    val slot = box.formattedSlot
    val modifier = if (showCharges) {
        Modifier
            .weight(1f)
            .height(85.dp)
            .padding(start = startPadding, end = endPadding)
            .border(2.dp, colorResource(StyleR.color.colorF3F3F3), RoundedCornerShape(4.dp))
    } else {
        Modifier
            .weight(1f)
            .padding(start = startPadding, end = endPadding)
            .border(2.dp, colorResource(StyleR.color.colorF3F3F3), RoundedCornerShape(4.dp))
    }
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // matchParentSize stretches the diagonal pattern to the Box's size without adding to that
        // size, so the Column alone sets the tile's size.
        Image(
            painter = painterResource(CartR.drawable.bg_diagonal_line),
            contentDescription = "",
            modifier = Modifier.matchParentSize()
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 9.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                Text(
                    text = slot,
                    color = colorResource(CartR.color.light_gray),
                    style = Typography.bodyStyle
                )
            }
            // The same fully booked label is shown whether the slot is expired or merely
            // unavailable.
            Text(
                text = getFragmentString(CartR.string.fully_booked_label),
                color = colorResource(StyleR.color.color4d4d4d),
                fontSize = 10.sp,
                style = Typography.labelStyle
            )
        }
    }
}

/**
 * Tile for the chosen slot: filled with the primary color and white text, with no click handler,
 * so tapping it again changes nothing.
 */
@Composable
fun RowScope.TimeSlotViewSelected(
    showCharges: Boolean,
    box: DeliverySlotLevel2,
    startPadding: Dp = 0.dp,
    endPadding: Dp = 0.dp
) {
    val slot = box.formattedSlot
    val modifier = if (showCharges) {
        Modifier
            .weight(1f)
            .height(85.dp)
            .padding(start = startPadding, end = endPadding)
            .background(colorResource(R.color.colorPrimary), RoundedCornerShape(4.dp))
            .padding(16.dp)
    } else {
        Modifier
            .weight(1f)
            .padding(start = startPadding, end = endPadding)
            .background(colorResource(R.color.colorPrimary), RoundedCornerShape(4.dp))
            .padding(16.dp)
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            Text(
                text = slot,
                color = Color.White,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = Typography.bodyStyle
            )
        }
        if (showCharges) {
            TimeSlotWithChargeDetailView(box.feeConfig, Color.White)
        }
    }
}

/**
 * Shows up to two fee columns, delivery fee and service fee, from the string amounts in feeConfig.
 * A divider is drawn between them only when both are present.
 */
@Composable
fun TimeSlotWithChargeDetailView(feeConfig: FeeConfig?, textColor: Color = Color.Black) {
    Row(
        modifier = Modifier.padding(top = 4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An amount that parses to zero shows the free text. Example: "0.00" gives 0f and so the
        // free text, while "5" stays "5". Null or unparsable amounts pass through as is.
        val deliveryFee = if (feeConfig?.amount?.toFloatOrNull() == 0f) {
            getFragmentString(R.string.free)
        } else {
            feeConfig?.amount
        }
        val serviceFee = if (feeConfig?.surcharge?.toFloatOrNull() == 0f) {
            getFragmentString(R.string.free)
        } else {
            feeConfig?.surcharge
        }
        // The currency comes from the country configuration and is put before every amount that is
        // not free.
        val currency = CountryConfigManager.getCurrency()
        // A null or empty amount drops the whole column, so a slot with no feeConfig shows no fee
        // line.
        if (!deliveryFee.isNullOrEmpty()) {
            val label = getFragmentString(CartR.string.cart_delivery_fee)
            // The free text is shown without the currency prefix; any other amount becomes
            // "$currency $deliveryFee".
            val value = if (deliveryFee == getFragmentString(R.string.free)) {
                getFragmentString(R.string.free)
            } else {
                "$currency $deliveryFee"
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = label,
                    color = textColor,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = Typography.feeStyle
                )
                Text(
                    text = value,
                    color = textColor,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = Typography.feeStyle
                )
            }
        }
        if (!deliveryFee.isNullOrEmpty() && !serviceFee.isNullOrEmpty()) {
            // A 1dp vertical rule with 8dp side padding. It fills the Row's height, so it is as
            // tall as the taller fee column.
            Box(
                modifier = Modifier
                    .padding(start = 8.dp, top = 2.dp, end = 8.dp, bottom = 2.dp)
                    .width(1.dp)
                    .fillMaxHeight()
                    .background(AppColors.dividerColor)
            )
        }
        if (!serviceFee.isNullOrEmpty()) {
            // The service fee column follows the delivery fee rules: free text for zero, currency
            // prefix otherwise, omitted when empty.
            val label = getFragmentString(StyleR.string.service_fee_label)
            val value = if (serviceFee == getFragmentString(R.string.free)) {
                getFragmentString(R.string.free)
            } else {
                "$currency $serviceFee"
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = label,
                    color = textColor,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = Typography.feeStyle
                )
                Text(
                    text = value,
                    color = textColor,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = Typography.feeStyle
                )
            }
        }
    }
}

/**
 * A collapsible card, closed at first, that explains how the delivery and service fees work, using
 * text from the country configuration.
 */
@Composable
private fun TimeSlotWithChargeInfo() {
    // The open state is local to this card, so it starts closed again whenever the card re-enters
    // the composition.
    var expanded by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .padding(bottom = 16.dp)
            .fillMaxWidth()
            .background(colorResource(R.color.white))
            .border(2.dp, colorResource(StyleR.color.colorF3F3F3), RoundedCornerShape(4.dp))
            .padding(16.dp)
    ) {
        // The whole header row toggles the card, not just the arrow icon.
        Row(modifier = Modifier.appClickable { expanded = !expanded }) {
            Text(
                text = getFragmentString(StyleR.string.how_do_our_fees_work_label),
                textAlign = TextAlign.Center,
                style = Typography.headerStyle
            )
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(arrowIconRes(expanded)),
                contentDescription = "",
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }
        if (expanded) {
            Spacer(modifier = Modifier.height(16.dp))
            // Each description gets its own title bolded wherever the title occurs in it.
            val deliveryFeeHighlight = buildHighlightedText(
                CountryConfigManager.getDeliveryFeeDescription()?.deliveryFee?.desc ?: "",
                CountryConfigManager.getDeliveryFeeDescription()?.deliveryFee?.title ?: ""
            )
            val serviceFeeHighlight = buildHighlightedText(
                CountryConfigManager.getDeliveryFeeDescription()?.serviceFee?.desc ?: "",
                CountryConfigManager.getDeliveryFeeDescription()?.serviceFee?.title ?: ""
            )
            // The two descriptions are joined with a blank line. A missing description becomes an
            // empty string, and the separator is still added.
            val feeText = buildAnnotatedString {
                append(
                    AnnotatedString(
                        CountryConfigManager.getDeliveryFeeDescription()?.deliveryFee?.desc ?: "",
                        if (deliveryFeeHighlight == null) emptyList() else listOf(deliveryFeeHighlight)
                    )
                )
                append("\n\n")
                append(
                    AnnotatedString(
                        CountryConfigManager.getDeliveryFeeDescription()?.serviceFee?.desc ?: "",
                        if (serviceFeeHighlight == null) emptyList() else listOf(serviceFeeHighlight)
                    )
                )
            }
            Text(
                text = feeText,
                modifier = Modifier.padding(12.dp),
                color = colorResource(StyleR.color.color_4D4D4D),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.regular
            )
        }
    }
}

// Highlights the first case-insensitive occurrence of the title inside the description.
private fun buildHighlightedText(description: String, title: String): AnnotatedString.Range<SpanStyle>? {
    // Example: for description = "Delivery fee applies" and title = "delivery fee", start is 0 and the range is
    // 0..12.
    val start = description.indexOf(title, ignoreCase = true)
    if (start >= 0) {
        val style = SpanStyle(color = Color.Black, fontWeight = FontWeight.Bold)
        // The end offset is exclusive, so the range covers exactly title.length characters.
        return AnnotatedString.Range(style, start, title.length + start)
    }
    // Returning null lets the caller pass an empty span list, leaving the description unstyled.
    return null
}

/**
 * Picks the up arrow while the card is open and the down arrow while it is closed.
 */
private fun arrowIconRes(expanded: Boolean): Int {
    return if (expanded) {
        StyleR.drawable.arrow_up
    } else {
        StyleR.drawable.arrow_down
    }
}

/**
 * Single full-width confirm button used when fees are not shown. Without a slot it is drawn at 20%
 * alpha and ignores taps.
 */
@Composable
fun showBottomSelectButton(selectedSlot: DeliverySlotLevel2?, onClick: (DeliverySlotLevel2) -> Unit) {
    val buttonText = getFragmentString(CartR.string.reserve_delivery_slot_text)
    Text(
        text = buttonText,
        modifier = Modifier
            .fillMaxWidth()
            .background(
                if (selectedSlot != null) {
                    AppColors.primaryButtonColor
                } else {
                    AppColors.primaryButtonColor.copy(alpha = 0.2f)
                },
                RoundedCornerShape(4.dp)
            )
            .clickable(enabled = selectedSlot != null) {
                // This guard repeats the enabled check, so onClick never gets a null slot.
                selectedSlot?.let { slot ->
                    onClick(slot)
                }
            }
            .padding(vertical = 14.dp),
        textAlign = TextAlign.Center,
        style = Typography.buttonStyle.copy(color = Color.White)
    )
}

/**
 * Footer used when fees are shown: an outlined "change" button calling onSecondaryClick (it does
 * nothing when that is null) beside a filled confirm button, each taking half the width minus the
 * 16dp gap.
 */
@Composable
fun showBottomSelectRow(
    selectedSlot: DeliverySlotLevel2?,
    onSecondaryClick: (() -> Unit)?,
    onClick: (DeliverySlotLevel2) -> Unit
) {
    Row(modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
        val secondaryTheme = ButtonThemeFactory().create(ColorToken.surface, ColorToken.surface, ColorToken.surface)
        AppButtons().OutlinedButton(
            Modifier.weight(1f),
            secondaryTheme,
            true,
            secondaryTheme.border(),
            ButtonSizes.standard(),
            { onSecondaryClick?.invoke() },
            PaddingValues(vertical = 14.dp)
        ) {
            Text(text = getFragmentString(CartR.string.change))
        }
        Spacer(modifier = Modifier.width(16.dp))
        val primaryTheme = ButtonThemeFactory().create(
            ColorToken.primary,
            ColorToken.primary.withAlpha(0.12f),
            ColorToken.primary.withAlpha(0.12f)
        )
        Box(modifier = Modifier.weight(1f)) {
            // The confirm button is not disabled when no slot is chosen; a tap then just does
            // nothing, because of the let guard in its handler.
            AppButtons().FilledButton(
                Modifier.fillMaxWidth(),
                primaryTheme,
                true,
                primaryTheme.border(),
                ButtonSizes.forSize(ComponentSize.Large),
                onClick = {
                    selectedSlot?.let { slot ->
                        onClick(slot)
                    }
                },
                contentPadding = PaddingValues(vertical = 14.dp)
            ) {
                Text(text = getFragmentString(CartR.string.reserve_delivery_slot_text))
            }
        }
    }
}

/** The selected date chip, as the date list of [TimeSlotItems] draws it. */
@Composable
fun showDateSlotSelectedView(date: String, day: String) = DateSlotSelectedView(date, day)

/** A date chip that [onDateSlotClick] selects. */
@Composable
fun showDateSlotView(date: String, day: String, onDateSlotClick: () -> Unit) = DateSlotView(date, day, onDateSlotClick)

/**
 * The slot picker as [StoreAndSlotSelectionBottomSheet] shows it: the fees on each slot where the
 * country charges surcharges (as checkout explains them in [SurchargeBottomSheet]), the store's
 * change link opening the store list, and, on an editable sheet, a second button that closes it.
 */
@Composable
fun ColumnScope.showTimeSlotBottomSheet(
    storeName: String?,
    level: DeliverySlotLevel2?,
    slots: List<AllDeliverySlots>?,
    showPickUpLocationView: () -> Unit,
    isEditable: Boolean,
    hide: () -> Unit,
    onSlotClick: (DeliverySlotLevel2) -> Unit
) = TimeSlotBottomSheet(
    storeName,
    level,
    slots,
    showPickUpLocationView,
    CountryConfigManager.isSurchargeSupported(),
    if (isEditable) hide else null,
    onSlotClick
)
