/*
 * Renders a screen that asks the user to link a card, with a top bar, an illustration with a
 * header and subheader, and cancel and link buttons at the bottom. Back and cancel both pop the
 * screen through fendetraState, while the link button hands control to the caller's
 * onLinkCardClick. When loader is true, a centered loader is drawn inside the same Box as the
 * illustration.
 */
package com.teldatec.identity.ui.essad.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.cysanex.base.R
import com.teldatec.identity.R as IdentityR
import com.teldatec.identity.ui.essad.FendetraState
import com.teldatec.identity.ui.lib.MafCancelSuccessButtonUI
import com.teldatec.identity.ui.lib.MafCenterLoader
import com.teldatec.identity.ui.lib.MafImageHeaderSubHeaderUI
import com.teldatec.identity.ui.lib.MafTopAppBar

import dimens.Dimens
import app.impression.composeStringResource
import theme.AppTheme

/**
 * The caller owns the link action and the loader flag, and fendetraState owns navigation. This screen
 * keeps no state of its own.
 */
@Composable
fun EssadNonCarrefourScreen(
    onLinkCardClick: () -> Unit,
    fendetraState: FendetraState,
    loader: Boolean,
) {
    // The theme background is used for the Scaffold, and the Box and header below read the same
    // color again, so all three layers match.
    val backgroundColor = AppTheme.colors.background
    // Back in the top bar and the cancel button both call popScreen, so either one leaves this
    // screen the same way.
    Scaffold(topBar = {
        MafTopAppBar(
            title = composeStringResource(IdentityR.string.str_link_your_essad_card),
            onBackPressed = {
                fendetraState.popScreen()
            })
    }, bottomBar = {
        MafCancelSuccessButtonUI(
            isCancelButtonEnable = true,
            isSuccessButtonEnable = true,
            successText = composeStringResource(IdentityR.string.str_link_card),
            cancelText = composeStringResource(R.string.cancel),
            onCancelClick = { fendetraState.popScreen() },
            onSuccessClick = onLinkCardClick,
        )
    }, backgroundColor = backgroundColor, content = { contentPadding ->
        Box(
            modifier =
            Modifier
                .padding(contentPadding)
                .background(AppTheme.colors.background)
                .padding(horizontal = Dimens.horizontalPadding)) {
                // The welcome string serves as both the visible header and the image's content
                // description.
                MafImageHeaderSubHeaderUI(
                    modifier =
                    Modifier
                        .padding(top = Dimens.illustrationTopPadding)
                        .background(AppTheme.colors.background),
                    imageResourceId = IdentityR.drawable.ic_fendetra_after_login_illustration,
                    imageHeight = Dimens.illustrationHeight,
                    imageWidth = Dimens.illustrationWidth,
                    imageContentDescriptionId = IdentityR.string.title_welcome_carrefour,
                    headerValue = composeStringResource(IdentityR.string.title_welcome_carrefour),
                    subHeaderValue = composeStringResource(IdentityR.string.subtitle_link_fendetra_card),
                )
                // Box stacks its children, so the loader is drawn over the header rather than
                // replacing it. Both buttons stay enabled while it shows, because their flags are
                // fixed to true.
                if (loader) {
                    MafCenterLoader()
                }
            }
    })
}
