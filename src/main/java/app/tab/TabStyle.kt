/*
 * Serves fixed booleans, ints and strings to the tab composables through read-only properties on
 * one shared object. Each getter follows the same path: if live literals are enabled, it takes the
 * State that liveLiteral returns for a fixed key string, seeded with the property's default. It
 * caches that State in a private nullable field and returns its current value; otherwise it
 * returns the default unchanged. Each cached State is the only mutable state a property holds, and
 * every caller of the object shares it. No call order is required, because the first read works in
 * either mode. The file-wide opt-in lets the code call the InternalComposeApi functions imported
 * below without marking each use.
 */
@file:OptIn(InternalComposeApi::class)

package app.tab

import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Editable literal values for the tab composables; each falls back to its default while live literals are off.
object TabStyle {
    /**
     * Cache for the State obtained under this property's key. It is null until the first read made
     * while live literals are enabled, and after that it keeps the same State for the life of the
     * object.
     */
    private var enabledState: State<Boolean>? = null
    /**
     * Both the seed handed to liveLiteral and the value returned while live literals are off; no
     * shown code assigns it after initialization.
     */
    private var enabledDefault: Boolean = true
    val isEnabled: Boolean
        get() {
            // The switch is tested on every read, not once. A read made before it is enabled
            // therefore returns enabledDefault, which is true, while a later read goes through the
            // State.
            if (isLiveLiteralsEnabled) {
                // On the first enabled read the cache is null, so liveLiteral is called with the
                // key string and the default. The elvis operator skips that call on every later
                // read.
                val state = enabledState ?: liveLiteral(
                    "Boolean\$param-enabled\$class-TabDataImpl",
                    enabledDefault
                ).also {
                    // Storing the State here is what lets later reads reuse one State per key
                    // instead of requesting it again on each access.
                    enabledState = it
                }
                // Reading value from a Compose State during composition records the read. A later
                // change to this literal's value can then trigger recomposition of whatever read
                // it.
                return state.value
            } else {
                // With the switch off no State is created, and enabledState stays null until an
                // enabled read happens.
                return enabledDefault
            }
        }

    private var testTagState: State<String>? = null
    /**
     * With live literals off, testTag returns "tab". With them on, the first read seeds a State
     * with "tab" and returns whatever that State currently holds.
     */
    private var testTagDefault: String = "tab"
    val testTag: String
        get() {
            if (isLiveLiteralsEnabled) {
                // Same lazy path as isEnabled, but under its own key string, so this String
                // literal gets a separate State and cache field.
                val state = testTagState ?: liveLiteral(
                    "String\$0\$str\$arg-0\$call-testTag\$val-tmp0_modifier\$fun-CustomTabStyle\$class-TabDataImpl",
                    testTagDefault
                ).also {
                    testTagState = it
                }
                return state.value
            } else {
                return testTagDefault
            }
        }

    private var indicatorWidthState: State<Int>? = null
    /**
     * The default of 1 differs from the 0 used by the spacing values next to it;
     * indicatorElseWidth and innerPadding also default to 1.
     */
    private var indicatorWidthDefault: Int = 1
    val indicatorWidth: Int
        get() {
            if (isLiveLiteralsEnabled) {
                // This key and the one for endSpacing share their long trailing segments and
                // differ only at the start. That difference is enough to keep the two Int values
                // in separate States.
                val state = indicatorWidthState ?: liveLiteral(
                    "Int\$arg-1\$call-EQEQ\$cond\$if\$val-tmp3_end\$\$\$this\$call-fillMaxWidth\$\$\$this\$call-fillMaxHeight\$\$\$this\$call-clip\$\$\$this\$call-background\$arg-0\$call-Box\$branch\$if\$fun-\$anonymous\$\$arg-7\$call-Tab\$fun-CustomTabStyle\$class-TabDataImpl",
                    indicatorWidthDefault
                ).also {
                    indicatorWidthState = it
                }
                return state.value
            } else {
                return indicatorWidthDefault
            }
        }

    private var endSpacingState: State<Int>? = null
    /**
     * Example: with live literals off this returns 0. With them on, it returns 0 until the State
     * under its key is given another value.
     */
    private var endSpacingDefault: Int = 0
    val endSpacing: Int
        get() {
            if (isLiveLiteralsEnabled) {
                val state = endSpacingState ?: liveLiteral(
                    "Int\$\$\$this\$call-\$get-dp\$\$else\$if\$val-tmp3_end\$\$\$this\$call-fillMaxWidth\$\$\$this\$call-fillMaxHeight\$\$\$this\$call-clip\$\$\$this\$call-background\$arg-0\$call-Box\$branch\$if\$fun-\$anonymous\$\$arg-7\$call-Tab\$fun-CustomTabStyle\$class-TabDataImpl",
                    endSpacingDefault
                ).also {
                    endSpacingState = it
                }
                return state.value
            } else {
                return endSpacingDefault
            }
        }

