/*
 * Supplies the values that MafDropDownInputField and getTitleColor read: enabled true, readOnly
 * false, maxLines 1, a 0.4 opacity for disabled input text and titles, and an empty fallback error
 * text. Every getter first checks isLiveLiteralsEnabled and then fills its own nullable State
 * field through liveLiteral. It passes a fixed key with the matching const default, so that key
 * and default together decide what the getter can return. The getters are independent of each
 * other, and no call order is required.
 */
@file:OptIn(InternalComposeApi::class)

package app.maf.inputfield

import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Defaults for MafDropDownInputField that can be overridden through live literals.
object DropDownInputFieldFlags {
    /**
     * Each getter caches its State on first use. When isLiveLiteralsEnabled is false the constant default is
     * returned and nothing is cached.
     */
    private var enabledState: State<Boolean>? = null
    private const val enabledDefault: Boolean = true
    fun isEnabled(): Boolean {
        if (!isLiveLiteralsEnabled) return enabledDefault
        if (enabledState == null) {
            enabledState = liveLiteral("Boolean\$param-enabled\$fun-MafDropDownInputField", enabledDefault)
        }
        // The !! cannot fail here because the field was filled just above, and nothing in this
        // object sets it back to null.
        return enabledState!!.value
    }

    private val booleanDefault: Boolean = true
    private val lineLimitDefault: Int = 1
    private val opacityDefault: Float = 0.4f
    private val errorDefault: String = ""
    private var readOnlyState: State<Boolean>? = null
    private const val readOnlyDefault: Boolean = false
    fun isReadOnly(): Boolean {
        if (!isLiveLiteralsEnabled) return readOnlyDefault
        if (readOnlyState == null) {
            readOnlyState = liveLiteral("Boolean\$param-readOnly\$fun-MafDropDownInputField", readOnlyDefault)
        }
        return readOnlyState!!.value
    }

    private var maxLinesState: State<Int>? = null
    private const val maxLinesDefault: Int = 1
    /**
     * MafDropDownInputField reads this only when its caller leaves maxLines out, because Kotlin
     * evaluates a default argument expression on each call that omits the argument.
     */
    fun getMaxLines(): Int {
        if (!isLiveLiteralsEnabled) return maxLinesDefault
        if (maxLinesState == null) {
            maxLinesState = liveLiteral("Int\$param-maxLines\$fun-MafDropDownInputField", maxLinesDefault)
        }
        return maxLinesState!!.value
    }

    private var textOpacityState: State<Float>? = null
    private const val textOpacityDefault: Float = 0.4f
    /**
     * Only a disabled field uses this value: enabled input text gets textPrimary unchanged, and
     * disabled text gets textPrimary at this opacity, 0.4 by default.
     */
    fun getTextOpacity(): Float {
        if (!isLiveLiteralsEnabled) return textOpacityDefault
        if (textOpacityState == null) {
            textOpacityState = liveLiteral("Float\$arg-0\$call-withOpacity\$else\$if\$arg-0\$call-setFontColor\$\$this\$call-setTextDirection\$\$this\$call-buildTextStyle\$val-tmp7_textStyle\$fun-MafDropDownInputField", textOpacityDefault)
        }
        return textOpacityState!!.value
    }

    private var errorTextState: State<String>? = null
    private const val errorMsgDefault: String = ""
    /**
     * Serves as the supporting-text fallback when the state's errorMessage is null; with the empty
     * default, SetInputFieldError draws nothing.
     */
    fun getErrorText(): String {
        if (!isLiveLiteralsEnabled) return errorMsgDefault
        if (errorTextState == null) {
            errorTextState = liveLiteral("String\$branch\$when\$arg-0\$call-SetInputFieldError\$fun-\$anonymous\$\$arg-12\$call-OutlinedTextField\$fun-MafDropDownInputField", errorMsgDefault)
        }
        return errorTextState!!.value
    }

    private var titleOpacityState: State<Float>? = null
    private const val titleOpacityDefault: Float = 0.4f
    /**
     * getTitleColor applies this only when the field is neither in error nor enabled.
     */
    fun getTitleOpacity(): Float {
        if (!isLiveLiteralsEnabled) return titleOpacityDefault
        if (titleOpacityState == null) {
            titleOpacityState = liveLiteral("Float\$arg-0\$call-withOpacity\$else\$if\$fun-getTitleColor", titleOpacityDefault)
        }
        return titleOpacityState!!.value
    }
}
