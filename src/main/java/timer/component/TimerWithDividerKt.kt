package timer.component

import androidx.compose.runtime.Composable
import com.jalladex.components.R
import app.impression.composeStringResource

@Composable
fun TimerWithDivider(
    time :String,
    type :String,
    firstPart :String?,
    secondPart :String?,
    thirdPart:String?,
    dividerVisible:Boolean,
    dividerAlpha:Float
) {
    TimerBox(time,type,firstPart,secondPart,thirdPart)
    // The divider is drawn after the box, and only when dividerVisible is true.
    if(dividerVisible) {
        TimerDivider(composeStringResource(R.string.timer_divider),thirdPart,dividerAlpha)
    }
}
