/*
 * Provides the loyalty-card colors to composables through a static composition local, falling back
 * to the share-card palette when no provider sits above.
 */
package com.teldatec.identity.ui.loyaltycard.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

val LocalColors: ProvidableCompositionLocal<LoyaltyCardColors> = staticCompositionLocalOf { shareCardColors() }

object LoyaltyCardTheme {
    val colors: LoyaltyCardColors
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current
}

@Composable
fun LoyaltyCardTheme(
    colors: LoyaltyCardColors = LoyaltyCardTheme.colors,
    content: @Composable () -> Unit
) {
    // The copy is made only once; apply runs on every recomposition and updates that same
    // instance. A changed themeType argument does not reach it.
    val rememberedColors = remember {
        colors.copy()
    }.apply { updateColorsFrom(colors) }
    CompositionLocalProvider(LocalColors provides rememberedColors) {
        content()
    }
}
