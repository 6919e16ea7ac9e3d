/*
 * Renders the loyalty card's bottom sheet content, picking a screen from the requested sheet type.
 * CardSummeryBottomSheetUI is the entry point. For the reward explanation it wraps whichever
 * milestone responses are present in BottomSheetBackground. For the benefits sheet it shows the
 * Select privileges list. Reward sheets put a subtitle built from the last milestone above a
 * LazyColumn of per-tier rows, and each tier row formats its own range text. Both reward sheets
 * end in a continue-shopping button that fires an analytics event and then calls the close
 * callback.
 */
package com.teldatec.identity.ui.loyaltycard.summery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import com.cysanex.base.feature.featuretoggle.MilestoneData
import com.cysanex.base.feature.featuretoggle.MyClubMilestoneData
import com.cysanex.base.feature.featuretoggle.MyClubMilestoneResponse
import com.cysanex.base.feature.featuretoggle.ShareMilestoneResponse
import com.teldatec.identity.R
import com.teldatec.identity.ui.loyaltycard.BottomSheetScreens
import com.teldatec.identity.ui.loyaltycard.analytics.LoyaltyAnalyticsEventsImpl
import kotlinx.coroutines.launch
import app.country.CountryConfigManager
import app.ui.AppColors
import app.color.Color2
import app.typography.SpanStyleBuilder
import app.typography.TextStyleBuilderImpl
import app.font.FontFamilyBuilder
import bottomsheet.BottomSheetBackground

/**
 * Chooses sheet content by bottomSheetTypes; every sheet's header action calls closeSheetListener.
 */
@Composable
fun CardSummeryBottomSheetUI(
    myClubMilestoneData: MyClubMilestoneResponse?,
    milestoneData: ShareMilestoneResponse?,
    bottomSheetTypes: BottomSheetScreens,
    chatWithAgent: () -> Unit,
    closeSheetListener: () -> Unit,
    analyticsHandler: LoyaltyAnalyticsEventsImpl
) {
    // Sheet types other than HowItWorks and SelectUserBenefits fall into the empty else branch and
    // render nothing.
    when (bottomSheetTypes) {
        // The two responses are checked separately, so both reward sheets are emitted when both
        // are non-null, and nothing is emitted when both are null.
        BottomSheetScreens.HowItWorks -> {
            milestoneData?.let {
                BottomSheetBackground(content = {
                    ShareCardRewardBottomSheetUI(
                        it,
                        closeSheetListener,
                        analyticsHandler
                    )
                }, isShowTitle = stringResource(id = R.string.title_monthly_reward), action = { closeSheetListener() })
            }

            myClubMilestoneData?.let {
                BottomSheetBackground(content = {
                    MyClubCardRewardBottomSheetUI(
                        it,
                        closeSheetListener,
                        analyticsHandler
                    )
                }, isShowTitle = stringResource(id = R.string.title_monthly_reward), action = { closeSheetListener() })
            }
        }
        BottomSheetScreens.SelectUserBenefits -> {
            BottomSheetBackground(content = { SelectCustomerBottomSheetUI(closeSheetListener, chatWithAgent) }, isShowTitle = stringResource(
                id = R.string.text_your_select_privileges), action = { closeSheetListener() })
        }

        else -> {

        }
    }

}

/**
 * Shows the club reward tiers: a subtitle with the top tier's reward, one row per milestone, and a
 * continue-shopping button.
 */
