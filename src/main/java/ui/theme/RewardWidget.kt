/*
 * Draws a reward progress card in Jetpack Compose, showing a success, loading or error layout
 * depending on a state string. In the success case SetRewardWidgetView stacks three parts: a row
 * of milestone values, the progress bar, and a row of milestone rewards. The bar is built from
 * SetProgressBar, SetDivider and SetMileStoneIcon, drawn over one another inside one Box, while
 * SetHorizontalTextLayout places the labels. SetDivider, SetMileStoneIcon and
 * SetHorizontalTextLayout all split the width with the same per-milestone fraction formula, so
 * dividers, icons and labels line up at each milestone's share of the last milestone's value.
 * Colors arrive as packed ARGB ints and are wrapped with Color(Int) where used.
 */
package ui.theme

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.impression.composeStringResource
import app.typography2.Typography
import com.jalladex.carrefouruae.landeria.R
import com.jalladex.persistence.data.reward.Milestone

/**
 * Renders one reward card. progress and maxValue are read as fractions of the bar width, not as
 * amounts: 0.5F fills half. maxValue draws the back layer in lineMilestoneColor. milestoneIndex
 * sets how many milestone icons are shown, counting from the first. In the success case milestones
 * should be non-empty with numeric values, since the bar helpers read the last element and parse
 * every value.
 */
@Composable
fun SetRewardWidgetView(
    progress: Float = 0F,
    maxValue:Float = 0F,
    spend: String = composeStringResource(R.string.spend),
    cashbackText: String = composeStringResource(R.string.cashback),
    currency: String = "SAR",
    progressBarColor: Int = RewardWidgetDefaults.progressColor,
    containerGradientColorStart: Int = RewardWidgetDefaults.textColor,
    containerGradientColorCenter: Int = RewardWidgetDefaults.containerColor,
    lineColor: Int = RewardWidgetDefaults.dividerColor,
    lineMilestoneColor: Int = RewardWidgetDefaults.secondaryProgressColor,
    milestoneIndex: Int = 0,
    cashbackPrice: String = "0",
    cashbackPriceColor: Int = RewardWidgetDefaults.textColor,
    milestoneTitleColor: Int= RewardWidgetDefaults.priceTextColor,
    milestones: ArrayList<Milestone> = arrayListOf(),
    manageViewByState:String
) {
    // The device configuration's layout direction (View.LAYOUT_DIRECTION_RTL == 1) decides RTL or LTR
    CompositionLocalProvider(
        LocalLayoutDirection provides if (LocalConfiguration.current.layoutDirection == LayoutDirection.Rtl.ordinal) LayoutDirection.Rtl else LayoutDirection.Ltr
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
                .fillMaxWidth()
                .padding(RewardWidgetDefaults.contentPadding)
        ) {
            // Clip comes before background, so the container color is painted only inside the
            // rounded corners.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(RewardWidgetDefaults.cornerRadius))
                    .background(Color(containerGradientColorCenter))
            ) {
                // The state is matched exactly and case-sensitively; any other string leaves the
                // rounded container empty.
                when(manageViewByState){
                    "Success" -> {
                        Box {
                            Column(
                                modifier = Modifier
                                    .background(Color(containerGradientColorCenter)),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Box(modifier = Modifier.padding(RewardWidgetDefaults.contentPadding)) {
                                    Column {
                                        Text(
                                            spend,
                                            color = Color(cashbackPriceColor),
                                            fontWeight = FontWeight.Black,
                                            fontSize = RewardWidgetDefaults.valueTextSize,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1
                                        )
                                        Spacer(modifier = Modifier.height(RewardWidgetDefaults.spacerHeight))
                                        // true makes this row show each milestone's value. The
                                        // lower row passes false to show rewards, so both rows
                                        // label the same milestone positions.
                                        SetHorizontalTextLayout(currency, cashbackPriceColor, milestones, true)
                                    }
                                }
                                // Children of this Box are stacked in order: the two bar layers,
                                // then dividers and icons, then the price row on top.
                                Box(
                                    modifier = Modifier
                                        .clip(RoundedCornerShape(RewardWidgetDefaults.barCornerRadius))
                                        .padding(start = RewardWidgetDefaults.contentPadding, end = RewardWidgetDefaults.contentPadding)
                                        .height(RewardWidgetDefaults.barHeight)
                                        .background(Color(containerGradientColorStart))
                                        .fillMaxSize()
                                ) {
                                    // maxValue goes in as the back layer's width fraction and
                                    // lineMilestoneColor as its color.
                                    SetProgressBar(progress, progressBarColor, lineMilestoneColor, maxValue)
                                    Box(contentAlignment = Alignment.Center) {
                                        SetDivider(lineColor, milestones)
                                        SetMileStoneIcon(milestoneIndex, milestones)
                                    }
                                    // CenterStart pins the current cashback price to the bar's
                                    // start edge, which is the right edge under RTL.
                                    Row(
                                        modifier = Modifier
                                            .padding(start = RewardWidgetDefaults.contentPadding)
                                            .align(Alignment.CenterStart)
                                    ) {
                                        Text("${currency} ", color = Color(milestoneTitleColor), style = Typography.labelHint)
                                        Text(cashbackPrice, color = Color(milestoneTitleColor), fontWeight =  FontWeight.Black, fontSize = RewardWidgetDefaults.valueTextSize)
                                    }
                                }
                                // The lower block reverses the upper one: milestone rewards first,
                                // then the cashback caption.
                                Box(modifier = Modifier.padding(RewardWidgetDefaults.contentPadding)) {
                                    Column {
                                        SetHorizontalTextLayout(currency, cashbackPriceColor, milestones, false)
                                        Spacer(modifier = Modifier.height(RewardWidgetDefaults.spacerHeight))
                                        Text(
                                            cashbackText,
                                            color = Color(cashbackPriceColor),
                                            fontWeight = FontWeight.Black,
                                            fontSize = RewardWidgetDefaults.valueTextSize,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1
                                        )
                                    }
                                }
                            }
                        }
                    }
                    "Loading" -> {                      SetLoadingView()}
                    "Error" ->{SetErrorView()}
                }
            }
        }
    }
}

