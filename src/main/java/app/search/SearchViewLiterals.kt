/*
 * Supplies the Boolean, Float, Int and String values used by OutLineSearchView and
 * SearchViewWithOutCTA, each tied by its key to one argument, initial state or parameter default
 * there. Every getter returns its initializer while live literals are off. Once they are on, the
 * first read calls liveLiteral with the key and initializer, stores the State in the paired
 * nullable field, and later reads return its value. Values read on every composition, such as the
 * weight or border width, pick up edits when that code runs again. Values read once into
 * remembered state keep whatever they held at first composition.
 */
@file:OptIn(InternalComposeApi::class)

package app.search

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

/**
 * Literal values used by the search view composables.
 *
 * While live literals are enabled, each value is read from a [State] keyed by the literal's
 * source location, so it can be edited without recompiling. Otherwise the default is returned.
 */
internal object SearchViewLiterals {
    private var emptyText: String = ""
    private var fraction: Float = 0.78f
    private var emptyLabel: String = ""
    private var emptyValue: String = ""
    private var secondaryFraction: Float = 0.78f
    private var emptyHint: String = ""

    /**
     * Default false, keyed to a value set inside a clickable lambda within the Column under
     * AnimatedVisibility in SearchViewWithOutCTA's Card.
     */
    private var clickSetBooleanState: State<Boolean>? = null

