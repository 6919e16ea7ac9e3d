/*
 * Passes new text to onTextChange, then saves it in textState, so the callback runs before the
 * state updates.
 */
package feature.customercare.helper

import androidx.compose.runtime.q1_2

internal class TextChangeHandler(
    private val onTextChange: (String) -> Unit,
    private val textState: q1_2<String>
) : Function1<String, Unit> {

    override fun invoke(str: String) {
        onTextChange(str)
        SendMsgBottomSheetUiHelper.updateFieldText(this.textState, str)
    }
}
