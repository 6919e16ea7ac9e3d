/*
 * Supplies a Modifier transform, run during composition, that adds click handling with a
 * remembered interaction source and no indication. The click action is fixed at construction: the
 * state constructor uses ToggleExpandedAction and the list constructor uses SetHasItemsAction.
 * Inside invoke, an outer replaceable group surrounds the trace calls and an inner group holds the
 * remembered value, so both stay in stable slots across recompositions.
 */
package feature.customercare.helper

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.q1_2
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import i1.l_2
import i1.m_2

/**
 * Makes the modifier clickable without visual feedback. Each click flips expandedState between
 * true and false, or (the form that takes a list) sets hasItems to whether the list has items.
 */
class NoRippleClickableModifier private constructor(private val onClick: Function0<Unit>) :
    Function3<Modifier, Composer, Int, Modifier> {

    constructor(expandedState: q1_2<Boolean>) : this(ToggleExpandedAction(expandedState))

    internal constructor(items: List<*>?, hasItems: MutableState<Boolean>) : this(SetHasItemsAction(items, hasItems))

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceableGroup(-1490535149)
        if (isTraceInProgress()) {
            traceEventStart(
                -1490535149,
                changed,
                -1,
                "com.jalladex.carrefouruae.feature.customercare.helper.SendMsgBottomSheetUiHelper.noRippleClickable.<anonymous> (SendMsgBottomSheetUiHelper.kt:895)"
            )
        }
        composer.startReplaceableGroup(1437826622)
        var remembered = composer.rememberedValue()
        // The first composition finds Composer.Empty and stores the object from l_2.a(); later
        // compositions get that same object back, so the interaction source survives
        // recomposition.
        if (remembered === Composer.Empty) {
            remembered = l_2.a()
            composer.updateRememberedValue(remembered)
        }
        val interactionSource = remembered as m_2
        composer.endReplaceableGroup()
        // No indication, so the click shows no ripple
        val result = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceableGroup()
        return result
    }

    /**
     * Reads the current value with isDropdownExpanded and writes its negation with
     * setDropdownExpanded, so each click turns false into true and true into false.
     */
    class ToggleExpandedAction(private val expandedState: q1_2<Boolean>) : Function0<Unit> {
        override fun invoke() {
            val state = expandedState
            SendMsgBottomSheetUiHelper.setDropdownExpanded(
                state,
                !SendMsgBottomSheetUiHelper.isDropdownExpanded(state)
            )
        }
    }
}
