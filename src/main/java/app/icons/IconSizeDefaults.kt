/*
 * Supplies the integers behind the IconSize tokens. The callSizeN values become each token's dp,
 * while classSizeN and defaultSize fill the companion size and defaultSize fields. Each getter
 * returns a private seed, or, with live literals enabled, the value of a State from liveLiteral
 * under a fixed key, stored in its own nullable cache field. IconSize subclasses read these from
 * their constructors and companion initializers, so each token keeps the value seen when it
 * loaded. The opt-in is required because isLiveLiteralsEnabled and liveLiteral are marked internal
 * Compose API.
 */
@file:OptIn(InternalComposeApi::class)

package app.icons

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

/**
 * Holds the icon-size values.
 * Follows the same pattern as [IconTypeDefaults].
 *
 * When runtime overriding is disabled all properties return the static defaults;
 * otherwise each value is read from a lazily created state.
 */
object IconSizeDefaults {

    /**
     * Static seeds for the call sizes. With isLiveLiteralsEnabled false, callSize24 returns 24, which
     * IconSize.Size24 turns into its dp.
     */
    private const val size12: Int = 12
    /**
     * Being const, each seed is inlined where the getter's disabled branch returns it.
     */
    private const val size16: Int = 16
    private const val size18: Int = 18
    private const val size20: Int = 20
    private const val size24: Int = 24
    private const val size32: Int = 32
    private const val size48: Int = 48

    /**
     * These start at 0 and nothing in this object changes them. With isLiveLiteralsEnabled false, classSize24
     * and defaultSize return 0, not 24.
     */
    private var defaultIconSize: Int = 0
    /**
     * These zero seeds are separate from the call-size seeds, so a token's size field and its dp
     * start from different numbers.
     */
    private var classSize12Default: Int = 0
    private var classSize16Default: Int = 0
    private var classSize18Default: Int = 0
    private var classSize20Default: Int = 0
    private var classSize24Default: Int = 0
    private var classSize32Default: Int = 0
    private var classSize48Default: Int = 0

    /**
     * Every getter follows one rule. When isLiveLiteralsEnabled is false it returns the static default and
     * ignores any stored state. When true, the first read creates a state seeded with that
     * default, and later reads reuse it. A state kept from an earlier true read is not cleared
     * when isLiveLiteralsEnabled turns false.
     */
    val callSize12: Int
        get() = if (!isLiveLiteralsEnabled) size12
                else (callSize12Cache
                    ?: liveLiteral(
                        "Int\$\$\$this\$call-\$get-dp\$\$arg-0\$call-\$init\$\$class-Size12\$class-MafIconSize",
                        size12
                    ).also { callSize12Cache = it }).value

    /**
     * Same pattern as callSize12 with seed 16. IconSize.Size16 reads it once when its instance is
     * built, so later changes to the state do not alter that token's dp.
     */
    val callSize16: Int
        get() = if (!isLiveLiteralsEnabled) size16
                else (callSize16Cache
                    ?: liveLiteral(
                        "Int\$\$\$this\$call-\$get-dp\$\$arg-0\$call-\$init\$\$class-Size16\$class-MafIconSize",
                        size16
                    ).also { callSize16Cache = it }).value

    /**
     * Seed 18, with its own key and cache field, so its state is separate from every other size.
     */
    val callSize18: Int
        get() = if (!isLiveLiteralsEnabled) size18
                else (callSize18Cache
                    ?: liveLiteral(
                        "Int\$\$\$this\$call-\$get-dp\$\$arg-0\$call-\$init\$\$class-Size18\$class-MafIconSize",
                        size18
                    ).also { callSize18Cache = it }).value


    /**
     * Seed 20; the key differs from classSize20's key, so the two states never share a value.
     */
    val callSize20: Int
        get() = if (!isLiveLiteralsEnabled) size20
                else (callSize20Cache
                    ?: liveLiteral(
                        "Int\$\$\$this\$call-\$get-dp\$\$arg-0\$call-\$init\$\$class-Size20\$class-MafIconSize",
                        size20
                    ).also { callSize20Cache = it }).value


    /**
     * Example: with live literals off, Size24 receives 24 and stores 24.dp. With them on, the
     * first read creates callSize24Cache seeded with 24, and every later read returns that state's
     * current value.
     */
    val callSize24: Int
        get() = if (!isLiveLiteralsEnabled) size24
                else (callSize24Cache
                    ?: liveLiteral(
                        "Int\$\$\$this\$call-\$get-dp\$\$arg-0\$call-\$init\$\$class-Size24\$class-MafIconSize",
                        size24
                    ).also { callSize24Cache = it }).value

