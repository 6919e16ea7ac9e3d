package bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet showing Compose content. The content lives only in this instance, so a sheet
 * recreated by the system after a configuration change shows nothing and closes.
 */
class ComposeBottomSheet : BottomSheetDialogFragment() {
    internal var content: (@Composable () -> Unit)? = null
    internal var expanded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent { content?.invoke() }
        }

    override fun onStart() {
        super.onStart()
        if (content == null) {
            dismissAllowingStateLoss()
            return
        }
        if (expanded) {
            (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}

/**
 * isExpanded opens the sheet at full height rather than peeking.
 */
fun createComposeBottomSheet(
    isCancelable: Boolean,
    isExpanded: Boolean,
    content: @Composable () -> Unit
): BottomSheetDialogFragment = ComposeBottomSheet().apply {
    this.isCancelable = isCancelable
    this.expanded = isExpanded
    this.content = content
}
