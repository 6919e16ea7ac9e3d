/*
 * Composable lambda that draws the navigation icon from the filled icon set through
 * IconRenderer.icon. The tint is chosen by the flag fixed at construction. It follows the same
 * skip-and-trace pattern as the other content lambdas in this package.
 */
package com.jalladex.carrefouruae.feature.pdp.presentation.activity

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.g1_2
import color.Color2
import iconsets.FilledIcons
import iconvectors.NavigationIcons
import modifiers.IconModifiers
import widgets.IconRenderer

class ToolbarIconContent(
    private val tinted: Boolean
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        if ((i and 0b1011) != 0b10 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -2079054241,
                    i,
                    -1,
                    "com.jalladex.carrefouruae.feature.pdp.presentation.activity.PdpWebViewActivity.Toolbar.<anonymous>.<anonymous> (PdpWebViewActivity.kt:82)"
                )
            }
            // The modifier combines Modifier with a value the composer consumes at composition
            // time, so the icon reads that value on each composition.
            IconRenderer.icon(
                NavigationIcons.navigationIcon(FilledIcons),
                "",
                IconModifiers.iconModifier(Modifier, composer.consume(g1_2.g())),
                if (tinted) Color2.tintedColor() else Color2.defaultColor(),
                composer,
                48,
                0
            )
            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