@Composable
fun MyClubCardRewardBottomSheetUI(
    milestoneData: MyClubMilestoneResponse,
    buttonListener: () -> Unit,
    analyticsHandler: LoyaltyAnalyticsEventsImpl
) {
    // The scope is tied to this composition and is cancelled when the composable leaves it, so it
    // lets the click handler start the analytics call without blocking.
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = AppColors.spacing(),
                end = AppColors.spacing(),
                bottom = AppColors.spacing()
            )
    ) {
        // Inside this block this is the milestones list, so size and this[size - 1] refer to its
        // last element; the list must be non-empty.
        with(milestoneData.milestones) {
            // The subtitle combines the currency code with the reward of the last milestone, the
            // highest tier shown.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(
                    id = R.string.subtitle_unlock_myclub_points,
                    CountryConfigManager.getCurrencyCode2(),
                    this[size - 1].reward
                ),
                style = TextStyleBuilderImpl()
                    .withFontDetail(FontFamilyBuilder().build().body())
                    .withTextAlign(TextAlign.Center)
                    .withColor(Color2.textColor())
                    .build()
            )

            Spacer(modifier = Modifier.padding(top = AppColors.spacing()))

            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                // Each row receives a lower bound from calculateLowerLimit, which is given the row
                // index and the whole list, so rows can depend on neighbouring tiers.
                itemsIndexed(this@with) { index, item ->
                    MyClubMileStoneRow(index, milestoneData.calculateLowerLimit(index, milestoneData.milestones), item)
                }
            }
        }
        Spacer(modifier = Modifier.padding(top = AppColors.spacing()))
        // launch returns immediately, so buttonListener runs in the same click without waiting for
        // the analytics call.
        CardCTAButton(
            text = stringResource(id = R.string.str_continue_shopping),
            backgroundColor = Color2.primary(),
            clickListener = {
                coroutineScope.launch { analyticsHandler.continueShopping() }
                buttonListener()
            },
            textColor = Color2.onPrimary()
        )
    }
}

/**
 * Draws one club tier as a range on the left and its reward on the right, pushed apart by
 * SpaceBetween.
 */
@Composable
fun MyClubMileStoneRow(
    index: Int,
    lowerLimit: String,
    milestoneData: MyClubMilestoneData
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = AppColors.rowSpacing(), bottom = AppColors.rowSpacing()),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {

        // The first milestone always starts from zero
        val title = if (index == 0) {
            // For index 0 the lower bound is the literal "0" and lowerLimit is ignored; with value
            // "500" the range reads from 0 to 500 in the default currency.
            stringResource(
                id = R.string.formatter_concated_upper_and_lower_range,
                CountryConfigManager.getDefaultCurrency() ?: "",
                "0",
                milestoneData.value
            )
        } else {
            // For later rows the supplied lowerLimit is the start of the range and
            // milestoneData.value is the end.
            stringResource(
                id = R.string.formatter_concated_upper_and_lower_range,
                CountryConfigManager.getDefaultCurrency() ?: "",
                lowerLimit,
                milestoneData.value
            )
        }

        Text(
            text = title,
            modifier = Modifier.wrapContentHeight(),
            style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().build().body())
                .withColor(Color2.textColor())
                .build()
        )

        // The reward text uses the bold body font so it stands out from the range on the left.
        Text(
            text = stringResource(
                id = R.string.formatter_my_club_reward,
                CountryConfigManager.getDefaultCurrency() ?: "",
                milestoneData.reward
            ),
            modifier = Modifier.wrapContentHeight(),
            style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().build().bodyBold())
                .withColor(Color2.textColor())
                .build()
        )
    }
}


/**
 * Shows the Select invitation line, a heading, three benefit rows split by dividers, and a got-it
 * button that only closes the sheet.
 */
@Composable
fun NonSelectCustomerBottomSheetUI(closeSheetListener: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = AppColors.spacing(),
                end = AppColors.spacing(),
                bottom = AppColors.spacing()
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The annotated title mixes regular and bold spans, so it is built by
        // buildSelectBenefitTile rather than a single styled string.
        Text(text = buildSelectBenefitTile(), textAlign = TextAlign.Center)
        Spacer(
            modifier = Modifier
                .padding(top = AppColors.spacing())
        )
        Text(
            "“Select” privileges ",
            style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().build().heading())
                .build()
        )
        SelectBenefitsRow(
            icon = {},
            title = stringResource(id = R.string.text_priority_custmer_support),
            description = stringResource(R.string.text_priority_custmer_support_dec)
        )
        // The divider gets a background at 38% alpha of the theme divider colour, drawn under the
        // Divider's own line.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color2.divider().withAlpha(0.38f).toComposeColor())
        )
        SelectBenefitsRow(
            icon = {},
            title = stringResource(id = R.string.text_free_delivery),
            description = stringResource(R.string.text_free_delivery_dec)
        )
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color2.divider().withAlpha(0.38f).toComposeColor())
        )
        SelectBenefitsRow(
            icon = {},
            title = stringResource(id = R.string.text_personal_checkout),
            description = stringResource(R.string.text_personal_checkout_dec)
        )

        CardCTAButton(
            stringResource(id = R.string.text_got_it),
            backgroundColor = Color2.primary(),
            clickListener = closeSheetListener,
            textColor = Color2.onPrimary()
        )
    }
}