    val clickSetBoolean: Boolean = false
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = clickSetBooleanState
            if (state == null) {
                state = liveLiteral(
                    "Boolean\$arg-0\$call-\$set-value\$\$fun-\$anonymous\$\$arg-3\$call-clickable\$\$\$this\$call-padding\$arg-0\$call-Column\$fun-\$anonymous\$\$arg-5\$call-AnimatedVisibility\$fun-\$anonymous\$\$arg-3\$call-Row\$fun-\$anonymous\$\$arg-6\$call-Card\$fun-SearchViewWithOutCTA",
                    field,
                )
                clickSetBooleanState = state
            }
            return state.value
        }

    /**
     * Initial value of the remembered hideHint state in OutLineSearchView. The remember block runs
     * once, so a later edit here does not change a state already remembered.
     */
    private var hideHintInitialState: State<Boolean>? = null

    val hideHintInitial: Boolean = false
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = hideHintInitialState
            if (state == null) {
                state = liveLiteral(
                    "Boolean\$arg-0\$call-mutableStateOf\$fun-\$anonymous\$\$arg-0\$call-remember\$val-hideHint\$fun-OutLineSearchView",
                    field,
                )
                hideHintInitialState = state
            }
            return state.value
        }

    /**
     * Initial value of the remembered showClearButton state in SearchViewWithOutCTA, default
     * false; it has the same read-once behavior as hideHintInitial.
     */
    private var showClearButtonInitialState: State<Boolean>? = null

    val showClearButtonInitial: Boolean = false
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = showClearButtonInitialState
            if (state == null) {
                state = liveLiteral(
                    "Boolean\$arg-0\$call-mutableStateOf\$fun-\$anonymous\$\$arg-0\$call-remember\$val-showClearButton\$fun-SearchViewWithOutCTA",
                    field,
                )
                showClearButtonInitialState = state
            }
            return state.value
        }

    /**
     * The singleLine argument of OutLineSearchView's BasicTextField, default true; maxLines below
     * is the argument that follows it.
     */
    private var singleLineState: State<Boolean>? = null

    val singleLine: Boolean = true
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = singleLineState
            if (state == null) {
                state = liveLiteral("Boolean\$arg-8\$call-BasicTextField\$fun-OutLineSearchView", field)
                singleLineState = state
            }
            return state.value
        }

    /**
     * Row weight of the search field. For example, next to a sibling weighted 0.25, it takes three
     * quarters of the space left after unweighted children.
     */
    private var searchFieldWeightState: State<Float>? = null

    val searchFieldWeight: Float = 0.75f
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = searchFieldWeightState
            if (state == null) {
                state = liveLiteral(
                    "Float\$arg-0\$call-weight\$\$\$this\$call-height\$\$\$this\$call-focusRequester\$arg-2\$call-OutLineSearchView\$fun-\$anonymous\$\$arg-3\$call-Row\$fun-\$anonymous\$\$arg-6\$call-Card\$fun-SearchViewWithOutCTA",
                    field,
                )
                searchFieldWeightState = state
            }
            return state.value
        }

    /**
     * Converted to dp for the BorderStroke width, so the default 1 becomes 1.dp.
     */
    private var borderWidthState: State<Int>? = null

    val borderWidth: Int = 1
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = borderWidthState
            if (state == null) {
                state = liveLiteral(
                    "Int\$\$\$this\$call-\$get-dp\$\$arg-0\$call-BorderStroke\$val-tmp2_border\$fun-SearchViewWithOutCTA",
                    field,
                )
                borderWidthState = state
            }
            return state.value
        }

    /**
     * Converted to dp for the elevation in SearchViewWithOutCTA, so the default gives 0.dp.
     */
    private var elevationState: State<Int>? = null

    val elevation: Int = 0
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = elevationState
            if (state == null) {
                state = liveLiteral(
                    "Int\$\$\$this\$call-\$get-dp\$\$val-tmp0_elevation\$fun-SearchViewWithOutCTA",
                    field,
                )
                elevationState = state
            }
            return state.value
        }

    /**
     * The maxLines argument of the same BasicTextField, default 1.
     */
    private var maxLinesState: State<Int>? = null

    val maxLines: Int = 1
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = maxLinesState
            if (state == null) {
                state = liveLiteral("Int\$arg-9\$call-BasicTextField\$fun-OutLineSearchView", field)
                maxLinesState = state
            }
            return state.value
        }

    /**
     * Text written by the same click handler that sets clickSetBoolean. This key and
     * clickInvokeText's differ only in the call they feed (set-value versus invoke), so each can
     * be changed separately.
     */
    private var clickSetTextState: State<String>? = null

    val clickSetText: String = ""
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = clickSetTextState
            if (state == null) {
                state = liveLiteral(
                    "String\$arg-0\$call-\$set-value\$-1\$fun-\$anonymous\$\$arg-3\$call-clickable\$\$\$this\$call-padding\$arg-0\$call-Column\$fun-\$anonymous\$\$arg-5\$call-AnimatedVisibility\$fun-\$anonymous\$\$arg-3\$call-Row\$fun-\$anonymous\$\$arg-6\$call-Card\$fun-SearchViewWithOutCTA",
                    field,
                )
                clickSetTextState = state
            }
            return state.value
        }

    private var clickInvokeTextState: State<String>? = null

    val clickInvokeText: String = ""
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = clickInvokeTextState
            if (state == null) {
                state = liveLiteral(
                    "String\$arg-0\$call-invoke\$fun-\$anonymous\$\$arg-3\$call-clickable\$\$\$this\$call-padding\$arg-0\$call-Column\$fun-\$anonymous\$\$arg-5\$call-AnimatedVisibility\$fun-\$anonymous\$\$arg-3\$call-Row\$fun-\$anonymous\$\$arg-6\$call-Card\$fun-SearchViewWithOutCTA",
                    field,
                )
                clickInvokeTextState = state
            }
            return state.value
        }

    /**
     * Starting text of the remembered text state in SearchViewWithOutCTA; like hideHintInitial, it
     * is read once at first composition.
     */
    private var initialTextState: State<String>? = null

    val initialText: String = ""
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = initialTextState
            if (state == null) {
                state = liveLiteral(
                    "String\$arg-0\$call-mutableStateOf\$fun-\$anonymous\$\$arg-0\$call-remember\$val-text\$fun-SearchViewWithOutCTA",
                    field,
                )
                initialTextState = state
            }
            return state.value
        }

    /**
     * Default of OutLineSearchView's placeholderText parameter; a caller that passes its own text
     * never reads this value.
     */
    private var placeholderTextState: State<String>? = null

    val placeholderText: String = ""
        get() {
            if (!isLiveLiteralsEnabled) {
                return field
            }
            var state = placeholderTextState
            if (state == null) {
                state = liveLiteral("String\$param-placeholderText\$fun-OutLineSearchView", field)
                placeholderTextState = state
            }
            return state.value
        }
}
