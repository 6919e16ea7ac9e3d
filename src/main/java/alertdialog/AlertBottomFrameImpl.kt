/*
 * Lays out up to two optional composable buttons in a full-width, start-aligned row. The second
 * button is drawn first, so when both are given it sits to the left of the first button.
 */
package alertdialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.AppColors

class AlertBottomFrameImpl {
    @Composable
    fun horizontalBottomFrame(
        firstButton: (@Composable () -> Unit)? = null,
        secondButton: (@Composable () -> Unit)? = null
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppColors.frameSpacing()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
            ) {

            // The spacer is emitted only together with secondButton, so a lone firstButton has no
            // leading gap.
            secondButton?.let {
                it()
                Spacer(modifier = Modifier.padding(AppColors.frameSpacing()))
            }

            firstButton?.let { it() }
        }
    }
}
