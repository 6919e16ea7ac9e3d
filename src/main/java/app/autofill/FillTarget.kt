/*
 * Holds one autofill target's entries, optional bounds and optional value listener.
 */
package app.autofill

import androidx.compose.ui.geometry.Rect

data class FillTarget(
    val entries: List<ViewModelFactory>,
    val config: Rect?,
    val listener: ((String) -> Unit)?
) {
    companion object
}
