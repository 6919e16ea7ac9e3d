/*
 * Supplies corner-radius integers for button shapes and radius classes, each through a getter that
 * returns a const default while isLiveLiteralsEnabled is false and otherwise the value of a lazily
 * created live-literal state seeded with that default. The flag is checked on every read, and a
 * state, once made, is kept for the object's life. The values are plain Int with no unit attached
 * here, so turning them into a size is left to the caller.
 */
@file:OptIn(InternalComposeApi::class)

package app.button

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

/**
 * Константы для скруглений различных типов кнопок
 */
internal object ButtonShapeValues {
    // Скругление прямоугольной кнопки
    private const val DP_4_ROUND_SHAPE = 4
    /**
     * Created on the first read of roundShapeRadius with live literals on; until then no state
     * exists for this key.
     */
    private val dp4RoundShape by lazy(LazyThreadSafetyMode.NONE) {
        liveLiteral(
            "Int\$\$\$this\$call-\$get-dp\$\$arg-0\$call-RoundedCornerShape\$arg-0\$call-\$set-roundedCornerShape\$\$fun-roundShape\$class-ButtonShapeImpl",
            DP_4_ROUND_SHAPE,
        )
    }
    /**
     * Returns 4 by default, the same number as dp4, yet the two use different keys, so a live edit
     * of one leaves the other at 4.
     */
    val roundShapeRadius: Int
        get() = if (!isLiveLiteralsEnabled) {
            DP_4_ROUND_SHAPE
        } else {
            dp4RoundShape.value
        }

    // Скругление круглой кнопки
    private const val DP_50_ROUND_SHAPE = 50
    private val dp50RoundShape by lazy(LazyThreadSafetyMode.NONE) {
        liveLiteral(
            "Int\$arg-0\$call-RoundedCornerShape\$arg-0\$call-\$set-roundedCornerShape\$\$fun-circleShape\$class-ButtonShapeImpl",
            DP_50_ROUND_SHAPE,
        )
    }
    /**
     * Defaults to 50, the largest default here; no range is checked, so a live value of any Int,
     * negative included, is returned as is.
     */
    val circleShapeRadius: Int
        get() = if (!isLiveLiteralsEnabled) {
            DP_50_ROUND_SHAPE
        } else {
            dp50RoundShape.value
        }

    // Значение уровня класса ButtonShapeImpl
    private const val DP_8_BUTTON_SHAPE = 8
    private val dp8ButtonShape by lazy(LazyThreadSafetyMode.NONE) {
        liveLiteral(
            "Int\$class-ButtonShapeImpl",
            DP_8_BUTTON_SHAPE,
        )
    }
    /**
     * Defaults to 8, like dp8, again under a separate key.
     */
    val buttonShapeRadius: Int
        get() = if (!isLiveLiteralsEnabled) {
            DP_8_BUTTON_SHAPE
        } else {
            dp8ButtonShape.value
        }

    // Радиусы DsRadius

    private const val DP_4_RADIUS = 4
    /**
     * The radius states dp4 to dp25 differ only in key and default (4, 8, 12, 20, 25); each key
     * must stay unique or two getters would share one state.
     */
    private val dp4Radius by lazy(LazyThreadSafetyMode.NONE) {
        liveLiteral(
            "Int\$\$\$this\$call-\$get-dp\$\$arg-0\$call-\$init\$\$class-Dp4\$class-MafRadius",
            DP_4_RADIUS,
        )
    }
    val dp4: Int
        get() = if (!isLiveLiteralsEnabled) {
            DP_4_RADIUS
        } else {
            dp4Radius.value
        }

    private const val DP_8_RADIUS = 8
    private val dp8Radius by lazy(LazyThreadSafetyMode.NONE) {
        liveLiteral(
            "Int\$\$\$this\$call-\$get-dp\$\$arg-0\$call-\$init\$\$class-Dp8\$class-MafRadius",
            DP_8_RADIUS,
        )
    }
    val dp8: Int
        get() = if (!isLiveLiteralsEnabled) {
            DP_8_RADIUS
        } else {
            dp8Radius.value
        }

    private const val DP_12_RADIUS = 12
    private val dp12Radius by lazy(LazyThreadSafetyMode.NONE) {
        liveLiteral(
            "Int\$\$\$this\$call-\$get-dp\$\$arg-0\$call-\$init\$\$class-Dp12\$class-MafRadius",
            DP_12_RADIUS,
        )
    }
    val dp12: Int
        get() = if (!isLiveLiteralsEnabled) {
            DP_12_RADIUS
        } else {
            dp12Radius.value
        }

