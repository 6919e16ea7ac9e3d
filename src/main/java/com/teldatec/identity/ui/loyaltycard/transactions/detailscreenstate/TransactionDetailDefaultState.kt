/*
 * Renders the detail view of one loyalty transaction as a vertical Compose layout: an optional
 * store header, the date and time, the transaction ID, the amount spent, and rows for earned and
 * redeemed rewards. The public entry composable pads the screen and hands the detail object to a
 * private builder, which stacks label-and-value rows separated by dividers. Each row uses a
 * constraint layout that keeps the label at the start and the value at the end. A single
 * feature-flag read decides whether reward rows show cashback money or loyalty points, and whether
 * an extra points-in-currency row appears.
 */
package com.teldatec.identity.ui.loyaltycard.transactions.detailscreenstate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.color.Color2
import app.country.CountryConfigManager
import app.ui.AppColors
import app.font.FontFamilyBuilder
import app.impression.composeFormattedStringResource as stringResource
import app.typography.TextStyleBuilderImpl
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.teldatec.identity.R
import com.teldatec.identity.domain.loyaltycard.transactionsummery.LoyaltyTransactionDetail
import com.teldatec.identity.ui.loyaltycard.theme.LoyaltyCardTheme
import com.teldatec.identity.ui.loyaltycard.viewmodel.LoyaltyCardSummaryViewModel
import com.teldatec.identity.ui.utils.DateAndTimeUtils

/**
 * Divider separating the sections; its vertical padding gives the same gap above and below each
 * separator.
 */
@Composable
private fun BreakLine() {

    Divider(
        modifier = Modifier
            .padding(vertical = AppColors.screenPadding())
            .background(Color2.divider().value)
    )
}

/**
 * Public entry point: wraps the detail content in a column padded by the screen padding and filled
 * with the loyalty theme background.
 */
@Composable
fun TransactionDetailDefaultState(
    viewModel: LoyaltyCardSummaryViewModel,
    loyaltyTransactionDetail: LoyaltyTransactionDetail

) {
    Column(
        modifier = Modifier
            .padding(AppColors.screenPadding())
            .background(LoyaltyCardTheme.colors.background.value)
    ) {
        TransactionDetailScreen(loyaltyTransactionDetail)
    }
}

