/*
 * Holds the defaults for MafInputFieldV2: enabled true, maxLines 1, readOnly false, and 0.4
 * opacities for text and title. Each getter returns its const default while isLiveLiteralsEnabled
 * is false. Otherwise it reads a State that it looks up once by key, seeded with that default. The
 * values match DropDownInputFieldFlags, but the keys name MafInputFieldV2, except for the title
 * opacity key.
 */
@file:OptIn(InternalComposeApi::class)

package app.maf.inputfield

import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Defaults for MafInputFieldV2 that can be overridden through live literals.
object InputFieldV2Flags {
    /**
     * Same pattern as DropDownInputFieldFlags. The default is returned when isLiveLiteralsEnabled is false;
     * otherwise one lookup is cached for the object's lifetime.
     */
    private var enabledState: State<Boolean>? = null
    private const val enabledDefault: Boolean = true
    fun isEnabled(): Boolean {
        if (!isLiveLiteralsEnabled) return enabledDefault
        if (enabledState == null) {
            enabledState = liveLiteral("Boolean\$param-enabled\$fun-MafInputFieldV2", enabledDefault)
        }
        return enabledState!!.value
    }

    private var maxLinesState: State<Int>? = null
    private const val maxLinesDefault: Int = 1
    /**
     * A default of 1 keeps the field to one line unless a caller or a live value raises it.
     */
    fun getMaxLines(): Int {
        if (!isLiveLiteralsEnabled) return maxLinesDefault
        if (maxLinesState == null) {
            maxLinesState = liveLiteral("Int\$param-maxLines\$fun-MafInputFieldV2", maxLinesDefault)
        }
        return maxLinesState!!.value
    }

    private var readOnlyState: State<Boolean>? = null
    private const val readOnlyDefault: Boolean = false
    fun isReadOnly(): Boolean {
        if (!isLiveLiteralsEnabled) return readOnlyDefault
        if (readOnlyState == null) {
            readOnlyState = liveLiteral("Boolean\$param-readOnly\$fun-MafInputFieldV2", readOnlyDefault)
        }
        return readOnlyState!!.value
    }

    private var textOpacityState: State<Float>? = null
    private const val textOpacityDefault: Float = 0.4f
    fun getTextOpacity(): Float {
        if (!isLiveLiteralsEnabled) return textOpacityDefault
        if (textOpacityState == null) {
            // This key differs from the one in DropDownInputFieldFlags.getTextOpacity only in the
            // tmp9_textStyle segment, so the two text opacities use distinct keys.
            textOpacityState = liveLiteral("Float\$arg-0\$call-withOpacity\$else\$if\$arg-0\$call-setFontColor\$\$this\$call-setTextDirection\$\$this\$call-buildTextStyle\$val-tmp9_textStyle\$fun-MafInputFieldV2", textOpacityDefault)
        }
        return textOpacityState!!.value
    }

    private var titleOpacityState: State<Float>? = null
    private const val titleOpacityDefault: Float = 0.4f
    fun getTitleOpacity(): Float {
        if (!isLiveLiteralsEnabled) return titleOpacityDefault
        if (titleOpacityState == null) {
            // This key is identical to the one DropDownInputFieldFlags.getTitleOpacity passes,
            // although each object keeps its own cached State field.
            titleOpacityState = liveLiteral("Float\$arg-0\$call-withOpacity\$else\$if\$fun-getTitleColor", titleOpacityDefault)
        }
        return titleOpacityState!!.value
    }
}
