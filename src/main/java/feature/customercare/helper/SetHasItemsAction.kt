/*
 * Callback that passes true to SendMsgBottomSheetUiHelper.updateSectionExpanded for hasItems only
 * when the list is non-null and non-empty, otherwise false.
 */
package feature.customercare.helper

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0

internal class SetHasItemsAction(
    private val items: List<*>?,
    private val hasItems: MutableState<Boolean>
) : Function0<Unit> {
    override operator fun invoke() {
        SendMsgBottomSheetUiHelper.updateSectionExpanded(
            hasItems,
            !(items == null || items.isEmpty())
        )
    }
}
