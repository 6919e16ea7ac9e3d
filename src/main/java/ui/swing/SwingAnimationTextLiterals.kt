/*
 * Supplies each tunable value that SwingAnimationText reads, through a getter that either returns
 * a fixed private field or, while live literals are enabled, the value of a Compose State looked
 * up by a string key. Each value is paired with a nullable State field that starts null and is
 * filled on the first live read, so the lookup runs once per value and later reads go straight to
 * the cached State. The plain field serves both as the default handed to liveLiteral and as the
 * result when live literals are off.
 */
@file:OptIn(InternalComposeApi::class)

package ui.swing

import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

/**
 * Literal values used by [SwingAnimationText]. While [isLiveLiteralsEnabled] reports true,
 * each value is read from a state looked up by its key, so it can be replaced at runtime.
 */
object SwingAnimationTextLiterals {
    /**
     * Default for the maxLines parameter; 1 keeps the text to a single line so it can run past the
     * container.
     */
    private var maxLinesLiteral: Int = 1
    private var maxLinesState: State<Int>? = null

    /**
     * The caller's animationSpeed must exceed this to be used; at 0, a speed of 15 stays 15 while
     * 0 or -5 falls back to 20.
     */
    private var animationSpeedLiteral: Int = 0
    private var animationSpeedState: State<Int>? = null

    /**
     * Starting width in dp before text measurement reports the real one.
     */
    private var textWidthLiteral: Float = 0f
    private var textWidthState: State<Float>? = null

    /**
     * Starting width in dp before layout reports the real one; with both widths at 0 the first
     * frame has no swing.
     */
    private var containerWidthLiteral: Float = 0f
    private var containerWidthState: State<Float>? = null

    /**
     * Floor for the swing range: a 120dp text in a 200dp container gives -80, which is raised to
     * 0, so the text stays still.
     */
    private var swingRangeLiteral: Float = 0f
    private var swingRangeState: State<Float>? = null

    /**
     * Scales the distance-over-speed ratio to milliseconds: swinging 100dp at speed 20 gives 100 /
     * 20 * 1000 = 5000 ms per pass.
     */
    private var animDurationLiteral: Int = 1000
    private var animDurationState: State<Int>? = null

    /**
     * The computed duration must exceed this; at 0, a 0 ms result, as for text that fits its
     * container, becomes 3000 ms instead.
     */
    private var swingAnimSpecLiteral: Int = 0
    private var swingAnimSpecState: State<Int>? = null

    private var swingOffsetLiteral: String = ""
    private var swingOffsetState: State<String>? = null

    /**
     * Test tag placed on the clipping Box.
     */
    private var testTagContainerLiteral: String = "promo_message_text_container"
    private var testTagContainerState: State<String>? = null

    /**
     * When true, the container's semantics exposes test tags as resource ids.
     */
    private var testTagsAsResourceIdLiteral: Boolean = true
    private var testTagsAsResourceIdState: State<Boolean>? = null

    private var textViewTestTagLiteral: String = "promo_message_text_view"
    private var textViewTestTagState: State<String>? = null

    /**
     * softWrap for BasicText; false stops wrapping, so the text's width can exceed the container.
     */
    private var basicTextFlagLiteral: Boolean = false
    private var basicTextFlagState: State<Boolean>? = null

    // Literals that no getter reads.
    private var bundleTextParentTestTag: String = "bundle_message_animated_text_parent"
    private var bundleTextParentTagsAsResourceId: Boolean = true
    private var bundleTextTestTag: String = "bundle_message_animated_text"
    private var bundleTextTagsAsResourceId: Boolean = true
    private var sampleText: String = "Add 2, get the 2nd for free (Mix & Match)."

