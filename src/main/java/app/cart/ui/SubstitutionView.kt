/*
 * Draws a substitution setting row: a text label, a tappable info icon, and a switch pushed to the
 * far end. The checked state is held by the caller and passed to the switch as is. Switch changes
 * go out through onSubstitutionChange, and icon taps go out through onInfoClick. A spacer is
 * emitted before the row, in whatever layout the caller provides.
 */
package app.cart.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.jalladex.carrefouruae.landeria.R as LandeRiaR
import com.teldatec.features.cart.R
import app.impression.localizedStringResource
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.ExperimentalComposeUiApi
import app.typography.TextStyleBuilderImpl
import dimens.Dimens
import app.font.FontFamilyBuilder
import androidx.compose.material.Text
import app.designsystem.switches.MafSwitchWidget

/**
 * The opt-in is needed for testTagsAsResourceId, which is an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SubstitutionView(
    toggleState: MutableState<Boolean>,
    onInfoClick: () -> Unit,
    onSubstitutionChange: (Boolean) -> Unit,
) {
    // This spacer goes to the caller's layout, not inside the row, so it adds gap only when that
    // layout stacks its children.
    Spacer(Modifier.height(Dimens.itemSpacing))
    Row(
        modifier = Modifier
            .semantics {
                // Exposes test tags such as "substitution_text" as resource ids, so tests that
                // find views by id can reach them.
                testTagsAsResourceId = true
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            localizedStringResource(R.string.allow_grocery_text),
            modifier = Modifier.testTag("substitution_text"),
            style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().create().fontDetail())
                .build(),
        )
        Spacer(Modifier.width(Dimens.itemSpacing))
        Image(
            painter = painterResource(LandeRiaR.drawable.ic_blue_info),
            contentDescription = "",
            modifier = Modifier
                .size(18.dp)
                .clickable {
                    // The icon does no work of its own and only forwards the tap.
                    onInfoClick()
                },
        )
        // A weight of 1 takes all the width left over, which pushes the switch to the end of the
        // row.
        Spacer(Modifier.weight(1f))
        // The switch is always enabled here
        val enabled = remember {
            // Remember keeps one state object across recompositions, so the widget gets the same
            // instance each time.
            mutableStateOf(true)
        }
        // The caller's toggleState is handed over unchanged, so whoever owns it decides the
        // checked position.
        MafSwitchWidget(
            checkedState = toggleState,
            checkedListener = onSubstitutionChange,
            enabledState = enabled,
        )
    }
}
