package app.maf.inputfield

import androidx.compose.runtime.State
import k2.f_2

// Defaults for MafInputFieldV2 that can be overridden through live literals.
object InputFieldV2Flags {
    /**
     * Same pattern as DropDownInputFieldFlags. The default is returned when f_2.a() is false;
     * otherwise one lookup is cached for the object's lifetime.
     */
    private var enabledState: State<Boolean>? = null
    private const val enabledDefault: Boolean = true
    fun isEnabled(): Boolean {
        if (!f_2.a()) return enabledDefault
        if (enabledState == null) {
            enabledState = f_2.b("Boolean\$param-enabled\$fun-MafInputFieldV2", enabledDefault)
        }
        return enabledState!!.value
    }

    private var maxLinesState: State<Int>? = null
    private const val maxLinesDefault: Int = 1
    fun getMaxLines(): Int {
        if (!f_2.a()) return maxLinesDefault
        if (maxLinesState == null) {
            maxLinesState = f_2.b("Int\$param-maxLines\$fun-MafInputFieldV2", maxLinesDefault)
        }
        return maxLinesState!!.value
    }

    private var readOnlyState: State<Boolean>? = null
    private const val readOnlyDefault: Boolean = false
    fun isReadOnly(): Boolean {
        if (!f_2.a()) return readOnlyDefault
        if (readOnlyState == null) {
            readOnlyState = f_2.b("Boolean\$param-readOnly\$fun-MafInputFieldV2", readOnlyDefault)
        }
        return readOnlyState!!.value
    }

    private var textOpacityState: State<Float>? = null
    private const val textOpacityDefault: Float = 0.4f
    fun getTextOpacity(): Float {
        if (!f_2.a()) return textOpacityDefault
        if (textOpacityState == null) {
            // This key differs from the drop-down one only in tmp9_textStyle versus
            // tmp7_textStyle, so the two opacities are looked up separately.
            textOpacityState = f_2.b("Float\$arg-0\$call-withOpacity\$else\$if\$arg-0\$call-setFontColor\$\$this\$call-setTextDirection\$\$this\$call-buildTextStyle\$val-tmp9_textStyle\$fun-MafInputFieldV2", textOpacityDefault)
        }
        return textOpacityState!!.value
    }

    private var titleOpacityState: State<Float>? = null
    private const val titleOpacityDefault: Float = 0.4f
    fun getTitleOpacity(): Float {
        if (!f_2.a()) return titleOpacityDefault
        if (titleOpacityState == null) {
            // Shares its key with DropDownInputFieldFlags.getTitleOpacity, and both default to
            // 0.4.
            titleOpacityState = f_2.b("Float\$arg-0\$call-withOpacity\$else\$if\$fun-getTitleColor", titleOpacityDefault)
        }
        return titleOpacityState!!.value
    }
}
