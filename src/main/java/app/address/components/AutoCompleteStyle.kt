/*
 * Sizing and shape values read when building the dropdown list modifier.
 */
package app.address.components

import androidx.compose.ui.unit.Dp

interface AutoCompleteStyle {
    val isFullWidth: Boolean
    val maxHeight: Dp
    val cornerRadius: Float
}
