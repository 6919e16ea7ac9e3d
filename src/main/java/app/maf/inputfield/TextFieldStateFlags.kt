package app.maf.inputfield

import androidx.compose.runtime.State
import k2.f_2

// Live-literal backed values for TextFieldState.
object TextFieldStateFlags {
    private var displayErrorsState: State<Boolean>? = null
    private val booleanDefault: Boolean = true
    private val validDefault: Boolean = true
    private val textDefault: String = ""
    fun shouldDisplayErrors(): Boolean {
        // Falls back to validDefault (true). This getter has no default of its own.
        if (!f_2.a()) return validDefault
        if (displayErrorsState == null) {
            // The same validDefault is passed as the lookup default, so both paths start at true.
            displayErrorsState = f_2.b("Boolean\$arg-0\$call-\$set-displayErrors\$\$branch\$if\$fun-enableShowErrors\$class-TextFieldState", validDefault)
        }
        return displayErrorsState!!.value
    }

    private var focusedDirtyState: State<Boolean>? = null
    private val focusedDirtyDefault: Boolean = true
    fun isFocusedDirty(): Boolean {
        if (!f_2.a()) return focusedDirtyDefault
        if (focusedDirtyState == null) {
            focusedDirtyState = f_2.b("Boolean\$arg-0\$call-\$set-isFocusedDirty\$\$branch\$if\$fun-onFocusChange\$class-TextFieldState", focusedDirtyDefault)
        }
        return focusedDirtyState!!.value
    }

    private var stateLimitState: State<Int>? = null
    private val stateLimitDefault: Int = 8
    private val lineCountDefault: Int = 1
    /**
     * Defaults to 8 unless f_2.a() is true. The lookup then happens once and is reused.
     */
    fun getStateLimit(): Int {
        if (!f_2.a()) return stateLimitDefault
        if (stateLimitState == null) {
            stateLimitState = f_2.b("Int\$class-TextFieldState", stateLimitDefault)
        }
        return stateLimitState!!.value
    }
}
