/*
 * Holds Compose-observable text, focus and error-visibility state for a field checked by a
 * caller-supplied predicate. A focus gain sets touched from the flags, and showErrorIfTouched or
 * showError then turn error display on. An error message exists only while the text fails
 * isDataValid and display is on.
 */
package app.designsystem.inputfield

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

open class ValidatedInputFieldState(
    private val isDataValid: (String) -> Boolean,
    private val errorFor: (Context?, String) -> String
) {
    /**
     * Renaming the JVM setter avoids a signature clash with the setText(String) function below.
     */
    @set:JvmName("assignText")
    var text by mutableStateOf("")
    private var errorShown by mutableStateOf(false)
    var touched by mutableStateOf(false)
    var focused by mutableStateOf(false)
    private var context: Context? = null

    open fun isValid(): Boolean = isDataValid(text)
    /**
     * Validity is recomputed on every read, so an error that is shown disappears as soon as the
     * text becomes valid.
     */
    val isErrorShown: Boolean get() = !isValid() && errorShown
    open val errorMessage: String?
        get() = if (isErrorShown) errorFor(context, text) else null

    fun setText(value: String) {
        text = value
    }

    fun onFocusChanged(isFocused: Boolean) {
        focused = isFocused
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

    fun showError() {
        errorShown = true
    }

    /**
     * errorFor receives the context last set here, or null.
     */
    fun setContext(context: Context?) {
        this.context = context
    }
}
