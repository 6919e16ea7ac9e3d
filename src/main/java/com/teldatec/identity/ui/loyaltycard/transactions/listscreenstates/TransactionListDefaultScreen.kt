/*
 * Renders a loyalty transaction history in Compose as dated sections of tappable rows, or an
 * empty-state illustration when there are no sections. TransactionScreenDefault walks the groups
 * and builds each heading with convertToTitleString from the group's header and the timestamp of
 * its first detail. It then passes the heading and details to DetailUI, which draws one rounded
 * card per group and a TransactionRow for each detail. A row tap passes that row's detail,
 * unchanged, to transactionItemCallback. The only state kept is each row's remembered interaction
 * source.
 */
package com.teldatec.identity.ui.loyaltycard.transactions.listscreenstates

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.Divider
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.ui.AppColors
import com.cysanex.designsystem.R.drawable
import com.teldatec.identity.domain.loyaltycard.transactionsummery.LoyaltyTransactionDetail
import com.teldatec.identity.domain.loyaltycard.transactionsummery.LoyaltyTransactionList
import com.teldatec.identity.domain.loyaltycard.transactionsummery.TransactionHeaderTypes
import com.teldatec.identity.ui.loyaltycard.viewmodel.LoyaltyCardSummaryViewModel
import com.teldatec.identity.ui.utils.DateAndTimeUtils.Companion.getDateThroughTimeStamp
import com.teldatec.identity.ui.utils.DateAndTimeUtils.Companion.getMonthName
import com.teldatec.identity.R
import com.teldatec.identity.ui.lib.mirror
import dimens.Dimens as Spacing
import app.font.FontFamilyBuilder
import app.icons.IconBuilder
import app.impression.composeFormattedStringResource as appStringResource
import app.typography.TextStyleBuilder

/**
 * Pads the list only at start, end and bottom, so the gap above the first group comes from the
 * leading spacer in DetailUI.
 */
@Composable
fun TransactionScreenDefault(
    viewModel: LoyaltyCardSummaryViewModel,
    transactionList: List<LoyaltyTransactionList>,
    onBasePressedCallback: () -> Unit,
    transactionItemCallback: (LoyaltyTransactionDetail) -> Unit
){
    // An empty list shows the empty-state layout in place of an empty LazyColumn.
    if(transactionList.isNullOrEmpty()){
        NoTransactionLayout()
    } else {
        LazyColumn(
            modifier = Modifier.padding(
                start = Spacing.standard,
                end = Spacing.standard,
                bottom = Spacing.standard
            )
        ) {

            // Creates one lazy item per group, indexed by position, so a group's content is
            // composed only when it scrolls into view.
            items(transactionList.size) {
                // The first detail of the group supplies the timestamp for the heading;
                // convertToTitleString reads it only for the MonthName header.
                val latestTransactionTimeStamp = transactionList.get(it).transactionDetail.firstOrNull()
                // A group with no details emits nothing, so neither a heading nor an empty card
                // appears for it.
                if(latestTransactionTimeStamp != null){
                    DetailUI(
                        convertToTitleString(transactionList.get(it).title, latestTransactionTimeStamp.transactionTimestamp),
                        transactionList.get(it).transactionDetail,
                        transactionItemCallback
                    )
                }
            }
        }
    }


}

/**
 * Empty state shown in a centered column: a title, then a full-width illustration, then a message,
 * with both texts center-aligned.
 */
@Composable
fun NoTransactionLayout() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = Spacing.standard),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Adds emptyStateTop on top of the column's own top padding, so the content sits lower
        // than the list would.
        Spacer(modifier = Modifier.padding(top = Spacing.emptyStateTop))
        Text(
            text = appStringResource(R.string.text_no_earned_any_points),
            style = TextStyleBuilder().withFontDetail(FontFamilyBuilder().build().title()).withTextAlign(TextAlign.Center).build()
        )
        Spacer(modifier = Modifier.padding(top = Spacing.standard))
        IconBuilder()
            .setPainter(painterResource(R.drawable.ic_no_offer_illustration))
            .setModifier(Modifier.fillMaxWidth().wrapContentHeight())
            .buildIcon()
        Text(
            text = appStringResource(R.string.text_no_transaction_msg),
            style = TextStyleBuilder().withFontDetail(FontFamilyBuilder().build().body()).withTextAlign(TextAlign.Center).build()
        )
    }
}


/**
 * Draws one section: the heading, then a card holding every transaction of the group in list
 * order. The rows sit in a plain Column, so a large group composes all of its rows at once.
 */