/**
 * Draws a thin vertical divider at each milestone's position along the bar except the last, whose
 * position is the bar's end. The last element is read before the loop, so an empty list throws
 * IndexOutOfBoundsException.
 */
@Composable
private fun SetDivider(color:Int, milestones: ArrayList<Milestone>) {
    // IntrinsicSize.Min sizes the row to its children's minimum intrinsic height, here the
    // divider's barHeight.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
    ) {
        var previousValue = 0F
        // Every weight is measured against this final value; the fractions stay within 0..1 only
        // when values rise from one milestone to the next.
        val lastValue = milestones[milestones.size - 1].value.toFloat()
        milestones.forEachIndexed { index, milestone ->
            // Each segment takes its share of the range left up to the last milestone
            val weight = (milestone.value.toFloat() - previousValue) / (lastValue - previousValue)
            previousValue = milestone.value.toFloat()
            // Row measures each unweighted child against the width still left, so
            // fillMaxWidth(weight) takes a share of the remainder. With values 100, 200, 400:
            // 100/400 gives 25% of the full width, then 100/300 of the remaining 75% gives another
            // 25%, then 200/200 takes the rest. Segment ends fall at 25%, 50% and 100%, matching
            // 100, 200 and 400 out of 400. CenterEnd places the divider at each segment's end.
            Box(Modifier.fillMaxWidth(weight),  contentAlignment = Alignment.CenterEnd){
                // The last segment ends at the bar's edge, so it gets no divider.
                if(index != milestones.size - 1)Divider(modifier = Modifier.width(RewardWidgetDefaults.dividerWidth).height(RewardWidgetDefaults.barHeight),  color = Color(color))
            }

        }
    }
}

/**
 * Static error card: a background image stretched to full width, with a warning icon and message
 * centered over it.
 */
@Composable
private fun SetErrorView(){
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(RewardWidgetDefaults.cornerRadius))
    ) {
        // Background Image
        Image(
            painter = painterResource(R.drawable.reward_error_view_bg_img),
            contentDescription = "loading_reward_view_image",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillBounds
        )
        Column(
            Modifier.align(Alignment.Center)
        ) {

            Image(
                painter = painterResource(R.drawable.reward_error_view_waring_image),
                contentDescription = "loading_reward_view_spinner_image",
                modifier = Modifier.width(RewardWidgetDefaults.statusIconWidth).height(RewardWidgetDefaults.statusIconHeight).align(Alignment.CenterHorizontally),
                contentScale = ContentScale.FillBounds
            )
            Text(
                composeStringResource(R.string.erorr_reward_view_text),
                modifier = Modifier.padding(start = RewardWidgetDefaults.contentPadding),
                color = Color(
                    RewardWidgetDefaults.textColor
                ),
                textAlign = TextAlign.Center,
                style = Typography.labelHint
            )
        }
    }
}

/**
 * Writes one label per milestone. Each label is end-aligned inside a box sized by the same weight
 * formula as SetDivider, so it ends at its milestone's divider. isCashback picks milestone.value
 * when true and milestone.reward when false, and price is the currency prefix shown before it.
 */