/**
 * Lays out an optional icon slot, then a bold title above a regular description. Every caller here
 * passes an empty icon lambda, so only the spacer sits before the text.
 */
@Composable
private fun SelectBenefitsRow(icon: @Composable () -> Unit, title: String, description: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = AppColors.spacing())
    ) {
        // The icon is composed inside this Row, so any content it emits sits to the left of the
        // text column.
        icon.invoke()
        Spacer(modifier = Modifier.padding(start = AppColors.spacing()))
        // fillMaxWidth lets the text column take all the width left after the icon and spacer.
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = title,
                style = TextStyleBuilderImpl()
                    .withFontDetail(FontFamilyBuilder().build().bodyBold())
                    .build()
            )
            Spacer(
                modifier = Modifier
                    .padding(top = AppColors.smallSpacing())
            )
            Text(
                text = description,
                style = TextStyleBuilderImpl()
                    .withFontDetail(FontFamilyBuilder().build().body())
                    .build()
            )
        }
    }
}

/**
 * Unlike the non-member sheet, this one has no title line and puts the speak-to-agent button right
 * after the customer support benefit.
 */
@Composable
fun SelectCustomerBottomSheetUI(closeSheetListener: () -> Unit, chatWithAgent: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = AppColors.spacing(),
                end = AppColors.spacing(),
                bottom = AppColors.spacing()
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {


        SelectBenefitsRow(
            icon = {},
            title = stringResource(id = R.string.text_priority_custmer_support),
            description = stringResource(R.string.text_priority_custmer_support_dec)
        )

        // The sheet is closed before chatWithAgent is called, so the chat action starts with the
        // sheet already dismissed.
        CardCTAButton(
            stringResource(id = R.string.text_speak_to_agent),
            backgroundColor = Color2.primary().withAlpha(0.1f),
            clickListener = {
                closeSheetListener()
                chatWithAgent()
            },
            textColor = Color2.primary()
        )
        Spacer(
            modifier = Modifier
                .padding(top = AppColors.spacing())
        )
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color2.divider().withAlpha(0.38f).toComposeColor())
        )
        SelectBenefitsRow(
            icon = {},
            title = stringResource(id = R.string.text_free_delivery),
            description = stringResource(R.string.text_free_delivery_dec)
        )
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color2.divider().withAlpha(0.38f).toComposeColor())
        )
        SelectBenefitsRow(
            icon = {},
            title = stringResource(id = R.string.text_personal_checkout),
            description = stringResource(R.string.text_personal_checkout_dec)
        )
        // The fill has zero alpha, so only the primary-coloured text of this button shows.
        CardCTAButton(
            stringResource(id = R.string.text_got_it),
            backgroundColor = Color2.primary().withAlpha(0f),
            clickListener = closeSheetListener,
            textColor = Color2.primary()
        )

    }
}


/**
 * Shows the share reward tiers: a subtitle with the top multiplier, a row per milestone, the
 * points conversion formula, and a continue-shopping button.
 */