@Composable
private fun TransactionDetailScreen(detail: LoyaltyTransactionDetail) {
    // Read once per composition and reused by both reward rows and the final row, so the titles
    // and values of all three stay consistent.
    val isCashbackFeatureEnabled =
        FeatureToggleHelperImp.isFeatureSupported("cashback")
    Column(
        modifier = Modifier
            .padding(horizontal = 0.dp, vertical = AppColors.contentPadding())
            .background(LoyaltyCardTheme.colors.background.value)
    ) {
        when {
            // If both the store name and the location are null or empty, the header and its
            // divider are skipped. If only one is present, the other still renders as an empty
            // text line.
            detail.storeName.isNullOrEmpty() && detail.storeLocation.isNullOrEmpty() -> {
            }

            else -> {
                Text(
                    text = detail.storeName ?: "",
                    style = TextStyleBuilderImpl().withFontDetail(
                        FontFamilyBuilder().defaultFamily().headline()
                    ).build(),
                )
                Text(
                    text = detail.storeLocation ?: "",
                    style = TextStyleBuilderImpl().withFontDetail(
                        FontFamilyBuilder().defaultFamily().caption()
                    ).build()
                )

                //line
                BreakLine()
            }
        }
        val transactionDate = stringResource(R.string.text_transaction_date)
        // Fills the date-and-time formatter resource from the same timestamp formatted twice: as
        // day, short month and year, and as 12-hour time with an AM/PM marker. A null result from
        // either call becomes an empty string rather than failing.
        val transactionData =
            stringResource(
                R.string.loyalty_data_and_time_formatter,
                DateAndTimeUtils.getDateThroughTimeStamp(
                    LocalContext.current,
                    detail.transactionTimestamp,
                    "dd MMM yyyy"
                )
                    ?: "",
                DateAndTimeUtils.getDateThroughTimeStamp(
                    LocalContext.current,
                    detail.transactionTimestamp,
                    "hh:mm a"
                ) ?: ""
            )
        TransactionRow(
            title = transactionDate,
            value = transactionData
        )
        // Adds spacing only between the date row and the ID row, since no divider separates them.
        Spacer(Modifier.padding(top = AppColors.itemSpacing()))
        val stringId = stringResource(R.string.text_transaction_id)
        TransactionRow(
            title = stringId,
            value = detail.transactionID ?: ""
        )

        //line
        BreakLine()

        //Amount spent
        TransactionRow(
            title = stringResource(
                R.string.text_amt_sepent,
                CountryConfigManager.getDefaultCurrency() ?: ""
            ),
            value = detail.formatDecimalValue(detail.amountSpent)
        )

        //line
        BreakLine()

        //Cashback Earned / Point Earned
        if (detail.moneyEarned > 0.0 || detail.pointsEarned > 0.0) {
            // Shown when either the money or the points earned is positive. The flag alone then
            // picks the title and value. For example, with the flag on, moneyEarned 0 and
            // pointsEarned 5, the row shows the cashback title with the money figure formatted
            // from 0.
            TransactionRow(
                title = stringResource(
                    when (isCashbackFeatureEnabled) {
                        true -> R.string.text_cashback_earned
                        else -> R.string.text_point_earned
                    }
                ),
                value = when (isCashbackFeatureEnabled) {
                    true -> detail.getFormattedMoneyWithCurrency(detail.moneyEarned)
                    else -> detail.formattedPointEarned
                },
                valueColor = Color2.primary()
            )
        }

        //Cashback Redeemed / Point Redeemed
        if (detail.moneyRedeemed > 0.0 || detail.pointsRedeemed > 0.0) {
            // The spacer is inside the condition so no empty gap is left when the redeemed row is
            // hidden.
            Spacer(Modifier.padding(top = AppColors.itemSpacing()))
            TransactionRow(
                title = stringResource(
                    when (isCashbackFeatureEnabled) {
                        true -> R.string.text_cashback_redeemed
                        else -> R.string.text_point_redeemed
                    }
                ),
                value = when (isCashbackFeatureEnabled) {
                    true -> detail.getFormattedMoneyWithCurrency(detail.moneyRedeemed)
                    else -> detail.formattedPointRedeemed
                },
                valueColor = Color2.accent()
            )
        }

        // The points-in-currency row appears only in points mode. When cashback is enabled, this
        // row is omitted entirely.
        if (!isCashbackFeatureEnabled) {
            Spacer(Modifier.padding(top = AppColors.itemSpacing()))
            //point in currency
            TransactionRow(
                title = stringResource(
                    R.string.text_points_in,
                    CountryConfigManager.getDefaultCurrency() ?: ""
                ),
                value = detail.formatDecimalValue(detail.moneyEarned)
            )
        }

    }
}

/**
 * One label/value line. valueColor defaults to unspecified, so the value uses the style's normal
 * color unless a caller passes a highlight such as primary or accent.
 */
@Composable
private fun TransactionRow(
    title: String,
    value: String,
    valueColor: Color2 = Color2.unspecified()
) {
    ConstraintLayout(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // The references tie the two Text composables together: the title's end is constrained
        // against the value's start.
        val (titleRef, transactionAmt) = createRefs()
        Text(
            text = title,
            modifier = Modifier.constrainAs(titleRef) {
                // With a bias of 0, the title sits flush at the start of the space left of the
                // value. The end margin keeps a gap before the value.
                linkTo(
                    start = parent.start,
                    end = transactionAmt.start,
                    endMargin = AppColors.contentPadding(),
                    bias = 0f
                )
                // Wrap-content width lets the title take its natural size rather than stretching
                // to fill the space up to the value.
                width = Dimension.wrapContent
            },
            style = TextStyleBuilderImpl().withFontDetail(
                FontFamilyBuilder().defaultFamily().body()
            ).build()
        )

        // The value is pinned to the parent's end and centered vertically, so a title taller than
        // one line still lines up with it.
        Text(
            text = value,
            modifier = Modifier.constrainAs(transactionAmt) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end, margin = AppColors.contentPadding())
            },
            style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().defaultFamily().bodyBold())
                .withColor(valueColor)
                .build()
        )
    }
}
