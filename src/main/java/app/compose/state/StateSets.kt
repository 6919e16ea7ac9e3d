/*
 * Provides an optional set of BaseFilterItemView to compositions, defaulting to null.
 */
package app.compose.state

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val stateSets: ProvidableCompositionLocal<Set<BaseFilterItemView>?> = staticCompositionLocalOf { null }
