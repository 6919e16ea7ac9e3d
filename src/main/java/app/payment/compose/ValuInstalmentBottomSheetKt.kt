/*
 * Renders an instalment bottom sheet with a scrollable header, a grid of tenure cards two per row,
 * and a fixed bar of cancel and confirm buttons below. A card click first updates an index
 * remembered inside showTenureContent, which drives the card highlight. It then passes through
 * onTenureSelected into the sheet's own selectedIndex, which enables confirm and picks the tenure
 * it reports. Both indexes start at -1, meaning nothing is selected. While a scroll is in
 * progress, the sheet also tells enableDisableScroll whether its content sits at the top.
 */
package app.payment.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.button.ButtonColorImpl
import app.button.ButtonSize
import app.button.MafButtonImpl
import app.button.MafButtonStyles
import colors.AppColor
import app.font.FontFamilyBuilder
import app.impression.localizedString
import app.payment2.TenureItem
import dimens.Dimens
import app.theme.sheetBackgroundColor
import app.typography.TextStyleBuilderImpl
import com.cysanex.base.R
import com.cysanex.base.utils.CurrencyFormatter
import com.teldatec.features.payment.R as PaymentR

// region bottom button
@Composable
private fun showBottomButtonsBar(
    selectedIndex: Int,
    items: List<TenureItem>,
    negativeButtonClickListener: () -> Unit,
    positiveButtonClickListener: (String) -> Unit
) {
    // The sheet's index stays -1 until a card is clicked, so confirm is disabled until then.
    val enablePositiveButton = selectedIndex >= 0

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColor.surface.color)
            .padding(Dimens.contentPadding)
    ) {
        val negativeButtonColors = ButtonColorImpl().create(
            defaultBackgroundColor = AppColor.surface,
            defaultForeGroundColor = AppColor.surface,
            defaultBorderColor = AppColor.surface
        )
        // Cancel and confirm each take weight(1f), so they split the row equally around the
        // contentPadding spacer.
        MafButtonImpl().button(
            Modifier.weight(1f),
            negativeButtonColors,
            true,
            negativeButtonColors.buttonColor(),
            MafButtonStyles.textStyle(ButtonSize.Regular),
            { negativeButtonClickListener() },
            PaddingValues(vertical = Dimens.buttonVerticalPadding)
        ) {
            Text(text = localizedString(PaymentR.string.cancel))
        }

        Spacer(modifier = Modifier.width(Dimens.contentPadding))

        val positiveButtonColors = ButtonColorImpl().create(
            defaultBackgroundColor = AppColor.primary,
            defaultForeGroundColor = AppColor.primary.withAlpha(0.12f),
            defaultBorderColor = AppColor.primary.withAlpha(0.12f)
        )
        // The Box carries the weight so the filled button can stretch across its half with
        // fillMaxWidth.
        Box(modifier = Modifier.weight(1f)) {
            MafButtonImpl().filledButton(
                Modifier.fillMaxWidth(),
                positiveButtonColors,
                enablePositiveButton,
                positiveButtonColors.buttonColor(),
                MafButtonStyles.textStyle(ButtonSize.Regular),
                onClick = {
                    // Sends the tenure of the selected item, or an empty string when none is selected
                    var tenure = ""
                    if (selectedIndex >= 0 && selectedIndex < items.size) {
                        // The range check keeps items[selectedIndex] from throwing for -1 or an
                        // index outside the current list, and a null tenure also yields "". For
                        // example, with tenures 3, 6 and 9 and selectedIndex 1, the listener
                        // receives "6".
                        tenure = items[selectedIndex].tenure?.toString() ?: ""
                    }
                    positiveButtonClickListener(tenure)
                },
                contentPadding = PaddingValues(vertical = Dimens.buttonVerticalPadding)
            ) {
                Text(text = localizedString(PaymentR.string.confirm))
            }
        }
    }
}

// endregion

