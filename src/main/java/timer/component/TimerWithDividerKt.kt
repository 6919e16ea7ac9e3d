package timer.component

import androidx.compose.runtime.Composable
import com.jalladex.components.R
import resources.appStringResource

@Composable
fun TimerWithDivider(
    time :String,
    type :String,
    firstPart :String?,
    secondPart :String?,
    thirdPart:String?,
    hideDivider:Boolean,
    dividerWidth:Float
) {
    timerBox(time,type,firstPart,secondPart,thirdPart)
    // The divider is drawn after the box, and only when hideDivider is false.
    if(!hideDivider) {
        timerDivider(appStringResource(R.string.timer_divider),thirdPart,dividerWidth)
    }
}
