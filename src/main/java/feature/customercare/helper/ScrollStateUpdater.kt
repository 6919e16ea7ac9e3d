/*
 * Reacts to a p_2 value by writing the result of its a() into focusedState through
 * updateCheckedFlag.
 */
package feature.customercare.helper

import androidx.compose.runtime.q1_2
import app.compose.focus.p_2

internal class ScrollStateUpdater(private val focusedState: q1_2<Boolean>) :
    Function1<p_2, Unit> {

    override fun invoke(p1: p_2) {
        SendMsgBottomSheetUiHelper.updateCheckedFlag(focusedState, p1.a())
    }
}
