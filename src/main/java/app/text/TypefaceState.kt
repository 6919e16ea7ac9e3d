package app.text

import android.graphics.Typeface
import androidx.compose.runtime.State

internal class TypefaceState(
    private val state: State<Any?>,
    private val parent: TypefaceState?,
) {

    /**
     * Captured once at construction, so isChanged can spot a later replacement by identity.
     */
    private val value = state.value

    fun getTypeface(): Typeface {
        return value as Typeface
    }

    // Check if this state has been changed, or if any of the parents have.
    fun isChanged(): Boolean {
        return state.value !== value || parent?.isChanged() == true
    }
}