@Composable
private fun SetHorizontalTextLayout(price: String, textColor: Int, milestones: ArrayList<Milestone>,isCashback: Boolean) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        var previousValue = 0F
        milestones.forEachIndexed { _, milestone ->
            val weight = (milestone.value.toFloat() - previousValue) / (milestones[milestones.size - 1].value.toFloat() - previousValue)
            previousValue = milestone.value.toFloat()
            Box(Modifier.fillMaxWidth(weight),  contentAlignment = Alignment.CenterEnd){
                Row(Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .padding(end = RewardWidgetDefaults.textEndPadding),horizontalArrangement =  Arrangement.End,
                ) {
                    Text(
                        "$price ",
                        color = Color(
                            textColor
                        ),
                        style = Typography.labelHint,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Text(
                        if(isCashback)milestone.value else milestone.reward,
                        color = Color(textColor),
                        fontWeight =  FontWeight.Black,
                        fontSize = RewardWidgetDefaults.valueTextSize,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }

        }
    }
}
/**
 * Static loading card laid out like SetErrorView: a stretched background with a spinner image and
 * a retrieving-data message centered over it. No animation is applied to the spinner here.
 */
@Composable
private fun SetLoadingView(){
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(RewardWidgetDefaults.cornerRadius))
    ) {
        // Background Image
        Image(
            painter = painterResource(R.drawable.loading_reward_view_bg),
            contentDescription = "loading_reward_view_image",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillBounds
        )
        Column(
            Modifier.align(Alignment.Center)
        ) {
            Image(
                painter = painterResource(R.drawable.reward_view_spinner),
                contentDescription = "loading_reward_view_spinner_image",
                modifier = Modifier.width(RewardWidgetDefaults.statusIconWidth).height(RewardWidgetDefaults.statusIconHeight).align(Alignment.CenterHorizontally),
                contentScale = ContentScale.FillBounds
            )
            Text(
                composeStringResource(R.string.retrieving_your_data),
                modifier = Modifier.padding(start = RewardWidgetDefaults.contentPadding),
                color = Color(
                    RewardWidgetDefaults.textColor
                ),
                style = Typography.labelHint
            )
        }
    }
}
/**
 * Draws the reached-milestone icon at the end of the first segments. cuProgress counts the icons
 * drawn and stops growing once it equals progress, so every later milestone is skipped. With
 * progress 2 and three milestones: 2≠0 draws and counts 1, 2≠1 draws and counts 2, and 2=2 skips,
 * leaving icons on the first two. progress 0 shows none, and a value at or above the list size
 * shows all.
 */
@Composable
private fun SetMileStoneIcon(progress: Int, milestones: ArrayList<Milestone>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.SpaceAround
    ) {
        // Read before the loop, so unlike SetHorizontalTextLayout this throws on an empty list
        // even though no icon would be drawn.
        val lastValue = milestones[milestones.size - 1].value.toFloat()
        var previousValue = 0F
        var cuProgress = 0
        milestones.forEachIndexed { _, milestone ->
            val weight = (milestone.value.toFloat() - previousValue) / (lastValue - previousValue)
            previousValue = milestone.value.toFloat()
            Box(Modifier.fillMaxWidth(weight),  contentAlignment = Alignment.CenterEnd){
                if(progress != cuProgress) {
                    // offset mirrors under RTL, so the fixed shift always moves toward the end
                    // side. Crop fills the barHeight by iconWidth area without distorting the
                    // image.
                    Image(
                        painter = painterResource(R.drawable.milestone_reach_icon),
                        contentDescription = "milestone_reach_icon",
                        modifier = Modifier.height(RewardWidgetDefaults.barHeight).offset(x = 14.dp)
                            .width(RewardWidgetDefaults.iconWidth),
                        alignment = Alignment.CenterEnd,
                        contentScale = ContentScale.Crop
                    )
                    cuProgress += 1
                }
            }
        }
    }

}

/**
 * Draws two bar layers into the caller's Box, which stacks them. The first layer spans aprogress
 * of the width in garidientColorCenter. The second spans progress in progressBarColor over it, so
 * the first layer shows only where aprogress exceeds progress. Both share the bar's height and
 * rounded clip.
 */
@Composable
private fun SetProgressBar(progress:Float, progressBarColor: Int, garidientColorCenter: Int,aprogress : Float){

    Box(Modifier.clip(RoundedCornerShape(RewardWidgetDefaults.barCornerRadius)).height(RewardWidgetDefaults.barHeight)
        .background(Color(garidientColorCenter)).fillMaxWidth(aprogress)
    )

    // Composed second, so it is drawn on top of the back layer.
    Box(Modifier.clip(RoundedCornerShape(RewardWidgetDefaults.barCornerRadius)).height(RewardWidgetDefaults.barHeight)
        .background(Color(progressBarColor)).fillMaxWidth(progress)
    )

}