    private var startSpacingState: State<Int>? = null
    private var startSpacingDefault: Int = 0
    val startSpacing: Int
        get() {
            if (isLiveLiteralsEnabled) {
                // Same pattern as endSpacing, with a key that differs in one segment; the two
                // values can change independently.
                val state = startSpacingState ?: liveLiteral(
                    "Int\$\$\$this\$call-\$get-dp\$\$else\$if\$val-tmp4_start\$\$\$this\$call-fillMaxWidth\$\$\$this\$call-fillMaxHeight\$\$\$this\$call-clip\$\$\$this\$call-background\$arg-0\$call-Box\$branch\$if\$fun-\$anonymous\$\$arg-7\$call-Tab\$fun-CustomTabStyle\$class-TabDataImpl",
                    startSpacingDefault
                ).also {
                    startSpacingState = it
                }
                return state.value
            } else {
                return startSpacingDefault
            }
        }

    private var indicatorStartState: State<Int>? = null
    private var indicatorStartDefault: Int = 0
    /**
     * Paired with startSpacing: both keys share their trailing segments, yet each getter reads
     * only its own cached State.
     */
    val indicatorStart: Int
        get() {
            if (isLiveLiteralsEnabled) {
                val state = indicatorStartState ?: liveLiteral(
                    "Int\$arg-1\$call-EQEQ\$cond\$if\$val-tmp4_start\$\$\$this\$call-fillMaxWidth\$\$\$this\$call-fillMaxHeight\$\$\$this\$call-clip\$\$\$this\$call-background\$arg-0\$call-Box\$branch\$if\$fun-\$anonymous\$\$arg-7\$call-Tab\$fun-CustomTabStyle\$class-TabDataImpl",
                    indicatorStartDefault
                ).also {
                    indicatorStartState = it
                }
                return state.value
            } else {
                return indicatorStartDefault
            }
        }

    private var elseStartSpacingState: State<Int>? = null
    private var elseStartSpacingDefault: Int = 0
    /**
     * Like startSpacing but under a different key, so a value set for one is never seen by the
     * other.
     */
    val elseStartSpacing: Int
        get() {
            if (isLiveLiteralsEnabled) {
                val state = elseStartSpacingState ?: liveLiteral(
                    "Int\$\$\$this\$call-\$get-dp\$\$else\$if\$val-tmp9_start\$\$\$this\$call-fillMaxWidth\$\$\$this\$call-fillMaxHeight\$\$\$this\$call-clip\$arg-0\$call-Box\$else\$if\$fun-\$anonymous\$\$arg-7\$call-Tab\$fun-CustomTabStyle\$class-TabDataImpl",
                    elseStartSpacingDefault
                ).also {
                    elseStartSpacingState = it
                }
                return state.value
            } else {
                return elseStartSpacingDefault
            }
        }

    private var indicatorElseStartState: State<Int>? = null
    private var indicatorElseStartDefault: Int = 0
    /**
     * Returns indicatorElseStartDefault, which is 0, unless live literals are on. In that case it
     * returns the State value cached in indicatorElseStartState.
     */
    val indicatorElseStart: Int
        get() {
            if (isLiveLiteralsEnabled) {
                val state = indicatorElseStartState ?: liveLiteral(
                    "Int\$arg-1\$call-EQEQ\$cond\$if\$val-tmp9_start\$\$\$this\$call-fillMaxWidth\$\$\$this\$call-fillMaxHeight\$\$\$this\$call-clip\$arg-0\$call-Box\$else\$if\$fun-\$anonymous\$\$arg-7\$call-Tab\$fun-CustomTabStyle\$class-TabDataImpl",
                    indicatorElseStartDefault
                ).also {
                    indicatorElseStartState = it
                }
                return state.value
            } else {
                return indicatorElseStartDefault
            }
        }

    private var indicatorElseWidthState: State<Int>? = null
    private var indicatorElseWidthDefault: Int = 1
    /**
     * Example: off, this returns 1. On, the first read stores a State seeded with 1, and that
     * State's later value is returned instead.
     */
    val indicatorElseWidth: Int
        get() {
            if (isLiveLiteralsEnabled) {
                val state = indicatorElseWidthState ?: liveLiteral(
                    "Int\$arg-1\$call-EQEQ\$cond\$if\$val-tmp8_end\$\$\$this\$call-fillMaxWidth\$\$\$this\$call-fillMaxHeight\$\$\$this\$call-clip\$arg-0\$call-Box\$else\$if\$fun-\$anonymous\$\$arg-7\$call-Tab\$fun-CustomTabStyle\$class-TabDataImpl",
                    indicatorElseWidthDefault
                ).also {
                    indicatorElseWidthState = it
                }
                return state.value
            } else {
                return indicatorElseWidthDefault
            }
        }

