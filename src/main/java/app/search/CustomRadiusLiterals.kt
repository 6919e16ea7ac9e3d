/*
 * Supplies the Boolean, Int and String values that SearchViewRadius.CustomRadius reads in equals
 * and toString. Each getter returns its initializer while live literals are off. Once they are on,
 * the first read calls liveLiteral with the getter's key and initializer, caches the returned
 * State in the paired nullable field, and later reads return that State's value. An edit to that
 * State therefore shows on the next equals or toString call. The cache fields are filled lazily
 * and never cleared.
 */
@file:OptIn(InternalComposeApi::class)

package app.search

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

/**
 * Literal values used by [SearchViewRadius] and its custom radius.
 *
 * While live literals are enabled, each value is read from a [State] keyed by the literal's
 * source location; otherwise the default is returned.
 */
internal object CustomRadiusLiterals {
    private var minRadius: Int = 4
    private var maxRadius: Int = 48

    /**
     * The cache is consulted only after the live-literals flag check, so once filled it is ignored
     * again whenever the flag goes off.
     */
    private var isBranchOneEnabledState: State<Boolean>? = null

    /** Result of `equals` when both sides are the same instance. */
    val isBranchOneEnabled: Boolean = true
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = isBranchOneEnabledState
            if (state == null) {
                // The initializer only seeds a new State; if a State already exists under this
                // key, liveLiteral returns that one with whatever value it now holds.
                state = liveLiteral(
                    "Boolean\$branch\$when\$fun-equals\$class-customRadius\$class-SearchViewRadius",
                    field,
                )
                isBranchOneEnabledState = state
            }
            return state.value
        }

    /**
     * Backs the false answer given for an argument that is not a CustomRadius.
     */
    private var isBranchTwoEnabledState: State<Boolean>? = null

    /** Result of `equals` when the other object is not a custom radius. */
    val isBranchTwoEnabled: Boolean = false
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = isBranchTwoEnabledState
            if (state == null) {
                state = liveLiteral(
                    "Boolean\$branch\$when-1\$fun-equals\$class-customRadius\$class-SearchViewRadius",
                    field,
                )
                isBranchTwoEnabledState = state
            }
            return state.value
        }

    /**
     * Backs the false answer for two CustomRadius values with different Dp, such as 4.dp against
     * 8.dp.
     */
    private var isBranchThreeEnabledState: State<Boolean>? = null

    /** Result of `equals` when the radii differ. */
    val isBranchThreeEnabled: Boolean = false
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = isBranchThreeEnabledState
            if (state == null) {
                state = liveLiteral(
                    "Boolean\$branch\$when-2\$fun-equals\$class-customRadius\$class-SearchViewRadius",
                    field,
                )
                isBranchThreeEnabledState = state
            }
            return state.value
        }

    /**
     * Backs the true answer for distinct instances with equal Dp, so CustomRadius(8.dp) equals
     * another CustomRadius(8.dp), matching hashCode, which hashes the same Dp.
     */
    private var isDefaultEnabledState: State<Boolean>? = null

    /** Result of `equals` when the radii match. */
    val isDefaultEnabled: Boolean = true
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = isDefaultEnabledState
            if (state == null) {
                state = liveLiteral(
                    "Boolean\$fun-equals\$class-customRadius\$class-SearchViewRadius",
                    field,
                )
                isDefaultEnabledState = state
            }
            return state.value
        }

    /**
     * Int keyed to the SearchViewRadius class, starting at 0 and cached the same way.
     */
    private var searchViewRadiusClassIntState: State<Int>? = null

    val searchViewRadiusClassInt: Int = 0
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = searchViewRadiusClassIntState
            if (state == null) {
                state = liveLiteral("Int\$class-SearchViewRadius", field)
                searchViewRadiusClassIntState = state
            }
            return state.value
        }

    /**
     * Int keyed to the nested CustomRadius class, also starting at 0.
     */
    private var customRadiusClassIntState: State<Int>? = null

    val customRadiusClassInt: Int = 0
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = customRadiusClassIntState
            if (state == null) {
                state = liveLiteral("Int\$class-customRadius\$class-SearchViewRadius", field)
                customRadiusClassIntState = state
            }
            return state.value
        }

    /**
     * First piece of CustomRadius.toString; with label and suffix, a radius of 8.dp prints as
     * customRadius(customRadius=8.0.dp).
     */
    private var prefixState: State<String>? = null

    val prefix: String = "customRadius("
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = prefixState
            if (state == null) {
                state = liveLiteral(
                    "String\$0\$str\$fun-toString\$class-customRadius\$class-SearchViewRadius",
                    field,
                )
                prefixState = state
            }
            return state.value
        }

    private var labelState: State<String>? = null

    /**
     * Middle piece, placed between prefix and the Dp text.
     */
    val label: String = "customRadius="
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = labelState
            if (state == null) {
                state = liveLiteral(
                    "String\$1\$str\$fun-toString\$class-customRadius\$class-SearchViewRadius",
                    field,
                )
                labelState = state
            }
            return state.value
        }

    private var suffixState: State<String>? = null

    /**
     * Appended last, after the Dp text.
     */
    val suffix: String = ")"
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = suffixState
            if (state == null) {
                state = liveLiteral(
                    "String\$3\$str\$fun-toString\$class-customRadius\$class-SearchViewRadius",
                    field,
                )
                suffixState = state
            }
            return state.value
        }
}
