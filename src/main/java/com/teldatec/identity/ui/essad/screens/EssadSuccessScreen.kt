/*
 * Shows the final success page after a card is linked, with a single Continue Shopping button. The
 * one callback is wired to both the back arrow and that button, so either way out runs the same
 * caller action.
 */
package com.teldatec.identity.ui.essad.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.teldatec.identity.R
import com.teldatec.identity.ui.lib.MafSuccessButtonUI
import com.teldatec.identity.ui.lib.MafTopAppBar

import dimens.Dimens as Spacing
import app.impression.composeStringResource
import app.ui.AppColors

@Composable
fun EssadSuccessScreen(
    onContinueShoppingClick: () -> Unit
) {
    // Unlike the subscribe screen, the bottom bar and scaffold background here use
    // AppColors.colors() instead of surfaceColors(). The body comes from the shared
    // ComposableSingletons lambda, which cannot capture onContinueShoppingClick, so nothing passed
    // in changes what the body shows.
    Scaffold(
        topBar = {
            MafTopAppBar(
                title = composeStringResource(R.string.str_link_your_essad_card),
                onBackPressed = {
                    onContinueShoppingClick()
                }
            )
        },
        bottomBar = {
            MafSuccessButtonUI(
                modifier = Modifier
                    .background(AppColors.colors().value)
                    .padding(all = Spacing.spacingMedium()),
                successText = composeStringResource(R.string.str_continue_shopping),
                onSuccessClick = onContinueShoppingClick,
            )
        },
        content = ComposableSingletons.EssadSuccessScreenKt.lambda1,
        backgroundColor = AppColors.colors().value
    )
}
