/*
 * Holds the Boolean, Int and String values behind the equals, hashCode and toString that the keys
 * tie to SearchViewFieldsSize within SearchViewSize, plus Int values keyed to the SearchViewSize
 * classes. Every getter follows one pattern: with live literals off it returns its initializer.
 * With them on, the first read calls liveLiteral with the key and initializer and stores the
 * returned State in the paired nullable field, and later reads return that State's value. Each
 * value has its own key, so editing one, such as the factor of a single hashCode step, leaves the
 * rest untouched. The cache fields are filled on first read and never reset.
 */
@file:OptIn(InternalComposeApi::class)

package app.search

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

/**
 * Literal values used by the search view size classes.
 *
 * While live literals are enabled, each value is read from a [State] keyed by the literal's
 * source location; otherwise the default is returned.
 */
internal object FieldsSizeLiterals {
    /**
     * Backs the same-instance branch of equals; the default true keeps a.equals(a) true.
     */
    private var equalsSameInstanceState: State<Boolean>? = null

    val equalsSameInstance: Boolean = true
        get() {
            // Checked on every read rather than once, so switching live literals off falls back to
            // the initializer without clearing the cache.
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = equalsSameInstanceState
            if (state == null) {
                // The initializer only seeds a new State; if this key already has one, liveLiteral
                // returns the existing State and its current value.
                state = liveLiteral(
                    "Boolean\$branch\$when\$fun-equals\$class-SearchViewFieldsSize\$class-SearchViewSize",
                    field,
                )
                equalsSameInstanceState = state
            }
            return state.value
        }

    /**
     * Default false answers equals for an argument of another type.
     */
    private var equalsOtherTypeState: State<Boolean>? = null

