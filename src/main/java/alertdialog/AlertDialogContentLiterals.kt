/*
 * Supplies two literal values through two getters: a Boolean for the outline button and an Int.
 * Each getter pairs one private constant with one nullable State field. The State field is filled
 * on the first read with live literals enabled and reused on later reads. The two getters share no
 * fields, so they can be called in any order.
 */
@file:OptIn(InternalComposeApi::class)

package alertdialog

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Live literals: each constant is returned unless live literals are enabled,
// in which case the value is read from a lazily created State.
object AlertDialogContentLiterals {
    /**
     * true. getOutlineButton returns it with live literals off, and it is also the starting value
     * handed to liveLiteral.
     */
    private val `Boolean$arg-2$call-outlineButton$fun-CircleButton$class-AlertDialogContentImpl`: Boolean = true
    private var `State$Boolean$arg-2$call-outlineButton$fun-CircleButton$class-AlertDialogContentImpl`: State<Boolean>? =
        null
    private val `Int$class-AlertDialogContentImpl`: Int = 0
    private var `State$Int$class-AlertDialogContentImpl`: State<Int>? = null

    fun getOutlineButton(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return `Boolean$arg-2$call-outlineButton$fun-CircleButton$class-AlertDialogContentImpl`
        }
        // Copied into a local val because Kotlin cannot smart-cast a mutable property; the local
        // lets the null check and the read use the same reference.
        val tmp0 =
            `State$Boolean$arg-2$call-outlineButton$fun-CircleButton$class-AlertDialogContentImpl`
        return if (tmp0 == null) {
            liveLiteral(
                "Boolean\$arg-2\$call-outlineButton\$fun-CircleButton\$class-AlertDialogContentImpl",
                `Boolean$arg-2$call-outlineButton$fun-CircleButton$class-AlertDialogContentImpl`
            )
                .also {
                    // Stored before .value is read, so the next call takes the else branch and
                    // does not call liveLiteral again.
                    `State$Boolean$arg-2$call-outlineButton$fun-CircleButton$class-AlertDialogContentImpl` =
                        it
                }
                .value
        } else {
            tmp0.value
        }
    }

    /**
     * Same steps as getOutlineButton with its own key and cache; returns 0 while live literals are
     * off.
     */
    fun getAlertDialogContentImpl(): Int {
        if (!isLiveLiteralsEnabled) {
            return `Int$class-AlertDialogContentImpl`
        }
        val tmp0 = `State$Int$class-AlertDialogContentImpl`
        return if (tmp0 == null) {
            liveLiteral("Int\$class-AlertDialogContentImpl", `Int$class-AlertDialogContentImpl`)
                .also { `State$Int$class-AlertDialogContentImpl` = it }
                .value
        } else {
            tmp0.value
        }
    }
}
