/*
 * Serves the integer font sizes, and FontSizeBuilder reads them and converts each result to sp.
 * Each getter returns its field unless Compose live literals are enabled; in that case it returns
 * the current value of a live-literal State kept under that getter's key. Every getter follows the
 * same order: check the global flag, create and cache the State on the first enabled call, then
 * read its value on every call.
 */
@file:OptIn(InternalComposeApi::class)

package app.typography

import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Each size can be overridden at runtime through Compose live literals; the state for a key is looked up once and cached.
object FontSizes {

    /**
     * A field is the result while the flag is off and the starting value handed to liveLiteral
     * otherwise.
     */
    private var size60 = 60
    private var size52 = 52
    private var size44 = 44
    private var size40 = 40
    private var size36 = 36
    private var size32 = 32
    private var size28 = 28
    private var size24 = 24
    private var size20 = 20
    private var size16 = 16
    private var size14 = 14
    private var size12 = 12
    private var size10 = 10
    private var size8 = 8


    /**
     * There is one slot per getter. Null means the State has not been requested yet, and the slot
     * stays null for as long as the flag is off.
     */
    private var cachedSize32: State<Int>? = null
    private var cachedSize24: State<Int>? = null
    private var cachedSize20: State<Int>? = null
    private var cachedSize16: State<Int>? = null
    private var cachedSize14: State<Int>? = null
    private var cachedSize12: State<Int>? = null
    private var cachedSize8: State<Int>? = null
    private var cachedSize10: State<Int>? = null

    fun getFontSize8(): Int {
        // isLiveLiteralsEnabled is one flag for the whole runtime, so with it off every call
        // returns the field, 8 here, without touching the cache.
        if (!isLiveLiteralsEnabled) {
            return size8
        }
        if (cachedSize8 == null) {
            // Each getter passes its own key string, together with its field as the starting
            // value.
            cachedSize8 = liveLiteral(
                "Int\$class-MafFontSize",
                size8
            )
        }
        // The State is read on every call rather than copied out, so an override applied to it
        // after the first call is returned from then on.
        return cachedSize8!!.value
    }

    fun getFontSize10(): Int {
        if (!isLiveLiteralsEnabled) {
            return size10
        }
        if (cachedSize10 == null) {
            cachedSize10 = liveLiteral(
                "Int\$\$\$this\$call-\$get-sp\$\$arg-0\$call-\$set-size\$\$fun-getFontSize10\$class-MafFontSize",
                size10
            )
        }
        // This getter follows the same steps as getFontSize8, using its own key and cache slot. A
        // result of 10 becomes 10.sp in FontSizeBuilder.getFontSize10.
        return cachedSize10!!.value
    }

    fun getFontSize12(): Int {
        if (!isLiveLiteralsEnabled) {
            return size12
        }
        if (cachedSize12 == null) {
            cachedSize12 = liveLiteral(
                "Int\$\$\$this\$call-\$get-sp\$\$arg-0\$call-\$set-size\$\$fun-getFontSize12\$class-MafFontSize",
                size12
            )
        }
        return cachedSize12!!.value
    }

    fun getFontSize14(): Int {
        if (!isLiveLiteralsEnabled) {
            return size14
        }
        if (cachedSize14 == null) {
            cachedSize14 = liveLiteral(
                "Int\$\$\$this\$call-\$get-sp\$\$arg-0\$call-\$set-size\$\$fun-getFontSize14\$class-MafFontSize",
                size14
            )
        }
        return cachedSize14!!.value
    }

    fun getFontSize16(): Int {
        if (!isLiveLiteralsEnabled) {
            return size16
        }
        if (cachedSize16 == null) {
            cachedSize16 = liveLiteral(
                "Int\$\$\$this\$call-\$get-sp\$\$arg-0\$call-\$set-size\$\$fun-getFontSize16\$class-MafFontSize",
                size16
            )
        }
        return cachedSize16!!.value
    }

    fun getFontSize20(): Int {
        if (!isLiveLiteralsEnabled) {
            return size20
        }
        if (cachedSize20 == null) {
            cachedSize20 = liveLiteral(
                "Int\$\$\$this\$call-\$get-sp\$\$arg-0\$call-\$set-size\$\$fun-getFontSize20\$class-MafFontSize",
                size20
            )
        }
        return cachedSize20!!.value
    }

    fun getFontSize24(): Int {
        if (!isLiveLiteralsEnabled) {
            return size24
        }
        if (cachedSize24 == null) {
            cachedSize24 = liveLiteral(
                "Int\$\$\$this\$call-\$get-sp\$\$arg-0\$call-\$set-size\$\$fun-getFontSize24\$class-MafFontSize",
                size24
            )
        }
        return cachedSize24!!.value
    }

    fun getFontSize32(): Int {
        if (!isLiveLiteralsEnabled) {
            return size32
        }
        if (cachedSize32 == null) {
            cachedSize32 = liveLiteral(
                "Int\$\$\$this\$call-\$get-sp\$\$arg-0\$call-\$set-size\$\$fun-getFontSize32\$class-MafFontSize",
                size32
            )
        }
        // With no override, this returns 32, which FontSizeBuilder.getFontSize32 stores as 32.sp.
        return cachedSize32!!.value
    }

}
