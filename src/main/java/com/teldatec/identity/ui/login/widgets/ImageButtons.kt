/*
 * Shows a drawable icon as a tappable tile: the outer column rounds, tints and makes the tile
 * clickable with a ripple, and the inner column adds vertical padding around a fixed-size image.
 * The caller's modifier comes first in the chain, so its size and spacing apply to the whole tile.
 */
package com.teldatec.identity.ui.login.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import app.ui.AppColors
import dimens.Dimens

@Composable
fun ImageButton(
    @DrawableRes resourceId: Int,
    modifier: Modifier,
    clickListener: () -> Unit,
) {
    // Remembering the interaction source keeps one instance across recompositions, so press and
    // ripple state are not lost when the button recomposes.
    val interactionSource = remember { MutableInteractionSource() }
    // The clip comes before clickable and background, so the ripple and the tint that follow are
    // both confined to the rounded corners.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(Dimens.spacing()))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    color = AppColors.ripple().value
                ),
                onClick = {
                    clickListener.invoke()
                }
            )
            .background(
                AppColors.primary().value.copy(alpha = 0.1f),
                RoundedCornerShape(Dimens.spacing())
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only vertical padding is added, so the tile's width comes entirely from the caller's
        // modifier.
        Column(modifier = Modifier.padding(vertical = Dimens.spacing())) {
            // The content description is the same fixed text whatever resourceId is passed.
            Image(
                painter = painterResource(resourceId),
                contentDescription = "social icon",
                modifier = Modifier.size(Dimens.iconSize())
            )
        }
    }
}
