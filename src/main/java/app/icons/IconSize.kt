package app.icons

import app.unit.i_2

/**
 * Icon-size tokens used by the icon system.
 *
 * Each concrete subclass holds a single size as a [Float] dp value.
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
sealed class IconSize private constructor(val dp: Float) {

    /**
     * dp and size come from different sources: dp from callSize12 via i_2.h, and size from
     * classSize12, which is 0 with f_2.a() false.
     */
    class Size12 private constructor() : IconSize(i_2.h(IconSizeDefaults.callSize12)) {
        companion object {
            /**
             * Each instance is built once when its companion initializes, so dp keeps the value
             * read then. Later state changes do not reach it.
             */
            @JvmField val instance: Size12 = Size12()
            @JvmField val size: Int        = IconSizeDefaults.classSize12
        }
    }

    class Size16 private constructor() : IconSize(i_2.h(IconSizeDefaults.callSize16)) {
        companion object {
            @JvmField val instance: Size16 = Size16()
            @JvmField val size: Int        = IconSizeDefaults.classSize16
        }
    }

    class Size18 private constructor() : IconSize(i_2.h(IconSizeDefaults.callSize18)) {
        companion object {
            @JvmField val instance: Size18 = Size18()
            @JvmField val size: Int        = IconSizeDefaults.classSize18
        }
    }

    class Size20 private constructor() : IconSize(i_2.h(IconSizeDefaults.callSize20)) {
        companion object {
            @JvmField val instance: Size20 = Size20()
            @JvmField val size: Int        = IconSizeDefaults.classSize20
        }
    }

    class Size24 private constructor() : IconSize(i_2.h(IconSizeDefaults.callSize24)) {
        companion object {
            @JvmField val instance: Size24 = Size24()
            @JvmField val size: Int        = IconSizeDefaults.classSize24
        }
    }

    class Size32 private constructor() : IconSize(i_2.h(IconSizeDefaults.callSize32)) {
        companion object {
            @JvmField val instance: Size32 = Size32()
            @JvmField val size: Int        = IconSizeDefaults.classSize32
        }
    }

    class Size48 private constructor() : IconSize(i_2.h(IconSizeDefaults.callSize48)) {
        companion object {
            @JvmField val instance: Size48 = Size48()
            @JvmField val size: Int        = IconSizeDefaults.classSize48
        }
    }

    companion object {
        /**
         * Read once at class initialization; 0 with f_2.a() false.
         */
        @JvmField val defaultSize: Int = IconSizeDefaults.defaultSize
    }
}
