/*
 * Supplies the slider's default parameters and track alphas. Each public getter returns its plain
 * default when live literals are off. Otherwise it creates a State through liveLiteral on first
 * access, stores it in the matching nullable field and returns that state's current value on later
 * calls. Each getter has its own string key and its own field, so no two parameters share a cached
 * State.
 */
package designsystem.slider

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

/**
 * Literal defaults used by [MafSlider] and [MafSliderColor]. When live literals are enabled,
 * each value is looked up once by its key and the resulting state is cached.
 */
@OptIn(InternalComposeApi::class, ComposeCompilerApi::class)
object MafSliderDefaults {

    private val thumbSize = 50f

    private val thumbRadius = 25

    private val trackHeight = 100f

    /**
     * Default for MafSlider's enabled parameter, true unless a live literal overrides it.
     */
    val enabled: Boolean
        get() {
            // While live literals are off, the getter never touches enabledState, which then stays
            // null.
            if (!isLiveLiteralsEnabled) {
                return enabledDefault
            }
            var state = enabledState
            if (state == null) {
                state = liveLiteral("Boolean\$param-enabled\$fun-MafSlider", enabledDefault)
                enabledState = state
            }
            // Reading value during composition records the read, so a later change to this State
            // recomposes the callers that used it.
            return state.value
        }

    private val enabledDefault = true

    private var enabledState: State<Boolean>? = null

    /**
     * Lower bound of the default valueRange; together with valueRangeEnd it gives the default
     * range 0f..1f.
     */
    val valueRangeStart: Float
        get() {
            if (!isLiveLiteralsEnabled) {
                return valueRangeStartDefault
            }
            var state = valueRangeStartState
            if (state == null) {
                state = liveLiteral("Float\$\$\$this\$call-rangeTo\$param-valueRange\$fun-MafSlider", valueRangeStartDefault)
                valueRangeStartState = state
            }
            return state.value
        }

    private val valueRangeStartDefault = 0f

    private var valueRangeStartState: State<Float>? = null

    val valueRangeEnd: Float
        get() {
            if (!isLiveLiteralsEnabled) {
                return valueRangeEndDefault
            }
            var state = valueRangeEndState
            if (state == null) {
                state = liveLiteral("Float\$arg-0\$call-rangeTo\$param-valueRange\$fun-MafSlider", valueRangeEndDefault)
                valueRangeEndState = state
            }
            return state.value
        }

    private val valueRangeEndDefault = 1f

    private var valueRangeEndState: State<Float>? = null


    /**
     * Zero steps leaves the Material 3 slider continuous, with no discrete positions between the
     * range ends.
     */
    val steps: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return stepsDefault
            }
            var state = stepsState
            if (state == null) {
                state = liveLiteral("Int\$param-steps\$fun-MafSlider", stepsDefault)
                stepsState = state
            }
            return state.value
        }

    private val stepsDefault = 0

    private var stepsState: State<Int>? = null


    /**
     * Alpha for the inactive track of an enabled slider, applied to the track base color in
     * MafSliderColor.
     */
    val inactiveTrackAlpha: Float
        get() {
            if (!isLiveLiteralsEnabled) {
                return inactiveTrackAlphaDefault
            }
            var state = inactiveTrackAlphaState
            if (state == null) {
                state = liveLiteral("Float\$arg-0\$call-copy\$val-tmp6_inactiveTrackColor\$fun-MafSliderColor", inactiveTrackAlphaDefault)
                inactiveTrackAlphaState = state
            }
            return state.value
        }

    private val inactiveTrackAlphaDefault = 0.4f

    private var inactiveTrackAlphaState: State<Float>? = null

    /**
     * With all three alphas at 0.4f, a disabled slider draws its filled and unfilled track in the
     * same tint as an enabled slider's inactive track, so the two parts look alike.
     */
    val disabledActiveTrackAlpha: Float
        get() {
            if (!isLiveLiteralsEnabled) {
                return disabledActiveTrackAlphaDefault
            }
            var state = disabledActiveTrackAlphaState
            if (state == null) {
                state = liveLiteral(
                    "Float\$arg-0\$call-copy\$val-tmp7_disabledActiveTrackColor\$fun-MafSliderColor",
                    disabledActiveTrackAlphaDefault,
                )
                disabledActiveTrackAlphaState = state
            }
            return state.value
        }

    private val disabledActiveTrackAlphaDefault = 0.4f

    private var disabledActiveTrackAlphaState: State<Float>? = null

    /**
     * Alpha for the unfilled track of a disabled slider. Each alpha has its own key and State, so
     * overriding one leaves the others at 0.4f.
     */
    val disabledInactiveTrackAlpha: Float
        get() {
            if (!isLiveLiteralsEnabled) {
                return disabledInactiveTrackAlphaDefault
            }
            var state = disabledInactiveTrackAlphaState
            if (state == null) {
                state = liveLiteral("Float\$arg-0\$call-copy\$val-tmp8_disabledInactiveTrackColor\$fun-MafSliderColor", disabledInactiveTrackAlphaDefault)
                disabledInactiveTrackAlphaState = state
            }
            return state.value
        }

    private val disabledInactiveTrackAlphaDefault = 0.4f

    private var disabledInactiveTrackAlphaState: State<Float>? = null

    private val animationDelay = 250

    private val maxTicks = 5

    private val autoAnimate: Boolean = true
}
