package app.icons

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Icon-size tokens used by the icon system.
 *
 * Each concrete subclass holds a single size as a [Dp] value.
 *
 * ## Available tokens
 * - [Size12] — 12 dp
 * - [Size16] — 16 dp
 * - [Size18] — 18 dp
 * - [Size20] — 20 dp
 * - [Size24] — 24 dp
 * - [Size32] — 32 dp
 * - [Size48] — 48 dp
 *
 * Used by [IconBuilder.setIconSize].
 *
 * @property dp The dimension in dp.
 */
sealed class IconSize private constructor(val dp: Dp) {

    /**
     * dp and size come from different sources: dp from callSize12 as dp, and size from
     * classSize12, which is 0 with live literals off.
     */
    class Size12 private constructor() : IconSize(IconSizeDefaults.callSize12.dp) {
        companion object {
            /**
             * Each instance is built once when its companion initializes, so dp keeps the value
             * read then. Later state changes do not reach it.
             */
            @JvmField val instance: Size12 = Size12()
            @JvmField val size: Int        = IconSizeDefaults.classSize12
        }
    }

    class Size16 private constructor() : IconSize(IconSizeDefaults.callSize16.dp) {
        companion object {
            @JvmField val instance: Size16 = Size16()
            @JvmField val size: Int        = IconSizeDefaults.classSize16
        }
    }

    class Size18 private constructor() : IconSize(IconSizeDefaults.callSize18.dp) {
        companion object {
            @JvmField val instance: Size18 = Size18()
            @JvmField val size: Int        = IconSizeDefaults.classSize18
        }
    }

    class Size20 private constructor() : IconSize(IconSizeDefaults.callSize20.dp) {
        companion object {
            @JvmField val instance: Size20 = Size20()
            @JvmField val size: Int        = IconSizeDefaults.classSize20
        }
    }

    class Size24 private constructor() : IconSize(IconSizeDefaults.callSize24.dp) {
        companion object {
            @JvmField val instance: Size24 = Size24()
            @JvmField val size: Int        = IconSizeDefaults.classSize24
        }
    }

    class Size32 private constructor() : IconSize(IconSizeDefaults.callSize32.dp) {
        companion object {
            @JvmField val instance: Size32 = Size32()
            @JvmField val size: Int        = IconSizeDefaults.classSize32
        }
    }

    class Size48 private constructor() : IconSize(IconSizeDefaults.callSize48.dp) {
        companion object {
            @JvmField val instance: Size48 = Size48()
            @JvmField val size: Int        = IconSizeDefaults.classSize48
        }
    }

    companion object {
        /**
         * Read once at class initialization; 0 with live literals off.
         */
        @JvmField val defaultSize: Int = IconSizeDefaults.defaultSize
    }
}
