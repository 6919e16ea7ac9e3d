/*
 * Draws a pill-shaped segmented tab bar: a Box stacks a sliding indicator underneath a row of
 * fixed-width text tabs. The selected index drives both the indicator's animated offset and each
 * tab's text color. Selection is owned by the caller: a tap only reports its index through
 * onClick, and the indicator moves only when a new selectedItemIndex is passed back in. When
 * isEnable is false, the indicator is drawn at half alpha and taps are ignored.
 */
package com.teldatec.identity.ui.login.widgets

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import app.font.FontFamilyBuilder
import app.typography.TextStyleBuilder

/**
 * The indicator target is tabWidth times the index: with tabWidth 100dp and selectedItemIndex 2 it
 * springs to 200dp. A damping ratio of 0.5 lets it overshoot slightly before it settles.
 */
@Composable
fun CustomTab(
    selectedItemIndex: Int,
    items: List<String>,
    modifier: Modifier = Modifier,
    tabWidth: Dp = 100.dp,
    onClick: (index: Int) -> Unit,
    isEnable: Boolean = true
) {

    /**
     * Provides a smooth animation for the tab indicator's offset when the user switches between tabs.
     */
    val indicatorOffset by animateDpAsState(
        targetValue = tabWidth * selectedItemIndex,
        animationSpec = spring(dampingRatio = 0.5f, stiffness = 1500f),
        label = ""
    )

    /**
     * The top-level container for the tab layout.
     */
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(AppColors.primary().withAlpha(0.1f).value)
            .height(IntrinsicSize.Min),
        contentAlignment = Alignment.CenterStart
    ) {
        /**
         * Custom tab indicator that changes position to indicate the selected tab.
         */
        MyTabIndicator(
            indicatorWidth = tabWidth,
            indicatorOffset = indicatorOffset,
            indicatorColor = if (isEnable) AppColors.primary().value else AppColors.primary().withAlpha(
                0.5f
            ).value
        )

        // The row's 2dp padding matches the indicator's 2dp padding. When the box is as wide as
        // the row, tab k then starts at 2dp plus k times tabWidth, which is exactly where the
        // indicator's offset places it.
        Row(
            modifier = Modifier
                .clip(CircleShape)
                .padding(2.dp)
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            /**
             * Displays a custom list of tabs with index and click event handling.
             */
            items.mapIndexed { index, s ->
                MyTabItem(
                    isSelected = (index == selectedItemIndex),
                    onClick = { if (isEnable) onClick(index) },
                    tabWidth = tabWidth,
                    text = s
                )
            }
        }
    }
}

/**
 * Custom tab indicator implementation.
 */
@Composable
private fun MyTabIndicator(
    indicatorWidth: Dp, indicatorOffset: Dp, indicatorColor: Color
) {
    // fillMaxHeight works here because the parent Box is sized with IntrinsicSize.Min, which takes
    // the row's height, so the indicator is as tall as the tabs. The offset is applied after the
    // padding, so the pill moves in whole tab widths from the 2dp inset.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .padding(2.dp)
            .width(indicatorWidth)
            .offset(x = indicatorOffset)
            .clip(CircleShape)
            .background(indicatorColor)
    )
}

/**
 * Custom tab button implementation.
 */
@Composable
private fun MyTabItem(
    isSelected: Boolean, onClick: () -> Unit, tabWidth: Dp, text: String
) {
    // The text turns white when selected so it stays readable on the filled indicator, and fades
    // linearly back to the primary color when deselected.
    val color by animateColorAsState(
        targetValue = if (isSelected) Color.White else AppColors.primary().value,
        animationSpec = tween(easing = LinearEasing),
        label = ""
    )
    // The indication is null, so there is no ripple and the sliding indicator is the only tap
    // feedback. The width is set before the padding, so the padding sits inside it and each tab
    // spans exactly tabWidth, the same step the indicator moves by.
    Text(
        text = text,
        modifier = Modifier
            .clip(CircleShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onClick() })
            .width(tabWidth)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        color = color,
        textAlign = TextAlign.Center,
        style = TextStyleBuilder().font(FontFamilyBuilder().family().label()).build()
    )
}
