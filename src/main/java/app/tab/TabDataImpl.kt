/*
 * Draws one tab in two layouts, a fixed tab row and a scrollable tab strip, each switching its
 * icon, fallback label, padding and colors on whether the index it is given matches the selected
 * index. renderTab holds selection in a shared MutableState that it writes itself before notifying
 * the caller. renderScrollableTab only gets the selected index as a plain Int, so it can only
 * report the click. Selection moves only once the caller updates its state and recomposes.
 */
package app.tab

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.button.ButtonCornersImpl
import app.button.MafRadius
import app.color.Color2
import app.font.FontFamilyBuilder
import app.icons.IconBuilder
import app.typography.TextStyleBuilderImpl
import app.ui.AppColors
import lottie.MafLottieAnimationBuilder

/**
 * The four color properties feed only renderScrollableTab; renderTab takes its text and highlight
 * colors straight from Color2. A null label falls back to a TabStyle text that differs per branch.
 */
class TabDataImpl(
    private val index: Int,
    val label: String? = null,
    private val enabled: Boolean = TabStyle.isEnabled,
    val selectedIcon: IconBuilder? = null,
    val unselectedIcon: IconBuilder? = null,
    val badge: MafLottieAnimationBuilder? = null,
    val modifier: Modifier = Modifier,
    val selectedColor: Color2 = Color2.tabBackground(),
    val unselectedColor: Color2 = Color2.tabBackground(),
    val selectedTextColor: Color2 = Color2.tabText(),
    val unselectedTextColor: Color2 = Color2.tabContrast()
): Tab {
    /**
     * A click on an unselected tab writes its index into selectedIndex before calling onSelected.
     * The callback therefore reads the new value: with selectedIndex.value at 0, tapping tab 2
     * sets it to 2, then onSelected(2) runs. Tapping the tab that is already selected does
     * nothing.
     */
    @Composable
    override fun renderTab(
        index: Int,
        onSelected: (Int) -> Unit,
        selectedIndex: MutableState<Int>,
        maxCount: Int
    ) = Tab(
        selected = (selectedIndex.value == index),
        onClick = { if(selectedIndex.value!= index) { selectedIndex.value = index
            onSelected(selectedIndex.value)} },
        modifier = Modifier.testTag(TabStyle.testTag + index)
    ) {

        // Both branches clip to 12dp corners, but only the selected box fills itself with
        // tabContrast. Start padding becomes smallSpacing only when index equals
        // TabStyle.indicatorStart, otherwise TabStyle.startSpacing in dp. End padding is
        // smallSpacing only when index equals TabStyle.indicatorWidth.
        if(selectedIndex.value == index) {
            Box(
                modifier = modifier
                    .padding(
                        start = if (index == TabStyle.indicatorStart)
                            AppColors.smallSpacing() else TabStyle.startSpacing.dp,
                        top = AppColors.smallSpacing(),
                        end = if (index == TabStyle.indicatorWidth)
                            AppColors.smallSpacing() else TabStyle.endSpacing.dp,
                        bottom = AppColors.smallSpacing()
                    )
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .clip(ButtonCornersImpl.withRadius(MafRadius.Dp12Radius).borderRadius())
                    .background(Color2.tabContrast().value)
            ) {
                // The Row is centered inside the full-size Box, and its end padding pulls the icon
                // and text slightly left of true center.
                Row(
                    modifier = Modifier
                        .padding(end = AppColors.contentPadding())
                        .background(Color.Transparent)
                        .align(Alignment.Center),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With no selectedIcon the Row holds only the text.
                    selectedIcon?.buildIcon()
                    // The text color is tabText in both branches of renderTab, so selection shows
                    // only through the box background. Long labels are cut with an ellipsis.
                    Text(
                        text = label ?: TabStyle.labelText,
                        modifier = Modifier.align(Alignment.CenterVertically).padding(),
                        color = Color2.tabText().value,
                        overflow = TextOverflow.Ellipsis,
                        style = TextStyleBuilderImpl().withFontDetail(
                            FontFamilyBuilder().defaultFamily().tabFontDetail()).build()
                    )
                }
            }
        } else{
            // The unselected layout keeps the same shape but has no fill. Its padding comes from
            // the separate "else" TabStyle values, so its spacing can differ from the selected tab
            // at the same index.
            Box(
                modifier = modifier
                    .padding(
                        start = if (index == TabStyle.indicatorElseStart)
                            AppColors.smallSpacing() else TabStyle.elseStartSpacing.dp,
                        top = AppColors.smallSpacing(),
                        end = if (index == TabStyle.indicatorElseWidth)
                            AppColors.smallSpacing() else TabStyle.elseEndSpacing.dp,
                        bottom = AppColors.smallSpacing()
                    )
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .clip(ButtonCornersImpl.withRadius(MafRadius.Dp12Radius).borderRadius())
            ) {
                Row(
                    modifier = Modifier
                        .padding(end = AppColors.contentPadding())
                        .background(Color.Transparent)
                        .align(Alignment.Center),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null unselectedIcon leaves only the label.
                    unselectedIcon?.buildIcon()
                    Text(
                        text = label ?: TabStyle.elseLabelText,
                        modifier = Modifier.align(Alignment.CenterVertically).padding(),
                        color = Color2.tabText().value,
                        overflow = TextOverflow.Ellipsis,
                        style = TextStyleBuilderImpl().withFontDetail(
                            FontFamilyBuilder().defaultFamily().tabFontDetail()).build()
                    )
                }
            }
        }
    }

    /**
     * Because selectedIndex is a plain Int, a click only calls onSelected(index). The tab keeps
     * its look until the caller passes a new selectedIndex.
     */
    @Composable
    override fun renderScrollableTab(index: Int, onSelected:(Int)->Unit, selectedIndex: Int, maxCount: Int){

        // The end padding is TabStyle.padding only when index equals maxCount -
        // TabStyle.innerPadding; every other tab gets tabSpacing. Padding comes before the 25dp
        // clip, so the clip and ripple cover the inner area and not the gap.
        Tab(
            selected = (selectedIndex == index),
            onClick = { if (selectedIndex != index) onSelected(index) },
            modifier = Modifier
                .testTag(TabStyle.scrollableTestTag + index)
                .wrapContentWidth()
                // the last tab gets its own end spacing
                .padding(
                    end = if (index != maxCount - TabStyle.innerPadding)
                        AppColors.tabSpacing() else TabStyle.padding.dp
                )
                .clip(ButtonCornersImpl.withRadius(MafRadius.Dp25Radius).borderRadius())
        ) {
            // The selected pill is at least tabMinWidth wide and grows with its content, since the
            // Tab wraps its width. Unlike the unselected box, it does not clip itself and relies
            // on the Tab's 25dp clip for its rounded fill.
            if(index==selectedIndex) {
                Box(modifier = modifier.widthIn(min = AppColors.tabMinWidth()).fillMaxHeight().background(selectedColor.value)) {

                    // Symmetric start and end padding keeps the content centered inside the pill.
                    Row(
                        modifier = Modifier
                            .padding(start = AppColors.contentPadding(), end = AppColors.contentPadding())
                            .background(Color.Transparent)
                            .align(Alignment.Center),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        selectedIcon?.buildIcon()
                        // The start padding separates the text from the icon, and uses the font
                        // detail for scrollable tabs.
                        Text(
                            text = label ?: TabStyle.scrollableLabelText,
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(start = AppColors.smallSpacing()),
                            color = selectedTextColor.value,
                            overflow = TextOverflow.Ellipsis,
                            style = TextStyleBuilderImpl().withFontDetail(
                                FontFamilyBuilder().defaultFamily().scrollableTabFontDetail()).build()

                        )
                    }
                    // The badge is placed after the Row in the same Box, so it is drawn over the
                    // content. If badge is null, or setActive returns null, no animation is built.
                    badge?.setActive(TabStyle.isActive)
                        ?.buildLottieAnimation()
                }
            }else{
                // This box clips itself to 25dp before filling with unselectedColor, so its
                // corners stay round by themselves.
                Box(modifier =
                    modifier
                        .widthIn(min = AppColors.tabMinWidth())
                        .fillMaxHeight()
                        .clip(ButtonCornersImpl.withRadius(MafRadius.Dp25Radius).borderRadius())
                        .background(unselectedColor.value)
                    ) {
                    Row(
                        modifier = Modifier
                            .padding(start = AppColors.contentPadding(), end = AppColors.contentPadding())
                            .background(Color.Transparent)
                            .align(Alignment.Center),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                        ) {

                        // A null unselectedIcon leaves only the label, padded from the start.
                        unselectedIcon?.buildIcon()
                        Text(
                            text = label ?: TabStyle.scrollableElseLabelText,
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(start = AppColors.smallSpacing()),
                            color = unselectedTextColor.value,
                            overflow = TextOverflow.Ellipsis,
                            style = TextStyleBuilderImpl().withFontDetail(
                                FontFamilyBuilder().defaultFamily().scrollableTabFontDetail()).build()

                        )
                    }
                    // Unselected tabs set the badge active with TabStyle.isHighlighted instead of
                    // TabStyle.isActive, so the badge state can differ by selection.
                    badge?.setActive(TabStyle.isHighlighted)
                        ?.buildLottieAnimation()
                }
            }

        }
    }
}