    /**
     * Seed 32, following the same branch and cache rule as the getters above.
     */
    val callSize32: Int
        get() = if (!isLiveLiteralsEnabled) size32
                else (callSize32Cache
                    ?: liveLiteral(
                        "Int\$\$\$this\$call-\$get-dp\$\$arg-0\$call-\$init\$\$class-Size32\$class-MafIconSize",
                        size32
                    ).also { callSize32Cache = it }).value

    /**
     * Seed 48, the largest token, following the same branch and cache rule.
     */
    val callSize48: Int
        get() = if (!isLiveLiteralsEnabled) size48
                else (callSize48Cache
                    ?: liveLiteral(
                        "Int\$\$\$this\$call-\$get-dp\$\$arg-0\$call-\$init\$\$class-Size48\$class-MafIconSize",
                        size48
                    ).also { callSize48Cache = it }).value

    /**
     * Seeded from defaultIconSize, so even with live literals on, the created state starts at 0.
     * IconSize.defaultSize captures this value once when IconSize initializes.
     */
    val defaultSize: Int
        get() = if (!isLiveLiteralsEnabled) defaultIconSize
                else (defaultIconSizeCache
                    ?: liveLiteral("Int\$class-MafIconSize", defaultIconSize)
                        .also { defaultIconSizeCache = it }).value

    /**
     * Feeds IconSize.Size12.size. The seed is read from classSize12Default on the first enabled
     * read, so the state starts at 0 and is separate from callSize12's state.
     */
    val classSize12: Int
        get() = if (!isLiveLiteralsEnabled) classSize12Default
                else (classSize12Cache
                    ?: liveLiteral("Int\$class-Size12\$class-MafIconSize", classSize12Default)
                        .also { classSize12Cache = it }).value

    val classSize16: Int
        get() = if (!isLiveLiteralsEnabled) classSize16Default
                else (classSize16Cache
                    ?: liveLiteral("Int\$class-Size16\$class-MafIconSize", classSize16Default)
                        .also { classSize16Cache = it }).value

    val classSize18: Int
        get() = if (!isLiveLiteralsEnabled) classSize18Default
                else (classSize18Cache
                    ?: liveLiteral("Int\$class-Size18\$class-MafIconSize", classSize18Default)
                        .also { classSize18Cache = it }).value

    val classSize20: Int
        get() = if (!isLiveLiteralsEnabled) classSize20Default
                else (classSize20Cache
                    ?: liveLiteral("Int\$class-Size20\$class-MafIconSize", classSize20Default)
                        .also { classSize20Cache = it }).value

    /**
     * Example: with live literals on, Size24.size gets the classSize24Cache state's value, which
     * starts at 0, while Size24's dp comes from callSize24, which starts at 24.
     */
    val classSize24: Int
        get() = if (!isLiveLiteralsEnabled) classSize24Default
                else (classSize24Cache
                    ?: liveLiteral("Int\$class-Size24\$class-MafIconSize", classSize24Default)
                        .also { classSize24Cache = it }).value

    val classSize32: Int
        get() = if (!isLiveLiteralsEnabled) classSize32Default
                else (classSize32Cache
                    ?: liveLiteral("Int\$class-Size32\$class-MafIconSize", classSize32Default)
                        .also { classSize32Cache = it }).value

    /**
     * Each classSizeN key differs from its callSizeN key, so a token's size and dp states are
     * independent.
     */
    val classSize48: Int
        get() = if (!isLiveLiteralsEnabled) classSize48Default
                else (classSize48Cache
                    ?: liveLiteral("Int\$class-Size48\$class-MafIconSize", classSize48Default)
                        .also { classSize48Cache = it }).value

    // Lazily created states for the values above
    private var callSize12Cache: State<Int>? = null
    /**
     * Each cache field pairs with exactly one getter. Pointing two getters at one field would make
     * the second getter return the first one's state.
     */
    private var callSize16Cache: State<Int>? = null
    private var callSize18Cache: State<Int>? = null
    private var callSize20Cache: State<Int>? = null
    private var callSize24Cache: State<Int>? = null
    private var callSize32Cache: State<Int>? = null
    private var callSize48Cache: State<Int>? = null
    /**
     * Cache for defaultSize, kept apart from the per-token class-size caches.
     */
    private var defaultIconSizeCache: State<Int>? = null
    private var classSize12Cache: State<Int>? = null
    private var classSize16Cache: State<Int>? = null
    private var classSize18Cache: State<Int>? = null
    private var classSize20Cache: State<Int>? = null
    private var classSize24Cache: State<Int>? = null
    private var classSize32Cache: State<Int>? = null
    /**
     * Written only by classSize48's getter on its first enabled read.
     */
    private var classSize48Cache: State<Int>? = null
}
