/*
 * Serves the integer line heights, and LineHeightBuilder calls these getters and converts each
 * result to sp. Each getter returns its field unless Compose live literals are enabled; in that
 * case it returns the value of a cached live-literal State under that getter's key. The steps run
 * in a fixed order: check the global flag, create the State on the first enabled call, then read
 * its value every time.
 */
@file:OptIn(InternalComposeApi::class)

package app.typography

import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Each line height can be overridden at runtime through Compose live literals; the state for a key is looked up once and cached.
object LineSpacings {

    /**
     * Each field is the result while the flag is off and the starting value handed to liveLiteral
     * otherwise.
     */
    private var lineHeight72 = 72
    private var lineHeight64 = 64
    private var lineHeight52 = 52
    private var lineHeight44 = 44
    private var lineHeight40 = 40
    private var lineHeight36 = 36
    private var lineHeight32 = 32
    private var lineHeight28 = 28
    private var lineHeight20 = 20
    private var lineHeight16 = 16
    private var lineHeight12 = 12
    private var lineHeight10 = 10
    private var lineHeight8 = 8

    /**
     * There is one slot per getter, and it stays null until the first call made while the flag is
     * on.
     */
    private var cachedLineHeight40: State<Int>? = null
    private var cachedLineHeight32: State<Int>? = null
    private var cachedLineHeight28: State<Int>? = null
    private var cachedLineHeight20: State<Int>? = null
    private var cachedLineHeight16: State<Int>? = null
    private var cachedLineHeight10: State<Int>? = null
    private var cachedLineHeight8: State<Int>? = null

    fun getLineHeight8(): Int {
        // With the flag off the cache is bypassed entirely, so lineHeight8 is returned as 8 on
        // each call.
        if (!isLiveLiteralsEnabled) {
            return lineHeight8
        }
        if (cachedLineHeight8 == null) {
            // Each getter passes its own key string, together with its field as the starting
            // value.
            cachedLineHeight8 = liveLiteral(
                "Int\$class-MafLineSpacing",
                lineHeight8
            )
        }
        // The State is read on each call rather than copied out, so an override applied to it
        // after creation reaches later callers.
        return cachedLineHeight8!!.value
    }

    fun getLineHeight10(): Int {
        if (!isLiveLiteralsEnabled) {
            return lineHeight10
        }
        if (cachedLineHeight10 == null) {
            cachedLineHeight10 = liveLiteral(
                "Int\$\$\$this\$call-\$get-sp\$\$arg-0\$call-\$set-lineHeight\$\$fun-lineHeight10\$class-MafLineSpacing",
                lineHeight10
            )
        }
        // LineHeightBuilder.lineHeight10 turns this result into 10.sp when no override is set.
        return cachedLineHeight10!!.value
    }

    fun getLineHeight16(): Int {
        if (!isLiveLiteralsEnabled) {
            return lineHeight16
        }
        if (cachedLineHeight16 == null) {
            cachedLineHeight16 = liveLiteral(
                "Int\$\$\$this\$call-\$get-sp\$\$arg-0\$call-\$set-lineHeight\$\$fun-lineHeight16\$class-MafLineSpacing",
                lineHeight16
            )
        }
        return cachedLineHeight16!!.value
    }

    fun getLineHeight20(): Int {
        if (!isLiveLiteralsEnabled) {
            return lineHeight20
        }
        if (cachedLineHeight20 == null) {
            cachedLineHeight20 = liveLiteral(
                "Int\$\$\$this\$call-\$get-sp\$\$arg-0\$call-\$set-lineHeight\$\$fun-lineHeight20\$class-MafLineSpacing",
                lineHeight20
            )
        }
        return cachedLineHeight20!!.value
    }

    fun getLineHeight28(): Int {
        if (!isLiveLiteralsEnabled) {
            return lineHeight28
        }
        if (cachedLineHeight28 == null) {
            cachedLineHeight28 = liveLiteral(
                "Int\$\$\$this\$call-\$get-sp\$\$arg-0\$call-\$set-lineHeight\$\$fun-lineHeight28\$class-MafLineSpacing",
                lineHeight28
            )
        }
        return cachedLineHeight28!!.value
    }

    fun getLineHeight32(): Int {
        if (!isLiveLiteralsEnabled) {
            return lineHeight32
        }
        if (cachedLineHeight32 == null) {
            cachedLineHeight32 = liveLiteral(
                "Int\$\$\$this\$call-\$get-sp\$\$arg-0\$call-\$set-lineHeight\$\$fun-lineHeight32\$class-MafLineSpacing",
                lineHeight32
            )
        }
        return cachedLineHeight32!!.value
    }

    fun getLineHeight40(): Int {
        if (!isLiveLiteralsEnabled) {
            return lineHeight40
        }
        if (cachedLineHeight40 == null) {
            cachedLineHeight40 = liveLiteral(
                "Int\$\$\$this\$call-\$get-sp\$\$arg-0\$call-\$set-lineHeight\$\$fun-lineHeight40\$class-MafLineSpacing",
                lineHeight40
            )
        }
        // This returns 40 unless overridden, and lineHeight40 stores that value as 40.sp.
        return cachedLineHeight40!!.value
    }

}