@Composable
fun ShareCardRewardBottomSheetUI(
    milestoneData: ShareMilestoneResponse,
    buttonListener: () -> Unit,
    analyticsHandler: LoyaltyAnalyticsEventsImpl
) {
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = AppColors.spacing(),
                end = AppColors.spacing(),
                bottom = AppColors.spacing()
            )
    ) {
        // This reads the last milestone through this[size - 1], so the milestones list must be
        // non-empty.
        with(milestoneData.milestones) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(
                    id = R.string.subtitle_unlock_share_points,
                    this[size - 1].multiplier + stringResource(id = R.string.text_X)
                ),
                style = TextStyleBuilderImpl()
                    .withFontDetail(FontFamilyBuilder().build().body())
                    .withTextAlign(TextAlign.Center)
                    .withColor(Color2.textColor())
                    .build()
            )

            Spacer(modifier = Modifier.padding(top = AppColors.spacing()))
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                // Each row gets the last valid index, so it can tell whether it is the open-ended
                // top tier.
                itemsIndexed(this@with) { index, item ->
                    ShareMileStoneRow(index, milestoneData.milestones.size - 1, item)
                }
            }
        }
        Spacer(modifier = Modifier.padding(top = AppColors.spacing()))
        // Each percentage gets a "%" appended by concatenation before being passed to the
        // formatter.
        Text(
            text = stringResource(
                id = R.string.text_points_conversion_formula,
                milestoneData.pointsPercentage + "%",
                milestoneData.cashbackPercentage + "%"
            ),
            style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().build().caption())
                .withColor(Color2.textColor())
                .build()
        )
        Spacer(modifier = Modifier.padding(top = AppColors.spacing()))
        // The analytics call is launched without being awaited, and buttonListener runs right away
        // on the same click.
        CardCTAButton(
            text = stringResource(id = R.string.str_continue_shopping),
            backgroundColor = Color2.primary(),
            clickListener = {
                coroutineScope.launch { analyticsHandler.continueShopping() }
                buttonListener()
            },
            textColor = Color2.onPrimary()
        )
    }
}

/**
 * Draws one share tier, with the range text on the left and the points multiplier on the right.
 */
@Composable
fun ShareMileStoneRow(
    index: Int,
    max: Int,
    milestoneData: MilestoneData
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = AppColors.rowSpacing(), bottom = AppColors.rowSpacing()),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Only the row whose index equals max uses the plus formatter with just the lower bound.
        // With three milestones, max is 2: rows 0 and 1 show lower to upper, and row 2 shows its
        // lower value followed by the plus form.
        var title = if (index == max) {
            stringResource(
                id = R.string.formatter_concated_upper_and_plus,
                CountryConfigManager.getDefaultCurrency() ?: "",
                milestoneData.lower
            )
        } else {
            stringResource(
                id = R.string.formatter_concated_upper_and_lower_range,
                CountryConfigManager.getDefaultCurrency() ?: "",
                milestoneData.lower,
                milestoneData.upper
            )
        }

        Text(
            text=title,
            modifier = Modifier.wrapContentHeight(),
            style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().build().body())
                .withColor(Color2.textColor())
                .build()
        )

        // Row 0 shows the X and points strings with no multiplier in front; every other row puts
        // its multiplier first, so "2" gives 2, X, a space, then the points text.
        var reward=if (index == 0) {
            stringResource(id = R.string.text_X)+" "+stringResource(id = R.string.text_pts)
        }
        else {
            milestoneData.multiplier+ stringResource(id = R.string.text_X)+" "+stringResource(id = R.string.text_pts)
        }
        Text(
              reward,
            modifier = Modifier.wrapContentHeight(),
            style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().build().bodyBold())
                .withColor(Color2.textColor())
                .build()
        )
    }
}

/**
 * The function is composable because stringResource can only be read during composition. It builds
 * one annotated string from three pieces with no separators added, so any spacing must come from
 * the string resources.
 */
@Composable
private fun buildSelectBenefitTile() = buildAnnotatedString {
    withStyle(
        SpanStyleBuilder()
            .withFontDetail(FontFamilyBuilder().build().caption())
            .build()
    ) {
        append(stringResource(id = R.string.text_join_our))
    }

    // Only the middle word uses captionBold, setting it off from the caption-weight text on either
    // side.
    withStyle(
        SpanStyleBuilder()
            .withFontDetail(FontFamilyBuilder().build().captionBold())
            .build()
    ) {
        append(stringResource(id = R.string.text_select))
    }
    withStyle(
        SpanStyleBuilder()
            .withFontDetail(FontFamilyBuilder().build().caption())
            .build()
    ) {
        append(stringResource(id = R.string.text_shopper_by_spending))
    }
}
