/*
 * Shows a promotion banner in an expanded Material bottom sheet and reports a "learn more" tap
 * through a callback. newInstance stores the banner in the fragment arguments, and initiView reads
 * it back, binds it to the layout and wires the close and learn-more clicks. The redirect callback
 * is held in a plain field set through setRedirectListener and is called only after the dialog is
 * dismissed.
 */
package app.tornenor

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.jalladex.carrefouruae.feature.pdp.R
import com.jalladex.carrefouruae.feature.pdp.domain.model.PromotionBanner
import com.cysanex.base.presentation.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import app.pdp.binding.PromotionBannerPopupBindingBase

import androidx.core.text.HtmlCompat

class PromoBannerBottomSheetFragment :
    BaseBottomSheetFragment<PromotionBannerPopupBindingBase>() {

    /**
     * Called with (url, title, id), in that order. It is stored in a field, not in the arguments,
     * so it must be set on this instance.
     */
    private var redirectListener: ((String, String, String) -> Unit)? = null

    private var banner: PromotionBanner? = null

    companion object {
        /**
         * The "arg_banner" key must match the key initiView reads.
         */
        fun newInstance(banner: PromotionBanner): PromoBannerBottomSheetFragment {
            val fragment = PromoBannerBottomSheetFragment()
            val bundle = Bundle()
            bundle.putParcelable("arg_banner", banner)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun setHtmlText(textView: TextView, description: String) {
            textView.text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    override val layout: Int
        get() = R.layout.layout_promo_banner_bottom_sheet

    override fun getTheme(): Int = R.style.pdp_bottom_sheet_dialog

    /**
     * Returning a BottomSheetDialog here makes the cast in expandBottomSheet hold.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun initiView() {
        // Android 13 and later use the typed getParcelable overload. Older versions use the
        // deprecated untyped one. With no arguments, banner stays null.
        banner = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("arg_banner", PromotionBanner::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("arg_banner")
        }

        binding.setPromotionBanner(banner)

        // The show listener opens the sheet fully instead of at its default peek height. It
        // applies only if it is registered before the dialog is shown.
        dialog?.setOnShowListener { dialogInterface ->
            expandBottomSheet(dialogInterface)
        }

        binding.closeIcon.setOnClickListener {
            closeDialog(it)
        }

        binding.learnMoreText.setOnClickListener {
            onRedirectClick(it)
        }

    }

    fun setRedirectListener(listener: ((String, String, String) -> Unit)?) {
        this.redirectListener = listener
    }

    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        // If the Material sheet container view is not found, the sheet stays in its default state.
        bottomSheet?.let { sheet ->
            val behavior = BottomSheetBehavior.from(sheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun showNotifyMe(
        fragmentManager: FragmentManager,
    ) {
        // Shows the sheet under the tag "NotifyMeFragment".
        show(
            fragmentManager,
            "NotifyMeFragment",
        )
    }

    private fun closeDialog(view: View) {
        dialog?.dismiss()
    }

    private fun onRedirectClick(view: View) {
        dialog?.dismiss()
        // The callback fires only when the banner, popupTitle and redirectUrl are all non-null. A
        // missing id is passed as an empty string. The dialog is dismissed in every case, even
        // when no redirect is sent.
        banner?.let { currentBanner ->
            val title = currentBanner.popupTitle
            val url = currentBanner.redirectUrl
            val id = currentBanner.id.orEmpty()

            if (title != null && url != null) {
                redirectListener?.invoke(url, title, id)
            }
        }
    }
}