    /**
     * With live literals off, the field is returned directly and no State is ever created.
     */
    fun getTestTagsAsResourceIdEnabled(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return testTagsAsResourceIdLiteral
        }
        // Reading the field into a local lets the null check and the smart cast to State apply to
        // one value.
        var state = testTagsAsResourceIdState
        if (state == null) {
            state = liveLiteral(
                "Boolean\$arg-0\$call-\$set-testTagsAsResourceId\$\$fun-\$anonymous\$\$arg-1\$call-semantics\$arg-0\$call-Box\$fun-SwingAnimationText",
                testTagsAsResourceIdLiteral
            )
            // Once stored, later live reads skip the lookup, and the plain field no longer affects
            // what this getter returns.
            testTagsAsResourceIdState = state
        }
        return state.value
    }

    /**
     * Read by BasicText as its softWrap argument.
     */
    fun getBasicTextFlag(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return basicTextFlagLiteral
        }
        var state = basicTextFlagState
        if (state == null) {
            state = liveLiteral(
                "Boolean\$arg-5\$call-BasicText\$fun-\$anonymous\$\$arg-3\$call-Box\$fun-SwingAnimationText",
                basicTextFlagLiteral
            )
            basicTextFlagState = state
        }
        return state.value
    }

    /**
     * Read on every recomposition as the coerceAtLeast floor of the swing range.
     */
    fun getSwingRange(): Float {
        if (!isLiveLiteralsEnabled) {
            return swingRangeLiteral
        }
        var state = swingRangeState
        if (state == null) {
            state = liveLiteral(
                "Float\$arg-0\$call-coerceAtLeast\$val-swingRange\$fun-SwingAnimationText",
                swingRangeLiteral
            )
            swingRangeState = state
        }
        return state.value
    }

    /**
     * Runs only when remember first builds the state, so a new value later does not reset a width
     * already remembered.
     */
    fun getContainerWidth(): Float {
        if (!isLiveLiteralsEnabled) {
            return containerWidthLiteral
        }
        var state = containerWidthState
        if (state == null) {
            state = liveLiteral(
                "Float\$arg-0\$call-mutableStateOf\$fun-\$anonymous\$\$arg-0\$call-remember\$val-containerWidth\$delegate\$fun-SwingAnimationText",
                containerWidthLiteral
            )
            containerWidthState = state
        }
        return state.value
    }

    /**
     * Like the container width, read only at first composition; the text measurement effect
     * overwrites it afterwards.
     */
    fun getTextWidth(): Float {
        if (!isLiveLiteralsEnabled) {
            return textWidthLiteral
        }
        var state = textWidthState
        if (state == null) {
            state = liveLiteral(
                "Float\$arg-0\$call-mutableStateOf\$fun-\$anonymous\$\$arg-0\$call-remember\$val-textWidth\$delegate\$fun-SwingAnimationText",
                textWidthLiteral
            )
            textWidthState = state
        }
        return state.value
    }

    /**
     * Returned as Int and turned into Float by the caller before the comparison.
     */
    fun getAnimationSpeed(): Int {
        if (!isLiveLiteralsEnabled) {
            return animationSpeedLiteral
        }
        var state = animationSpeedState
        if (state == null) {
            state = liveLiteral(
                "Int\$\$this\$call-toFloat\$arg-1\$call-greater\$cond\$if\$val-animationSpeed\$fun-SwingAnimationText",
                animationSpeedLiteral
            )
            animationSpeedState = state
        }
        return state.value
    }

    /**
     * Multiplied into the duration before truncation to Int, so the fraction is dropped after
     * scaling.
     */
    fun getAnimDuration(): Int {
        if (!isLiveLiteralsEnabled) {
            return animDurationLiteral
        }
        var state = animDurationState
        if (state == null) {
            state = liveLiteral(
                "Int\$arg-0\$call-times\$\$this\$call-toInt\$val-animDuration\$fun-SwingAnimationText",
                animDurationLiteral
            )
            animDurationState = state
        }
        return state.value
    }

    /**
     * Compared with the computed duration to choose between it and 3000 ms.
     */
    fun getSwingAnimSpec(): Int {
        if (!isLiveLiteralsEnabled) {
            return swingAnimSpecLiteral
        }
        var state = swingAnimSpecState
        if (state == null) {
            state = liveLiteral(
                "Int\$arg-1\$call-greater\$cond\$if\$arg-0\$call-tween\$arg-0\$call-infiniteRepeatable\$val-swingAnimSpec\$fun-SwingAnimationText",
                swingAnimSpecLiteral
            )
            swingAnimSpecState = state
        }
        return state.value
    }

    /**
     * Evaluated as a default argument, so it is read only on calls that omit maxLines.
     */
    fun getMaxLines(): Int {
        if (!isLiveLiteralsEnabled) {
            return maxLinesLiteral
        }
        var state = maxLinesState
        if (state == null) {
            state = liveLiteral(
                "Int\$param-maxLines\$fun-SwingAnimationText",
                maxLinesLiteral
            )
            maxLinesState = state
        }
        return state.value
    }

    /**
     * Applied through testTag on the container Box.
     */
    fun getTestTagContainer(): String {
        if (!isLiveLiteralsEnabled) {
            return testTagContainerLiteral
        }
        var state = testTagContainerState
        if (state == null) {
            state = liveLiteral(
                "String\$arg-0\$call-testTag\$\$\$this\$call-semantics\$arg-0\$call-Box\$fun-SwingAnimationText",
                testTagContainerLiteral
            )
            testTagContainerState = state
        }
        return state.value
    }

    /**
     * Applied through testTag on the BasicText modifier, after its offset.
     */
    fun getTextViewTestTag(): String {
        if (!isLiveLiteralsEnabled) {
            return textViewTestTagLiteral
        }
        var state = textViewTestTagState
        if (state == null) {
            state = liveLiteral(
                "String\$arg-0\$call-testTag\$val-tmp0_modifier\$fun-\$anonymous\$\$arg-3\$call-Box\$fun-SwingAnimationText",
                textViewTestTagLiteral
            )
            textViewTestTagState = state
        }
        return state.value
    }

    /**
     * Used as the label argument of animateFloatAsState.
     */
    fun getSwingOffset(): String {
        if (!isLiveLiteralsEnabled) {
            return swingOffsetLiteral
        }
        var state = swingOffsetState
        if (state == null) {
            state = liveLiteral(
                "String\$arg-3\$call-animateFloatAsState\$val-swingOffsetState\$delegate\$fun-SwingAnimationText",
                swingOffsetLiteral
            )
            swingOffsetState = state
        }
        return state.value
    }
}
