/*
 * Compose helpers for an in-store instruction pager: a row of page dots, the title of the next
 * button and that button's modifier. InstorePagerIndicator draws one AddIndicator per page of the
 * shared PagerState, and each dot reads currentPage to decide whether it is the active one.
 * getBtnTitle and nextBtnModifier only pick values from their inputs and the login state, leaving
 * the caller to build the button.
 */
package instore.ui.view

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.base.AppComponentHolder
import app.impression.composeStringResource
import com.jalladex.carrefour.instore.style.R
import com.jalladex.carrefouruae.landeria.R as LandeRiaR
import com.google.accompanist.pager.PagerState

@Composable
fun AddIndicator(
    index: Int,
    pagerState: PagerState,
    inactiveColor: Color,
    activeColor: Color
) {
    // Only the width animates between 8dp and 16dp; the colour switches at once.
    val size = animateDpAsState(
        if (pagerState.currentPage == index) 16.dp else 8.dp
    )
    // CircleShape on an 8dp-high box turns the 16dp active dot into a pill.
    Box(
        modifier = Modifier
            .size(
                width = size.value,
                height = 8.dp
            )
            .background(
                color = if (pagerState.currentPage == index) activeColor else inactiveColor,
                shape = CircleShape
            )
    )
}

@Composable
fun InstorePagerIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    activeColor: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    inactiveColor: Color = activeColor.copy(alpha = ContentAlpha.disabled),
    spacing: Dp = 12.dp
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // For example, with three pages on page 1 the dots are 8, 16 and 8dp wide with two
            // 12dp gaps, so the row is 56dp wide.
            repeat(pagerState.pageCount) { index ->
                AddIndicator(
                    index = index,
                    activeColor = activeColor,
                    pagerState = pagerState,
                    inactiveColor = inactiveColor,
                )
            }
        }
    }
}

@Composable
fun getBtnTitle(isLastPage: Boolean, allowRegister: Boolean = true) =
    if (isLastPage){
        // Register is shown only on the last page, when registering is allowed and the user is not
        // logged in; every other last-page case shows the start text.
        if (allowRegister)
            if(AppComponentHolder.component().userManager().isLoggedIn)
                composeStringResource(R.string.ums_lets_start)
            else composeStringResource(R.string.ums_register)
        else
            composeStringResource(R.string.ums_lets_start)
    } else
        composeStringResource(LandeRiaR.string.next)

@Composable
fun nextBtnModifier(
    fullWidth: Boolean,
    color :Color
) = if (fullWidth)
    /**
     * Padding comes before height and background, so the 24dp side margins stay outside the
     * coloured area.
     */
    Modifier
        .fillMaxWidth()
        .padding(horizontal = 24.dp)
        .height(48.dp)
        .background(
            color = color,
            shape = RoundedCornerShape(4.dp)
        )
else
    Modifier
        .height(48.dp)
        .wrapContentWidth()
        .background(
            color = color,
            shape = RoundedCornerShape(12.dp)
        )
