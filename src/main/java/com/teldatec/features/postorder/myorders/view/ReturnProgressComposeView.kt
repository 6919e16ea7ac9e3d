/*
 * Android view hosting a Compose return-progress indicator, fed with the progress value, total
 * steps and current step passed to setProgress.
 */
package com.teldatec.features.postorder.myorders.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import app.postorder.view.returnProgressView

class ReturnProgressComposeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private var progressState = mutableStateOf(0)
    /**
     * Only the progress value is Compose state; totalSteps and currentStep are plain fields read
     * during recomposition, so changing them alone does not trigger a redraw.
     */
    private var totalSteps: Int = 0
    private var currentStep: Int = 0

    @Composable
    override fun Content() {
        returnProgressView(
            progressState.value,
            totalSteps,
            currentStep
        )
    }

    fun setProgress(progress: Int, totalSteps: Int, currentStep: Int) {
        progressState.value = progress
        this.totalSteps = totalSteps
        this.currentStep = currentStep
    }
}
