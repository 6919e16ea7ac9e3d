/*
 * Stores the picked value in selectedState first, then passes the same value to onSelect.
 */
package feature.customercare.helper

import androidx.compose.runtime.q1_2

internal class SelectIntegerAction(
    private val onSelect: (Int) -> Unit,
    private val selectedState: q1_2<Int>
) : Function1<Int, Unit> {

    override fun invoke(value: Int) {
        SendMsgBottomSheetUiHelper.updateSelectedId(selectedState, value)
        onSelect(value)
    }
}