// region header
@Composable
private fun showCreateHeader(
    columnScope: ColumnScope,
    header: String,
    subHeader: String,
    amount: Double,
    currency: String
) {
    Image(
        painter = painterResource(R.drawable.ic_valu_payment),
        contentDescription = "",
        modifier = Modifier.padding(top = Dimens.iconTopPadding)
    )
    Spacer(modifier = Modifier.padding(top = Dimens.iconBottomPadding))
    Text(
        text = header,
        style = TextStyleBuilderImpl()
            .withFont(FontFamilyBuilder().fonts().title())
            .build()
    )
    Spacer(modifier = Modifier.padding(top = Dimens.textSpacing))
    // The currency code and the formatted amount are joined with one space. If formatAmount
    // returned "10.00" and currency were "USD", this would be "USD 10.00".
    val currencyText = currency + " " + CurrencyFormatter.formatAmount(LocalContext.current, amount)
    // Every "%@" in subHeader is replaced by currencyText.
    val translatedText = replacePlaceholder(subHeader, currencyText)
    // The formatted amount is shown in bold inside the sub header
    val startIndex = translatedText.indexOf(currencyText)
    // indexOf finds only the first match, so with several placeholders only the first copy is
    // bold. If no match is found, the text is shown with no span. For "Pay %@ monthly" giving "Pay
    // USD 10.00 monthly", the bold range runs from 4 to 13, exclusive at the end.
    val spanStyles = if (startIndex >= 0) {
        listOf(
            AnnotatedString.Range(
                SpanStyle(fontWeight = FontWeight.Bold),
                startIndex,
                startIndex + currencyText.length
            )
        )
    } else {
        emptyList()
    }
    Text(
        text = AnnotatedString(translatedText, spanStyles),
        textAlign = TextAlign.Center,
        style = TextStyleBuilderImpl()
            .withFont(FontFamilyBuilder().fonts().body())
            .build()
    )
}
// endregion

// region tenure card
@Composable
private fun showTenureItem(
    rowScope: RowScope,
    selectedIndex: Int,
    index: Int,
    currency: String,
    tenureItem: TenureItem,
    endPadding: Dp,
    startPadding: Dp,
    setTenureIndex: (Int) -> Unit
) {
    // A card is highlighted only when its own index equals the selection passed in from
    // showTenureContent.
    val backgroundColor = (if (selectedIndex == index) AppColor.selectedBackground else AppColor.surface).color
    // The start and end padding come before the background, so they leave a visible gap between
    // the two cards of a row.
    Column(
        modifier = with(rowScope) { Modifier.weight(1f) }
            .padding(start = startPadding, end = endPadding)
            .background(backgroundColor, RoundedCornerShape(Dimens.contentPadding))
            .padding(Dimens.contentPadding)
            .clickable { setTenureIndex(index) },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val emi = tenureItem.emi
        // A missing emi is formatted as 0.0 rather than left blank.
        val emiText = currency + " " + CurrencyFormatter.formatAmount(LocalContext.current, emi ?: 0.0)
        Text(
            text = emiText,
            style = TextStyleBuilderImpl()
                .withFont(FontFamilyBuilder().fonts().title())
                .withColor(AppColor.primary)
                .build()
        )
        Spacer(modifier = Modifier.padding(top = Dimens.textSpacing))
        // in_months is used as a format string with the tenure as its argument, and a null tenure
        // is passed as an empty string.
        val monthsText = String.format(localizedString(PaymentR.string.in_months), tenureItem.tenure ?: "")
        Text(
            text = monthsText,
            style = TextStyleBuilderImpl()
                .withFont(FontFamilyBuilder().fonts().body())
                .withColor(AppColor.primary)
                .build()
        )
    }
}

