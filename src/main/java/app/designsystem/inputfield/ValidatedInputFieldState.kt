package app.designsystem.inputfield

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

open class ValidatedInputFieldState(
    private val validator: (String) -> Boolean,
    private val errorFormatter: (Context?, String) -> String
) {
    var text by mutableStateOf("")
    private var errorShown by mutableStateOf(false)
    var touched by mutableStateOf(false)
    var focused by mutableStateOf(false)
    private var context: Context? = null

    /**
     * Recomputed from text on every read, never cached.
     */
    open val isValid: Boolean get() = validator(text)
    /**
     * An invalid value stays hidden until showErrorIfTouched has set errorShown.
     */
    val shouldShowError: Boolean get() = !isValid && errorShown
    open fun getErrorMessage(): String? {
        return if (shouldShowError) errorFormatter(context, text) else null
    }

    fun onFocusChanged(isFocused: Boolean) {
        focused = isFocused
        // Losing focus leaves touched as it was.
        if (isFocused) {
            touched = ValidatedInputFieldStateFlags.touchedValue()
        }
    }

    fun showErrorIfTouched() {
        // Only show errors if field has been touched
        if (touched) {
            errorShown = ValidatedInputFieldStateFlags.showErrorValue()
        }
    }

    /**
     * errorFormatter receives the context last set here, or null.
     */
    fun setContext(context: Context?) {
        this.context = context
    }
}