    private var elseEndSpacingState: State<Int>? = null
    private var elseEndSpacingDefault: Int = 0
    /**
     * Reads only elseEndSpacingState, so changing endSpacing's State leaves this value unchanged.
     */
    val elseEndSpacing: Int
        get() {
            if (isLiveLiteralsEnabled) {
                val state = elseEndSpacingState ?: liveLiteral(
                    "Int\$\$\$this\$call-\$get-dp\$\$else\$if\$val-tmp8_end\$\$\$this\$call-fillMaxWidth\$\$\$this\$call-fillMaxHeight\$\$\$this\$call-clip\$arg-0\$call-Box\$else\$if\$fun-\$anonymous\$\$arg-7\$call-Tab\$fun-CustomTabStyle\$class-TabDataImpl",
                    elseEndSpacingDefault
                ).also {
                    elseEndSpacingState = it
                }
                return state.value
            } else {
                return elseEndSpacingDefault
            }
        }

    private var labelState: State<String>? = null
    private var labelDefault: String = ""
    /**
     * The property is named labelText while its backing fields are labelState and labelDefault. A
     * rename has to keep the getter pointing at this pair and not at elseLabel's.
     */
    val labelText: String
        get() {
            if (isLiveLiteralsEnabled) {
                val state = labelState ?: liveLiteral(
                    "String\$branch\$when\$val-tmp2_text\$fun-\$anonymous\$\$arg-3\$call-Row\$fun-\$anonymous\$\$arg-3\$call-Box\$branch\$if\$fun-\$anonymous\$\$arg-7\$call-Tab\$fun-CustomTabStyle\$class-TabDataImpl",
                    labelDefault
                ).also {
                    labelState = it
                }
                return state.value
            } else {
                return labelDefault
            }
        }

    private var elseLabelState: State<String>? = null
    private var elseLabelDefault: String = ""
    /**
     * The key for this property differs from labelText's in one segment, so the two String values
     * are stored and updated independently.
     */
    val elseLabelText: String
        get() {
            if (isLiveLiteralsEnabled) {
                val state = elseLabelState ?: liveLiteral(
                    "String\$branch\$when\$val-tmp2_text\$fun-\$anonymous\$\$arg-3\$call-Row\$fun-\$anonymous\$\$arg-3\$call-Box\$else\$if\$fun-\$anonymous\$\$arg-7\$call-Tab\$fun-CustomTabStyle\$class-TabDataImpl",
                    elseLabelDefault
                ).also {
                    elseLabelState = it
                }
                return state.value
            } else {
                return elseLabelDefault
            }
        }

    private var innerPaddingState: State<Int>? = null
    private var innerPaddingDefault: Int = 1
    /**
     * Defaults to 1. Like every other getter, it returns that default on any read made while the
     * switch is off, even after a State was cached earlier.
     */
    val innerPadding: Int
        get() {
            if (isLiveLiteralsEnabled) {
                val state = innerPaddingState ?: liveLiteral(
                    "Int\$arg-0\$call-minus\$arg-1\$call-EQEQ\$\$this\$call-not\$cond\$if\$arg-2\$call-padding\$\$\$this\$call-clip\$val-tmp0_modifier\$fun-ScrollableCustomTabStyle\$class-TabDataImpl",
                    innerPaddingDefault
                ).also {
                    innerPaddingState = it
                }
                return state.value
            } else {
                return innerPaddingDefault
            }
        }

    private var paddingState: State<Int>? = null
    private var paddingDefault: Int = 0
    /**
     * Defaults to 0. Its key is distinct from innerPadding's, so each Int has its own State.
     */
    val padding: Int
        get() {
            if (isLiveLiteralsEnabled) {
                val state = paddingState ?: liveLiteral(
                    "Int\$\$\$this\$call-\$get-dp\$\$else\$if\$arg-2\$call-padding\$\$\$this\$call-clip\$val-tmp0_modifier\$fun-ScrollableCustomTabStyle\$class-TabDataImpl",
                    paddingDefault
                ).also {
                    paddingState = it
                }
                return state.value
            } else {
                return paddingDefault
            }
        }