    val equalsOtherType: Boolean = false
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = equalsOtherTypeState
            if (state == null) {
                state = liveLiteral(
                    "Boolean\$branch\$when-1\$fun-equals\$class-SearchViewFieldsSize\$class-SearchViewSize",
                    field,
                )
                equalsOtherTypeState = state
            }
            return state.value
        }

    /**
     * This and the next four values are the false answers of the equals branches when-2 through
     * when-6. Their keys differ only in that branch number, so each can be edited alone without
     * touching the others.
     */
    private var leadingIconPaddingStartMismatchState: State<Boolean>? = null

    val leadingIconPaddingStartMismatch: Boolean = false
        get() {
            // While live literals stay off, the State field is never touched and remains null.
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = leadingIconPaddingStartMismatchState
            if (state == null) {
                state = liveLiteral(
                    "Boolean\$branch\$when-2\$fun-equals\$class-SearchViewFieldsSize\$class-SearchViewSize",
                    field,
                )
                leadingIconPaddingStartMismatchState = state
            }
            return state.value
        }

    private var leadingIconPaddingTopMismatchState: State<Boolean>? = null

    val leadingIconPaddingTopMismatch: Boolean = false
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = leadingIconPaddingTopMismatchState
            if (state == null) {
                state = liveLiteral(
                    "Boolean\$branch\$when-3\$fun-equals\$class-SearchViewFieldsSize\$class-SearchViewSize",
                    field,
                )
                leadingIconPaddingTopMismatchState = state
            }
            return state.value
        }

    private var inputFieldPaddingMismatchState: State<Boolean>? = null

    val inputFieldPaddingMismatch: Boolean = false
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = inputFieldPaddingMismatchState
            if (state == null) {
                state = liveLiteral(
                    "Boolean\$branch\$when-4\$fun-equals\$class-SearchViewFieldsSize\$class-SearchViewSize",
                    field,
                )
                inputFieldPaddingMismatchState = state
            }
            return state.value
        }

    private var trailingIconPaddingMismatchState: State<Boolean>? = null

    val trailingIconPaddingMismatch: Boolean = false
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = trailingIconPaddingMismatchState
            if (state == null) {
                state = liveLiteral(
                    "Boolean\$branch\$when-5\$fun-equals\$class-SearchViewFieldsSize\$class-SearchViewSize",
                    field,
                )
                trailingIconPaddingMismatchState = state
            }
            return state.value
        }

    private var iconSizeMismatchState: State<Boolean>? = null

    val iconSizeMismatch: Boolean = false
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = iconSizeMismatchState
            if (state == null) {
                state = liveLiteral(
                    "Boolean\$branch\$when-6\$fun-equals\$class-SearchViewFieldsSize\$class-SearchViewSize",
                    field,
                )
                iconSizeMismatchState = state
            }
            return state.value
        }

    /**
     * True answer reached when no earlier branch of equals has returned; with all defaults, two
     * instances that pass every branch check are equal.
     */
    private var equalsMatchState: State<Boolean>? = null

    val equalsMatch: Boolean = true
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = equalsMatchState
            if (state == null) {
                state = liveLiteral(
                    "Boolean\$fun-equals\$class-SearchViewFieldsSize\$class-SearchViewSize",
                    field,
                )
                equalsMatchState = state
            }
            return state.value
        }

    /**
     * Factor in the first multiply-and-add step of hashCode: its key places it as the argument of
     * a times call feeding a plus that sets result. For example, a result of 2, this factor 31 and
     * a next hash of 5 give 2 * 31 + 5 = 67.
     */
    private var firstHashMultiplierState: State<Int>? = null

    val firstHashMultiplier: Int = 31
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = firstHashMultiplierState
            if (state == null) {
                state = liveLiteral(
                    "Int\$arg-0\$call-times\$\$this\$call-plus\$set-result\$fun-hashCode\$class-SearchViewFieldsSize\$class-SearchViewSize",
                    field,
                )
                firstHashMultiplierState = state
            }
            return state.value
        }

    /**
     * Factor for the second step, keyed set-result-1. An edit changes every hash computed
     * afterwards, but objects hashed at the same moment read the same factor, so equal objects
     * still hash alike.
     */
    private var secondHashMultiplierState: State<Int>? = null

    val secondHashMultiplier: Int = 31
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = secondHashMultiplierState
            if (state == null) {
                state = liveLiteral(
                    "Int\$arg-0\$call-times\$\$this\$call-plus\$set-result-1\$fun-hashCode\$class-SearchViewFieldsSize\$class-SearchViewSize",
                    field,
                )
                secondHashMultiplierState = state
            }
            return state.value
        }

    /**
     * Factor for the third step, keyed set-result-2, with the same default of 31.
     */
    private var thirdHashMultiplierState: State<Int>? = null

    val thirdHashMultiplier: Int = 31
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = thirdHashMultiplierState
            if (state == null) {
                state = liveLiteral(
                    "Int\$arg-0\$call-times\$\$this\$call-plus\$set-result-2\$fun-hashCode\$class-SearchViewFieldsSize\$class-SearchViewSize",
                    field,
                )
                thirdHashMultiplierState = state
            }
            return state.value
        }

    /**
     * Factor for the fourth step, keyed set-result-3. Int multiplication wraps on overflow instead
     * of throwing; for example, 100000000 * 31 is 3100000000, which wraps to -1194967296.
     */
    private var fourthHashMultiplierState: State<Int>? = null

    val fourthHashMultiplier: Int = 31
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = fourthHashMultiplierState
            if (state == null) {
                state = liveLiteral(
                    "Int\$arg-0\$call-times\$\$this\$call-plus\$set-result-3\$fun-hashCode\$class-SearchViewFieldsSize\$class-SearchViewSize",
                    field,
                )
                fourthHashMultiplierState = state
            }
            return state.value
        }

    /**
     * Int keyed to the Large class of SearchViewSize, default 0, cached like the others.
     */
    private var largeClassIntState: State<Int>? = null

    val largeClassInt: Int = 0
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = largeClassIntState
            if (state == null) {
                state = liveLiteral("Int\$class-Large\$class-SearchViewSize", field)
                largeClassIntState = state
            }
            return state.value
        }

    /**
     * Int keyed to the SearchViewFieldsSize class, default 0.
     */
    private var fieldsSizeClassIntState: State<Int>? = null

    val fieldsSizeClassInt: Int = 0
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = fieldsSizeClassIntState
            if (state == null) {
                state = liveLiteral("Int\$class-SearchViewFieldsSize\$class-SearchViewSize", field)
                fieldsSizeClassIntState = state
            }
            return state.value
        }

    /**
     * Int keyed to SearchViewSize itself, default 0.
     */
    private var searchViewSizeClassIntState: State<Int>? = null

    val searchViewSizeClassInt: Int = 0
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = searchViewSizeClassIntState
            if (state == null) {
                state = liveLiteral("Int\$class-SearchViewSize", field)
                searchViewSizeClassIntState = state
            }
            return state.value
        }

    /**
     * The String keys carry indices 0, 1, 3, 4, 6, 7, 9, 10, 12, 13 and 15. Sorted by index they
     * run: this prefix, the leadingIconPaddingStart label, a separator, the leadingIconPaddingTop
     * label, a separator, the inputFieldPadding label, a separator, the trailingIconPadding label,
     * a separator, the iconSize label, then the suffix. Declaration order here differs, so match
     * pieces by key rather than by position.
     */
    private var toStringPrefixState: State<String>? = null

    val toStringPrefix: String = "SearchViewFieldsSize("
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = toStringPrefixState
            if (state == null) {
                state = liveLiteral(
                    "String\$0\$str\$fun-toString\$class-SearchViewFieldsSize\$class-SearchViewSize",
                    field,
                )
                toStringPrefixState = state
            }
            return state.value
        }

    /**
     * Index 1, directly after the prefix, so it is the first label.
     */
    private var leadingIconPaddingStartLabelState: State<String>? = null

    val leadingIconPaddingStartLabel: String = "leadingIconPaddingStart="
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = leadingIconPaddingStartLabelState
            if (state == null) {
                state = liveLiteral(
                    "String\$1\$str\$fun-toString\$class-SearchViewFieldsSize\$class-SearchViewSize",
                    field,
                )
                leadingIconPaddingStartLabelState = state
            }
            return state.value
        }

    /**
     * Index 10, declared ahead of lower-indexed separators; its preceding separator is index 9.
     */
    private var trailingIconPaddingLabelState: State<String>? = null

    val trailingIconPaddingLabel: String = "trailingIconPadding="
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = trailingIconPaddingLabelState
            if (state == null) {
                state = liveLiteral(
                    "String\$10\$str\$fun-toString\$class-SearchViewFieldsSize\$class-SearchViewSize",
                    field,
                )
                trailingIconPaddingLabelState = state
            }
            return state.value
        }

    /**
     * Index 12, the separator before iconSizeLabel at 13. All four separators default to a comma
     * and space but have distinct keys, so editing one leaves the others as they were.
     */
    private var iconSizeSeparatorState: State<String>? = null

    val iconSizeSeparator: String = ", "
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = iconSizeSeparatorState
            if (state == null) {
                state = liveLiteral(
                    "String\$12\$str\$fun-toString\$class-SearchViewFieldsSize\$class-SearchViewSize",
                    field,
                )
                iconSizeSeparatorState = state
            }
            return state.value
        }

    /**
     * Index 13, the last label before the suffix.
     */
    private var iconSizeLabelState: State<String>? = null

    val iconSizeLabel: String = "iconSize="
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = iconSizeLabelState
            if (state == null) {
                state = liveLiteral(
                    "String\$13\$str\$fun-toString\$class-SearchViewFieldsSize\$class-SearchViewSize",
                    field,
                )
                iconSizeLabelState = state
            }
            return state.value
        }

    /**
     * Index 15, the highest, which closes the sequence.
     */
    private var toStringSuffixState: State<String>? = null

    val toStringSuffix: String = ")"
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = toStringSuffixState
            if (state == null) {
                state = liveLiteral(
                    "String\$15\$str\$fun-toString\$class-SearchViewFieldsSize\$class-SearchViewSize",
                    field,
                )
                toStringSuffixState = state
            }
            return state.value
        }

    /**
     * Index 3, the separator before the leadingIconPaddingTop label at index 4.
     */
    private var leadingIconPaddingTopSeparatorState: State<String>? = null

    val leadingIconPaddingTopSeparator: String = ", "
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = leadingIconPaddingTopSeparatorState
            if (state == null) {
                state = liveLiteral(
                    "String\$3\$str\$fun-toString\$class-SearchViewFieldsSize\$class-SearchViewSize",
                    field,
                )
                leadingIconPaddingTopSeparatorState = state
            }
            return state.value
        }

    /**
     * Index 4, the second label.
     */
    private var leadingIconPaddingTopLabelState: State<String>? = null

    val leadingIconPaddingTopLabel: String = "leadingIconPaddingTop="
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = leadingIconPaddingTopLabelState
            if (state == null) {
                state = liveLiteral(
                    "String\$4\$str\$fun-toString\$class-SearchViewFieldsSize\$class-SearchViewSize",
                    field,
                )
                leadingIconPaddingTopLabelState = state
            }
            return state.value
        }

    /**
     * Index 6, the separator before inputFieldPaddingLabel at index 7.
     */
    private var inputFieldPaddingSeparatorState: State<String>? = null

    val inputFieldPaddingSeparator: String = ", "
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = inputFieldPaddingSeparatorState
            if (state == null) {
                state = liveLiteral(
                    "String\$6\$str\$fun-toString\$class-SearchViewFieldsSize\$class-SearchViewSize",
                    field,
                )
                inputFieldPaddingSeparatorState = state
            }
            return state.value
        }

    /**
     * Index 7, the third label.
     */
    private var inputFieldPaddingLabelState: State<String>? = null

    val inputFieldPaddingLabel: String = "inputFieldPadding="
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = inputFieldPaddingLabelState
            if (state == null) {
                state = liveLiteral(
                    "String\$7\$str\$fun-toString\$class-SearchViewFieldsSize\$class-SearchViewSize",
                    field,
                )
                inputFieldPaddingLabelState = state
            }
            return state.value
        }

    /**
     * Index 9, the separator before trailingIconPaddingLabel at index 10.
     */
    private var trailingIconPaddingSeparatorState: State<String>? = null

    val trailingIconPaddingSeparator: String = ", "
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = trailingIconPaddingSeparatorState
            if (state == null) {
                state = liveLiteral(
                    "String\$9\$str\$fun-toString\$class-SearchViewFieldsSize\$class-SearchViewSize",
                    field,
                )
                trailingIconPaddingSeparatorState = state
            }
            return state.value
        }
}
