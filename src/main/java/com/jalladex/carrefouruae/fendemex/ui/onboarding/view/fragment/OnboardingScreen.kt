/*
 * Lays out the scan-and-go dashboard as one centered column with 16dp padding. Each tap is
 * reported to onItemClick as an OnboardingState, and the screen holds no state beyond the
 * remembered animation composition. The caller decides what each state does.
 */
package com.jalladex.carrefouruae.fendemex.ui.onboarding.view.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.impression.composeStringResource
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jalladex.carrefouruae.fendemex.R
import instore.more.model.DashboardMenuItem

/**
 * The scan-and-go dashboard: the close icon (ends the session), the dashboard animation, start
 * scanning, the stores, the configured menu item (when there is one) and home. Each tap is
 * reported to onItemClick as its OnboardingState.
 */
@Composable
fun OnboardingScreen(
    widgetItem: DashboardMenuItem?,
    dashboardRes: Int,
    onItemClick: (OnboardingState) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // A tap on the close icon reports OnboardingState.ScanRequested.
            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = composeStringResource(R.string.close),
                modifier = Modifier.clickable { onItemClick(OnboardingState.ScanRequested) },
            )
        }
        // The composition is null until the raw resource dashboardRes has loaded, and the
        // animation draws nothing until then.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(dashboardRes))
        // The animation loops without end and sits in a full-width box 240dp high.
        LottieAnimation(
            composition = composition,
            iterations = LottieConstants.IterateForever,
            modifier = Modifier.fillMaxWidth().height(240.dp),
        )
        Button(
            onClick = { onItemClick(OnboardingState.FendeMexStart) },
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        ) {
            Text(text = composeStringResource(R.string.start_scanning))
        }
        OutlinedButton(
            onClick = { onItemClick(OnboardingState.StoresOption) },
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        ) {
            Text(text = composeStringResource(R.string.scng_stores))
        }
        // With no widgetItem this row is left out entirely. With one, the whole row, icon and both
        // texts, reports DashboardOption.
        widgetItem?.let { item ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
                    .clickable { onItemClick(OnboardingState.DashboardOption) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // item.icon is used as a drawable resource id.
                Image(painter = painterResource(item.icon), contentDescription = null)
                Column(modifier = Modifier.padding(start = 8.dp)) {
                    Text(text = item.title)
                    Text(text = item.description)
                }
            }
        }
        // A tap on the home icon reports HomeOption; the icon has no content description.
        Image(
            painter = painterResource(R.drawable.home_icon),
            contentDescription = null,
            modifier = Modifier.padding(top = 16.dp).clickable { onItemClick(OnboardingState.HomeOption) },
        )
    }
}
