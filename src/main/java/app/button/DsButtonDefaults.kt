/*
 * Gives the button code an outline border opacity and an int value, each returning its const
 * default while isLiveLiteralsEnabled is false and otherwise a lazily made live-literal state.
 */
@file:OptIn(InternalComposeApi::class)

package app.button

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

/**
 * Значения по умолчанию для [DsButtonImpl]
 */
internal object DsButtonDefaults {
    private const val OUTLINE_BORDER_OPACITY_DEFAULT = 0.38f
    private val ob by lazy(LazyThreadSafetyMode.NONE) {
        liveLiteral(
            "Float\$arg-0\$call-withOpacity\$arg-0\$call-setColor\$\$this\$call-borderStroke\$else\$if\$val-borderStroke\$fun-outlineButton\$class-MafButtonImpl",
            OUTLINE_BORDER_OPACITY_DEFAULT,
        )
    }
    /**
     * Read by outlineButton only when the button is disabled, to fade the border colour; 0.38 is
     * returned unless a live update changes it.
     */
    val outlineBorderOpacity: Float
        get() = if (!isLiveLiteralsEnabled) {
            OUTLINE_BORDER_OPACITY_DEFAULT
        } else {
            ob.value
        }

    private const val BUTTON_INT_DEFAULT = 0
    private val buttonIntState by lazy(LazyThreadSafetyMode.NONE) {
        liveLiteral(
            "Int\$class-MafButtonImpl",
            BUTTON_INT_DEFAULT,
        )
    }
    val buttonIntValue: Int
        get() = if (!isLiveLiteralsEnabled) {
            BUTTON_INT_DEFAULT
        } else {
            buttonIntState.value
        }
}
