package com.teldatec.identity.ui.login.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember

/**
 * By default, a nested theme inherits the colours of the enclosing one.
 */
@Composable
fun LoginTheme(
    colors: LoginColors = LoginTheme.colors,
    content: @Composable () -> Unit
) {
    // A single remembered instance whose state is refreshed from the given colors on each recomposition
    val selectedColors = remember {
        colors.copy()
    }
    // Updating in place keeps the provided instance stable, so only readers of changed colours
    // recompose.
    selectedColors.updateColorsFrom(colors)

    CompositionLocalProvider(
        LocalColors  provides selectedColors,
        content = { content() }
    )
}

val LocalColors = compositionLocalOf { getLoginColors() }
