/*
 * Whatever string arrives, it selects option 2: selectedState is set to 2, then onSelect(2) runs.
 */
package feature.customercare.helper

import androidx.compose.runtime.q1_2

internal class SelectSecondOptionAction(
    private val onSelect: (Int) -> Unit,
    private val selectedState: q1_2<Int>
) : Function1<String, Unit> {

    override fun invoke(p1: String) {
        SendMsgBottomSheetUiHelper.updateSelectedId(selectedState, 2)
        onSelect(2)
    }
}
