package dinein

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import feature.cart.ui.DineInBottomSheet

/**
 * The cart's pick-up / dine-in choice. A confirmed choice goes back to the fragment that showed
 * the sheet as the "DineInRequest" result, with "isPickUp"; cancelling sends nothing.
 */
class FtgDineInBottomSheet : BottomSheetDialogFragment() {

    fun setPickup(isPickup: Boolean) {
        arguments = bundleOf("isPickUp" to isPickup)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                DineInBottomSheet(
                    initialDineIn = arguments?.getBoolean("isPickUp") ?: false,
                    onConfirm = { isPickUp ->
                        parentFragmentManager.setFragmentResult("DineInRequest", bundleOf("isPickUp" to isPickUp))
                        dismiss()
                    },
                    onCancel = { dismiss() }
                )
            }
        }
}
