/*
 * Renders the confirmation page shown once the share-program subscription has gone through,
 * offering to link a card next. The caller owns all state: loader decides whether a progress bar
 * is layered over the content, and onLinkCardClick handles the primary button. Both ways out, the
 * back arrow and Cancel, pop the screen through fendetraState. Each time the content composes, it
 * also reports false through changeStateUpdate.
 */
package com.teldatec.identity.ui.essad.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.teldatec.identity.R
import com.teldatec.identity.ui.essad.FendetraState
import com.teldatec.identity.ui.lib.MafCancelSuccessButtonUI
import com.teldatec.identity.ui.lib.MafImageHeaderSubHeaderUI
import com.teldatec.identity.ui.lib.MafTopAppBar

import dimens.Dimens as Spacing
import app.base.compose.ComposeProgressBar
import app.impression.composeStringResource
import app.ui.AppColors

/**
 * Screen shown after an Fendetra subscription succeeds. Confirm is passed to onLinkCardClick. loader
 * only toggles the progress overlay.
 */
@Composable
fun EssadSubscribeSuccessScreen(
    loader : Boolean,
    onLinkCardClick: () -> Unit,
    changeStateUpdate: (Boolean) -> Unit,
    fendetraState: FendetraState
) {
    // The back arrow and Cancel both call fendetraState.popScreen(), so leaving either way has the
    // same effect.
    Scaffold(
        topBar = {
            MafTopAppBar(
                title = composeStringResource(R.string.str_link_your_essad_card),
                onBackPressed = {
                    fendetraState.popScreen()
                }
            )
        },
        bottomBar = {
            MafCancelSuccessButtonUI(
                isCancelButtonEnable = true,
                isSuccessButtonEnable = true,
                cancelText = composeStringResource(com.cysanex.base.R.string.cancel),
                successText = composeStringResource(R.string.str_link_card),
                onCancelClick = {
                    fendetraState.popScreen()
                },
                onSuccessClick = onLinkCardClick,
            )
        },
        content = { contentPadding ->
            Box(
                modifier = Modifier
                    .background(AppColors.surfaceColors().value)
                    .padding(contentPadding)
                    .padding(horizontal = Spacing.spacingMedium()),
                contentAlignment = Alignment.Center
            ) {
                // This is a plain call inside the content lambda, not a side-effect API, so it
                // fires on the first composition and again on every recomposition of this Box,
                // such as when loader flips. It is not tied to any user action, and it runs before
                // the image block is emitted.
                changeStateUpdate(false)
                //Success Image View
                MafImageHeaderSubHeaderUI(
                    modifier = Modifier
                        .padding(top = Spacing.spacingLarge())
                        .background(AppColors.surfaceColors().value),
                    imageResourceId = R.drawable.fendetra_subscribe_to_share_success,
                    imageWidth = 375.dp,
                    imageHeight = 250.dp,
                    imageContentDescriptionId = R.string.cd_fendetra_subscribe_to_share_success,
                    headerValue = composeStringResource(R.string.fendetra_welcome_to_share_program),
                    headerAlign = androidx.compose.ui.text.style.TextAlign.Center,
                    subHeaderValue = composeStringResource(R.string.subtitle_link_fendetra_card)
                )
                // The progress bar is emitted after the image block in the same Box, so it is
                // drawn on top of it and centered by the Box's contentAlignment. The bottom-bar
                // buttons get enable flags of true whatever loader is, so showing the bar does not
                // disable them.
                if (loader) {
                    ComposeProgressBar()
                }
            }
        },
        backgroundColor = AppColors.surfaceColors().value
    )
}
