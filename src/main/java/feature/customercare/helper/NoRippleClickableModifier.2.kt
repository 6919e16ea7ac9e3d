package feature.customercare.helper

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function3

internal class NoRippleClickableModifier(
    private val items: List<*>?,
    private val hasItems: MutableState<Boolean>
) : Function3<Modifier, Composer, Int, Modifier> {
    override operator fun invoke(modifier: Modifier, composer: Composer, i: Int): Modifier {
        // This group is ended just before the single return, so start and end stay balanced on
        // every path.
        composer.startReplaceableGroup(-1490535149)
        if (isTraceInProgress()) {
            traceEventStart(
                -1490535149,
                i,
                -1,
                "com.jalladex.carrefouruae.feature.customercare.helper.SendMsgBottomSheetUiHelper.noRippleClickable.<anonymous> (SendMsgBottomSheetUiHelper.kt:895)"
            )
        }
        // The interaction source is created only on first composition, when the slot holds
        // Composer.Empty, and is reused after that.
        composer.startReplaceableGroup(1437826622)
        var rememberedValue = composer.rememberedValue()
        if (rememberedValue == Composer.Empty) {
            rememberedValue = MutableInteractionSource()
            composer.updateRememberedValue(rememberedValue)
        }
        composer.endReplaceableGroup()
        // No indication, so the click shows no ripple
        val clickable = modifier.clickable(
            interactionSource = rememberedValue as MutableInteractionSource,
            indication = null,
            onClick = SetHasItemsAction(items, hasItems)
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceableGroup()
        return clickable
    }
}
