/*
 * Stacks an optional top slot above an optional bottom slot in a column that wraps its content
 * height and uses the design system's horizontal padding on both sides. Passing neither slot
 * yields an empty column.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package designsystem.widgets.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import app.ui.AppColors

internal class BottomFrameImpl {

    @Composable
    fun verticalBottomFrame(
        topContent: @Composable (() -> Unit)? = null,
        bottomContent: @Composable (() -> Unit)? = null
    ) {
        Column(
            modifier = Modifier
                .semantics {
                    // Exposes test tags as resource IDs so UI automation can find them. This
                    // property is experimental, which is why the file opts in.
                    testTagsAsResourceId = true
                }
                .wrapContentHeight()
                .padding(start = AppColors.horizontalPadding(), end = AppColors.horizontalPadding()),
        ) {
              topContent?.invoke()
              // The spacer appears only when a bottom slot exists, so a top-only frame has no
              // trailing gap.
              bottomContent?.let {
                  // Padding with one value applies to all four sides, so the empty spacer is twice
                  // spacerHeight() tall.
                  Spacer(Modifier.padding(AppColors.spacerHeight()))
                  it()
              }
        }
    }
}
