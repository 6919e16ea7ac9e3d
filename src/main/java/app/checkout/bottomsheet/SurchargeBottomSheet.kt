/*
 * Shows SurchargeView in a bottom sheet with the rounded-corner theme. The view's only callback
 * closes the sheet with dismissAllowingStateLoss, so closing does not fail after the host's state
 * has been saved.
 */
package app.checkout.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import app.analytics4.ResizableBottomSheetFragment
import checkout.view.SurchargeView
import com.cysanex.base.R

class SurchargeBottomSheet : ResizableBottomSheetFragment() {
    companion object {
        private const val TAG = "SURCHARGE_BOTTOM_SHEET"
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetRoundCornerDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).also {
            it.setContent {
                SurchargeView() { dismissAllowingStateLoss() }
            }
        }
    }

    /**
     * Shows the sheet under TAG without first checking whether it is already added.
     */
    fun showSheet(supportFragmentManager: FragmentManager) {
        show(supportFragmentManager, TAG)
    }
}
