/*
 * A Compose host view that stays empty until setContent supplies a composable; the lambda lives in
 * snapshot state read by Content, and composition starts only once content exists, immediately if
 * attached or else on attach.
 */
package com.cysanex.base.compose.ui

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

open class BaseComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Snapshot state, so replacing the lambda recomposes Content.
     */
    private val contentState = mutableStateOf<(@Composable () -> Unit)?>(null)

    /**
     * Starts false so attaching before setContent builds no composition.
     */
    protected override var shouldCreateCompositionOnAttachedToWindow = false
        protected set(value) {
            field = value
        }

    @Composable
    override fun Content() {
        contentState.value?.invoke()
    }

    override fun getAccessibilityClassName(): CharSequence = javaClass.name

    fun setContent(content: @Composable () -> Unit) {
        shouldCreateCompositionOnAttachedToWindow = true
        contentState.value = content
        // When detached, the flag set above lets AbstractComposeView create the composition on
        // attach.
        if (isAttachedToWindow) {
            createComposition()
        }
    }
}