@Composable
private fun DetailUI(
    title: String,
    listOfTransaction : List<LoyaltyTransactionDetail>,
    transactionItemCallback: (LoyaltyTransactionDetail) -> Unit
){

    Column {
        Spacer(modifier = Modifier.padding(top = Spacing.standard))
        Text(
            text = title,
            style = TextStyleBuilder().withFontDetail(FontFamilyBuilder().build().title()).build()
        )
        Spacer(modifier = Modifier.padding(top = Spacing.standard))
        // Zero elevation leaves the card set apart only by its surface colour and its corner
        // radius.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(CornerSize(Spacing.cornerRadius)),
            color = AppColors.surface.color,
            elevation = 0.dp
        ) {
            Column(modifier = Modifier.padding(Spacing.standard)) {
                // The index i is read only to decide whether a divider goes before the row.
                listOfTransaction.forEachIndexed { i, it ->
                    // Separator between rows, not above the first one
                    if(i != 0){
                        Divider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(AppColors.divider.color)
                        )
                    }

                    TransactionRow(it, transactionItemCallback)

                }

            }
        }

    }

}

/**
 * One tappable row laid out with constraints: the date on the left, the signed points, then a
 * caret at the end.
 */
@Composable
private fun TransactionRow(item: LoyaltyTransactionDetail,transactionItemCallback: (LoyaltyTransactionDetail) -> Unit){
    // Remembered, so the same interaction source survives recomposition and the ripple state is
    // not reset.
    val interactionSource = remember { MutableInteractionSource() }
    val rippleIndication = ripple(color = Color.Black)
    // Because clickable comes before padding, the tap and ripple area includes the vertical row
    // padding.
    ConstraintLayout(
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = rippleIndication,
                onClick = {
                    transactionItemCallback(item)
                }
            )
            .padding(vertical = Spacing.rowVertical)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        val (transactionDate, transactionAmt, tailIcon) = createRefs()
        val ctx = LocalContext.current

        // Formats the date and the time separately from the same timestamp, then joins them with a
        // string resource; a null from either call becomes an empty string.
        Text(
            text = appStringResource(
                R.string.loyalty_data_and_time_formatter,
                getDateThroughTimeStamp(ctx, item.transactionTimestamp,"dd MMM yyyy") ?: "",
                getDateThroughTimeStamp(ctx, item.transactionTimestamp,"hh:mm a") ?: ""
            ),
            modifier = Modifier.constrainAs(transactionDate) {
                // A bias of 0 keeps the date at the start. fillToConstraints limits its width to
                // the space left before the amount, so a long date cannot run under the points.
                linkTo(
                    start = parent.start,
                    end = transactionAmt.start,
                    endMargin = Spacing.itemGap,
                    bias = 0f
                )
                width = Dimension.fillToConstraints
            },
            style = TextStyleBuilder().withFontDetail(FontFamilyBuilder().build().body()).build()
        )

        // Item Amount
        val qty = item.calculatedPoints
        // Sets the colour from the sign of qty: 15 gets the positive colour, while 0 and -15 both
        // get the negative one.
        Text(
            text = appStringResource(R.string.loyalty_transaction_point_formatter,item.getFormattedPointValue(qty)),
            modifier = Modifier.constrainAs(transactionAmt) {
                // Centers the amount vertically and sets it itemGap before the caret. It keeps its
                // content width, so the date column shrinks to make room.
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(tailIcon.start, margin = Spacing.itemGap)
            },
            style = TextStyleBuilder()
                .withFontDetail(FontFamilyBuilder().build().emphasis())
                .color(if(qty > 0) AppColors.positive else AppColors.negative)
                .build()
        )
        // Pins the caret to the parent's end, centered vertically, at a size of Spacing.standard
        // with the shared icon tint.
        IconBuilder()
            .setModifier(
                Modifier
                    .constrainAs(tailIcon) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    }
                    .mirror()
                    .size(Spacing.standard)
            )
            .setPainter(painterResource(drawable.ic_caret_right_thick))
            .setTintColor(AppColors.iconTint)
            .buildIcon()
    }

}

/**
 * Maps the group header to a localized heading by equality checks in a fixed order. Because header
 * is typed Any, any value equal to none of the listed TransactionHeaderTypes gets the "older"
 * heading. It is composable because it reads string resources and LocalContext.
 */
@Composable
private fun convertToTitleString(header: Any,timeStamp: Long): String {
    return when {
        header == TransactionHeaderTypes.Today -> {
            appStringResource(id = R.string.transaction_header_today)
        }
        header == TransactionHeaderTypes.Yesterday -> {
            appStringResource(id = R.string.transaction_header_yesterday)
        }
        header == TransactionHeaderTypes.ThisWeek -> {
            appStringResource(id = R.string.transaction_header_thisweek)
        }
        header == TransactionHeaderTypes.LastWeek -> {
            appStringResource(id = R.string.transaction_header_lastweek)
        }
        header == TransactionHeaderTypes.ThisMonth -> {
            appStringResource(id = R.string.transaction_header_thismonth)
        }
        header == TransactionHeaderTypes.LastMonth -> {
            appStringResource(id = R.string.transaction_header_lastmonth)
        }
        header == TransactionHeaderTypes.MonthName -> {
            // Only this branch uses timeStamp, which getMonthName turns into a month name with the
            // current context.
            val ctx = LocalContext.current
            getMonthName(ctx,timeStamp)
        }
        else -> {
            // Fallback for every header not matched above, including values of other types.
            appStringResource(R.string.transaction_header_older)
        }
    }
}