    private var scrollableTestTagState: State<String>? = null
    private var scrollableTestTagDefault: String = "tab"
    /**
     * Has the same default, "tab", as testTag but a separate key and State. A change made through
     * one at runtime leaves the other returning its own value.
     */
    val scrollableTestTag: String
        get() {
            if (isLiveLiteralsEnabled) {
                val state = scrollableTestTagState ?: liveLiteral(
                    "String\$0\$str\$arg-0\$call-testTag\$\$\$this\$call-wrapContentWidth\$\$\$this\$call-padding\$\$\$this\$call-clip\$val-tmp0_modifier\$fun-ScrollableCustomTabStyle\$class-TabDataImpl",
                    scrollableTestTagDefault
                ).also {
                    scrollableTestTagState = it
                }
                return state.value
            } else {
                return scrollableTestTagDefault
            }
        }

    private var maxCountState: State<Int>? = null
    private var maxCountDefault: Int = 8
    /**
     * With live literals off this returns 8. With them on, the first read seeds the State with 8,
     * and later reads return that State's current value.
     */
    val maxCount: Int
        get() {
            if (isLiveLiteralsEnabled) {
                val state = maxCountState ?: liveLiteral(
                    "Int\$class-TabDataImpl",
                    maxCountDefault
                ).also {
                    maxCountState = it
                }
                return state.value
            } else {
                return maxCountDefault
            }
        }

    private var scrollableLabelState: State<String>? = null
    private var scrollableLabelDefault: String = ""
    /**
     * Mirrors labelText under a different key, so both start with the same default but hold
     * separate States.
     */
    val scrollableLabelText: String
        get() {
            if (isLiveLiteralsEnabled) {
                val state = scrollableLabelState ?: liveLiteral(
                    "String\$branch\$when\$val-tmp2_text\$fun-\$anonymous\$\$arg-3\$call-Row\$fun-\$anonymous\$\$arg-3\$call-Box\$branch\$if\$fun-\$anonymous\$\$arg-7\$call-Tab\$fun-ScrollableCustomTabStyle\$class-TabDataImpl",
                    scrollableLabelDefault
                ).also {
                    scrollableLabelState = it
                }
                return state.value
            } else {
                return scrollableLabelDefault
            }
        }

    private var scrollableElseLabelState: State<String>? = null
    private var scrollableElseLabelDefault: String = ""
    /**
     * Cached in scrollableElseLabelState alone; it never shares a State with elseLabelText even
     * though both defaults are equal.
     */
    val scrollableElseLabelText: String
        get() {
            if (isLiveLiteralsEnabled) {
                val state = scrollableElseLabelState ?: liveLiteral(
                    "String\$branch\$when\$val-tmp2_text\$fun-\$anonymous\$\$arg-3\$call-Row\$fun-\$anonymous\$\$arg-3\$call-Box\$else\$if\$fun-\$anonymous\$\$arg-7\$call-Tab\$fun-ScrollableCustomTabStyle\$class-TabDataImpl",
                    scrollableElseLabelDefault
                ).also {
                    scrollableElseLabelState = it
                }
                return state.value
            } else {
                return scrollableElseLabelDefault
            }
        }

    private var activeState: State<Boolean>? = null
    private var activeDefault: Boolean = true
    /**
     * Defaults to true, while isHighlighted defaults to false. Their keys differ in just one
     * segment, which is enough to give each Boolean its own State.
     */
    val isActive: Boolean
        get() {
            if (isLiveLiteralsEnabled) {
                val state = activeState ?: liveLiteral(
                    "Boolean\$arg-0\$call-setIsActive\$else\$when\$val-tmp7_safe_receiver\$fun-\$anonymous\$\$arg-3\$call-Box\$branch\$if\$fun-\$anonymous\$\$arg-7\$call-Tab\$fun-ScrollableCustomTabStyle\$class-TabDataImpl",
                    activeDefault
                ).also {
                    activeState = it
                }
                return state.value
            } else {
                return activeDefault
            }
        }

    private var highlightedState: State<Boolean>? = null
    private var highlightedDefault: Boolean = false
    /**
     * Returns false while live literals are off. Once they are on, it returns the value of the
     * State cached in highlightedState, which starts at false.
     */
    val isHighlighted: Boolean
        get() {
            if (isLiveLiteralsEnabled) {
                val state = highlightedState ?: liveLiteral(
                    "Boolean\$arg-0\$call-setIsActive\$else\$when\$val-tmp7_safe_receiver\$fun-\$anonymous\$\$arg-3\$call-Box\$else\$if\$fun-\$anonymous\$\$arg-7\$call-Tab\$fun-ScrollableCustomTabStyle\$class-TabDataImpl",
                    highlightedDefault
                ).also {
                    highlightedState = it
                }
                return state.value
            } else {
                return highlightedDefault
            }
        }
}