    private const val DP_20_RADIUS = 20
    private val dp20Radius by lazy(LazyThreadSafetyMode.NONE) {
        liveLiteral(
            "Int\$\$\$this\$call-\$get-dp\$\$arg-0\$call-\$init\$\$class-Dp20\$class-MafRadius",
            DP_20_RADIUS,
        )
    }
    /**
     * Reading dp20 while live literals are on creates only dp20Radius; the other radius states
     * stay unbuilt until their own getters are read.
     */
    val dp20: Int
        get() = if (!isLiveLiteralsEnabled) {
            DP_20_RADIUS
        } else {
            dp20Radius.value
        }

    private const val DP_25_RADIUS = 25
    private val dp25Radius by lazy(LazyThreadSafetyMode.NONE) {
        liveLiteral(
            "Int\$\$\$this\$call-\$get-dp\$\$arg-0\$call-\$init\$\$class-Dp25\$class-MafRadius",
            DP_25_RADIUS,
        )
    }
    val dp25: Int
        get() = if (!isLiveLiteralsEnabled) {
            DP_25_RADIUS
        } else {
            dp25Radius.value
        }

    // Значения уровня классов радиусов
    private const val DP_4_CLASS_DEFAULT = 0
    /**
     * The class-level defaults from here down are all 0, unlike the radius values above, so each
     * class getter returns 0 while live literals are off.
     */
    private val dp4ClassDefault by lazy(LazyThreadSafetyMode.NONE) {
        liveLiteral(
            "Int\$class-Dp4\$class-MafRadius",
            DP_4_CLASS_DEFAULT,
        )
    }
    val classDp4: Int
        get() = if (!isLiveLiteralsEnabled) {
            DP_4_CLASS_DEFAULT
        } else {
            dp4ClassDefault.value
        }

    private const val DP_8_CLASS_DEFAULT = 0
    private val dp8ClassDefault by lazy(LazyThreadSafetyMode.NONE) {
        liveLiteral(
            "Int\$class-Dp8\$class-MafRadius",
            DP_8_CLASS_DEFAULT,
        )
    }
    /**
     * With live literals on, returns the state's current value, which starts at 0 and changes only
     * through a live update under this key.
     */
    val classDp8: Int
        get() = if (!isLiveLiteralsEnabled) {
            DP_8_CLASS_DEFAULT
        } else {
            dp8ClassDefault.value
        }

    private const val DP_12_CLASS_DEFAULT = 0
    private val dp12ClassDefault by lazy(LazyThreadSafetyMode.NONE) {
        liveLiteral(
            "Int\$class-Dp12\$class-MafRadius",
            DP_12_CLASS_DEFAULT,
        )
    }
    val classDp12: Int
        get() = if (!isLiveLiteralsEnabled) {
            DP_12_CLASS_DEFAULT
        } else {
            dp12ClassDefault.value
        }

    private const val DP_20_CLASS_DEFAULT = 0
    private val dp20ClassDefault by lazy(LazyThreadSafetyMode.NONE) {
        liveLiteral(
            "Int\$class-Dp20\$class-MafRadius",
            DP_20_CLASS_DEFAULT,
        )
    }
    val classDp20: Int
        get() = if (!isLiveLiteralsEnabled) {
            DP_20_CLASS_DEFAULT
        } else {
            dp20ClassDefault.value
        }

    private const val DP_25_CLASS_DEFAULT = 0
    private val dp25ClassDefault by lazy(LazyThreadSafetyMode.NONE) {
        liveLiteral(
            "Int\$class-Dp25\$class-MafRadius",
            DP_25_CLASS_DEFAULT,
        )
    }
    val classDp25: Int
        get() = if (!isLiveLiteralsEnabled) {
            DP_25_CLASS_DEFAULT
        } else {
            dp25ClassDefault.value
        }

    private const val RADIUS_CLASS_DEFAULT = 0
    private val radiusClassDefault by lazy(LazyThreadSafetyMode.NONE) {
        liveLiteral(
            "Int\$class-MafRadius",
            RADIUS_CLASS_DEFAULT,
        )
    }
    /**
     * Like every getter here it has no setter, so callers can only read the value, never change
     * it.
     */
    val radiusClass: Int
        get() = if (!isLiveLiteralsEnabled) {
            RADIUS_CLASS_DEFAULT
        } else {
            radiusClassDefault.value
        }
}
