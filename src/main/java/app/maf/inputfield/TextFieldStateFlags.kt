/*
 * Provides three live-literal values keyed to TextFieldState: shouldDisplayErrors and
 * isFocusedDirty default to true, and getStateLimit defaults to 8. Each getter returns its default
 * while isLiveLiteralsEnabled is false. Otherwise it caches the State from its first liveLiteral
 * lookup in a private field.
 */
@file:OptIn(InternalComposeApi::class)

package app.maf.inputfield

import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Live-literal backed values for TextFieldState.
object TextFieldStateFlags {
    private var displayErrorsState: State<Boolean>? = null
    private val booleanDefault: Boolean = true
    private val validDefault: Boolean = true
    private val textDefault: String = ""
    fun shouldDisplayErrors(): Boolean {
        // Both the early return and the seed use validDefault, so the result is true unless a live
        // value for this key differs.
        if (!isLiveLiteralsEnabled) return validDefault
        if (displayErrorsState == null) {
            displayErrorsState = liveLiteral("Boolean\$arg-0\$call-\$set-displayErrors\$\$branch\$if\$fun-enableShowErrors\$class-TextFieldState", validDefault)
        }
        return displayErrorsState!!.value
    }

    private var focusedDirtyState: State<Boolean>? = null
    private val focusedDirtyDefault: Boolean = true
    fun isFocusedDirty(): Boolean {
        if (!isLiveLiteralsEnabled) return focusedDirtyDefault
        if (focusedDirtyState == null) {
            // The cached State's value is read on every call, so a changed live value is returned
            // without a new lookup.
            focusedDirtyState = liveLiteral("Boolean\$arg-0\$call-\$set-isFocusedDirty\$\$branch\$if\$fun-onFocusChange\$class-TextFieldState", focusedDirtyDefault)
        }
        return focusedDirtyState!!.value
    }

    private var stateLimitState: State<Int>? = null
    private val stateLimitDefault: Int = 8
    private val lineCountDefault: Int = 1
    /**
     * Defaults to 8 unless isLiveLiteralsEnabled is true. The lookup then happens once and is reused.
     */
    fun getStateLimit(): Int {
        if (!isLiveLiteralsEnabled) return stateLimitDefault
        if (stateLimitState == null) {
            stateLimitState = liveLiteral("Int\$class-TextFieldState", stateLimitDefault)
        }
        return stateLimitState!!.value
    }
}
