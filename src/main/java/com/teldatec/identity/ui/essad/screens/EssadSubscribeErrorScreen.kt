/*
 * Renders the failed-subscribe state as a stateless composable: the caller owns the loader flag
 * and the retry action, while back navigation goes straight to the passed FendetraState. The
 * content sits inside the Scaffold's inner padding plus the shared horizontal padding, so it never
 * overlaps the top bar or the retry button. Every recomposition, such as one caused by loader
 * changing, passes false to changeStateUpdate again, so that callback should be harmless to
 * repeat.
 */
package com.teldatec.identity.ui.essad.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.teldatec.identity.R
import com.teldatec.identity.ui.essad.FendetraState
import com.teldatec.identity.ui.lib.MafImageHeaderSubHeaderUI
import com.teldatec.identity.ui.lib.MafSuccessButtonUI
import com.teldatec.identity.ui.lib.MafTopAppBar
import com.teldatec.identity.ui.lib.MafCenterLoader
import dimens.Dimens

/**
 * Error screen for a failed Fendetra subscribe, offering a retry.
 */
@Composable
fun EssadSubscribeErrorScreen(
    loader: Boolean,
    onSubscribeClick: () -> Unit,
    changeStateUpdate: (Boolean) -> Unit,
    fendetraState: FendetraState,
) {

    // Back in the top bar pops the screen through fendetraState. The bottom button calls
    // onSubscribeClick and stays enabled whatever loader is.
    Scaffold(topBar = {
        MafTopAppBar(
            title = stringResource(id = R.string.str_link_your_essad_card),
            onBackPressed = { fendetraState.popScreen() })
    }, bottomBar = {
        MafSuccessButtonUI(
            isSuccessButtonEnable = true,
            successText = stringResource(id = R.string.fendetra_try_again),
            onSuccessClick = onSubscribeClick
        )
    }) { contentPadding ->
        Box(
            modifier = Modifier
                .padding(contentPadding)
                .padding(horizontal = Dimens.contentHorizontalPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // Reported on every composition of the error content
            changeStateUpdate(false)
            // The header image keeps a fixed 375 by 250 dp size and is pushed down by
            // Dimens.imageTopPadding, and its content description comes from resources for
            // accessibility.
            MafImageHeaderSubHeaderUI(
                modifier = Modifier.padding(
                    top = Dimens.imageTopPadding
                ),
                imageResourceId = R.drawable.fendetra_subscribe_to_share_error,
                imageWidth = 375.dp,
                imageHeight = 250.dp,
                imageContentDescriptionId = R.string.cd_fendetra_subscribe_to_share_error,
                headerValue = stringResource(id = R.string.fendetra_something_wrong_error_message)
            )

            // The loader is the last child of the Box, so it draws over the header. Because the
            // retry button ignores loader, taps during loading still reach onSubscribeClick.
            if (loader)
                MafCenterLoader()
        }
    }
}