@Composable
private fun showTenureContent(
    columnScope: ColumnScope,
    currency: String,
    items: List<TenureItem>,
    onTenureSelected: (Int) -> Unit
) {
    // This highlight state is remembered by this composable alone. The sheet learns of changes
    // only through onTenureSelected.
    val tenureIndex = remember { mutableStateOf(-1) }
    // Two tenure cards per row
    for (index in 0..items.size - 1 step 2) {
        Row(modifier = Modifier.padding(bottom = 16.dp)) {
            showTenureItem(
                rowScope = this,
                selectedIndex = getTenureIndex(tenureIndex),
                index = index,
                currency = currency,
                tenureItem = items[index],
                endPadding = Dimens.tenureItemSpacing,
                startPadding = 0.dp,
                setTenureIndex = { selected ->
                    setTenureIndex(tenureIndex, selected)
                    onTenureSelected(selected)
                }
            )
            val nextIndex = index + 1
            if (nextIndex < items.size) {
                showTenureItem(
                    rowScope = this,
                    selectedIndex = getTenureIndex(tenureIndex),
                    index = nextIndex,
                    currency = currency,
                    tenureItem = items[nextIndex],
                    endPadding = 0.dp,
                    startPadding = Dimens.tenureItemSpacing,
                    setTenureIndex = { selected ->
                        setTenureIndex(tenureIndex, selected)
                        onTenureSelected(selected)
                    }
                )
            } else {
                // The weighted spacer fills the second half of the row, so a lone last card keeps
                // half the width instead of spanning the row.
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}

/**
 * The state's value is read during composition, which makes showTenureContent recompose whenever
 * the selection changes.
 */
private fun getTenureIndex(tenureIndexState: MutableState<Int>): Int {
    return tenureIndexState.value
}

/**
 * Writing value triggers recomposition of every reader of tenureIndex.
 */
private fun setTenureIndex(tenureIndexState: MutableState<Int>, i: Int) {
    tenureIndexState.value = i
}

// endregion

// region tenure bottom sheet
@Composable
fun showValuInstalmentBottomSheet(
    header: String,
    subHeader: String,
    amount: Double,
    currency: String,
    items: List<TenureItem>,
    negativeButtonClickListener: () -> Unit,
    positiveButtonClickListener: (String) -> Unit,
    enableDisableScroll: (Boolean) -> Unit
) {
    //NOTE - Disable or enable scroll based on scrolling status
    val scrollState = rememberScrollState()
    // A report is made only while scrolling. It is true when the content is at offset 0 and false
    // otherwise, and when scrolling is idle the last reported value simply stands.
    if (scrollState.isScrollInProgress) {
        enableDisableScroll(scrollState.value == 0)
    }

    // This index is kept apart from the highlight index in showTenureContent and is updated
    // through its callback. It feeds only the button bar.
    var selectedIndex by remember { mutableStateOf(-1) }

    // The sheet has a fixed total height, and the inner column's weight(1f) gives it whatever
    // height the button bar leaves.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(Dimens.cornerRadius))
            .height(Dimens.sheetHeight + Dimens.sheetBottomInset)
    ) {
        // The horizontal padding is applied before verticalScroll, so it frames the scrolling
        // content rather than scrolling with it.
        Column(
            modifier = Modifier
                .background(sheetBackgroundColor, RoundedCornerShape(Dimens.cornerRadius))
                .weight(1f)
                .padding(start = Dimens.contentPadding, end = Dimens.contentPadding)
                .verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // here the parent is ColumnScopeInstance
            showCreateHeader(this, header, subHeader, amount, currency)
            Spacer(modifier = Modifier.padding(top = Dimens.contentPadding))
            // Storing the clicked index here enables confirm and sets which tenure it sends.
            showTenureContent(this, currency, items) { index ->
                selectedIndex = index
            }
        }

        // The button bar sits outside the scrolling column, so it stays visible however far the
        // content is scrolled.
        showBottomButtonsBar(selectedIndex, items, negativeButtonClickListener, positiveButtonClickListener)
    }
}

/**
 * All occurrences of "%@" are replaced, not just the first.
 */
private fun replacePlaceholder(text: String, value: String): String {
    return text.replace("%@", value)
}
// endregion
