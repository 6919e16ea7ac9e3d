/*
 * Shows a bottom sheet dialog whose Compose content is built from three strings carried as
 * fragment arguments. newInstance stores the title, message and bold text in a Bundle under fixed
 * keys, and onCreateView creates a ComposeView. onViewCreated then reads those keys back and
 * passes them to promoSuccess with a dismiss callback. Create the sheet with newInstance before
 * calling showPromoCodeSheet, so the arguments exist when the view is built.
 */
package checkout.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import com.cysanex.base.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PromoCodeSuccessBottomSheet : BottomSheetDialogFragment() {
  private var composeView: ComposeView? = null

  override fun getTheme(): Int {
    return R.style.BottomSheetRoundCornerDialog
  }

  fun showPromoCodeSheet(fragmentManager: FragmentManager) {
    show(fragmentManager, "PromoCodeSuccesBottomSheet")
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // The dialog uses the rounded-corner theme that getTheme returns.
    return BottomSheetDialog(requireContext(), theme)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    // With no attached context, no view is returned and nothing is composed.
    composeView = context?.let { ComposeView(it) } ?:run {null}
    return composeView
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val composeView = this.composeView
    if (composeView != null) {
      // The composition is released when the fragment view's lifecycle is destroyed, not when the
      // view detaches from its window.
      composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      composeView.setContent {
        // Missing arguments fall back to empty strings, so a sheet created without newInstance
        // still renders.
        val title = arguments?.getString("TITLE") ?:run {""}
        val message = arguments?.getString("MESSAGE") ?: ""
        val annotatedText = arguments?.getString("MESSAGE_BOLD_TEXT") ?: ""
        promoSuccess(title, message, annotatedText ) { dismissAllowingStateLoss() }
      }
    }
  }

  companion object Factory {
    fun newInstance(
      title: String,
      message: String,
      boldText: String
    ): PromoCodeSuccessBottomSheet {
      val promoCodeSuccessBottomSheet = PromoCodeSuccessBottomSheet()
      val args = Bundle()
      args.putString("TITLE", title)
      args.putString("MESSAGE", message)
      args.putString("MESSAGE_BOLD_TEXT", boldText)
      promoCodeSuccessBottomSheet.arguments = args
      return promoCodeSuccessBottomSheet
    }
  }

}
