@file:OptIn(InternalComposeApi::class)

package alertdialog

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Live literals: the constant is returned unless live literals are enabled,
// in which case the value is read from a lazily created State.
object AlertBottomFrameLiterals {
    private val `Int$class-AlertBottomFrameImpl`: Int = 0
    private var `State$Int$class-AlertBottomFrameImpl`: State<Int>? = null

    fun getAlertBottomFrameImpl(): Int {
        if (!isLiveLiteralsEnabled) {
            return `Int$class-AlertBottomFrameImpl`
        }
        // The State is built only on the first read with the check true, then cached; later reads
        // return its value instead of the constant 0.
        val tmp0 = `State$Int$class-AlertBottomFrameImpl`
        return if (tmp0 == null) {
            liveLiteral("Int\$class-AlertBottomFrameImpl", `Int$class-AlertBottomFrameImpl`)
                .also { `State$Int$class-AlertBottomFrameImpl` = it }
                .value
        } else {
            tmp0.value
        }
    }
}
