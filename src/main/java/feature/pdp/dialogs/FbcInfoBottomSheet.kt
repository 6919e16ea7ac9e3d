/*
 * Shows a bottom sheet with a bold title and a plain subtitle drawn with Compose. newInstance
 * stores both strings in the fragment arguments, and showDialog adds the fragment to a
 * FragmentManager. onCreateView supplies a bare ComposeView, and onViewCreated reads the strings
 * back and sets createView as its content. The argument keys written in newInstance must match the
 * keys read in onViewCreated.
 */
package feature.pdp.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import app.theme2.AppFonts
import com.jalladex.carrefouruae.landeria.R
import com.cysanex.base.R as BaseR
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FbcInfoBottomSheet : BottomSheetDialogFragment() {

    /**
     * Kept so that onViewCreated sets content on the same view that onCreateView returned. It
     * stays null when no context was attached.
     */
    private var composeView: ComposeView? = null

    override fun getTheme() = BaseR.style.BaseBottomSheetTopRoundDialog

    fun showDialog(manager: FragmentManager) {
        this.show(manager, TAG)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is built with the style returned by getTheme, so the sheet and the fragment
        // share one theme.
        return BottomSheetDialog(requireContext(), theme)
    }

    /**
     * Create view for bottom sheet dialogue
     * */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When no context is attached this returns null, so no view is created and onViewCreated
        // is not called.
        composeView = context?.let { ComposeView(it) }
        return composeView
    }

    /**
     * Set view to compose view
     * */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        composeView?.apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, so it
            // does not outlive the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Missing arguments or a missing key both end as an empty string, so the Text is
                // blank rather than failing.
                val title = arguments?.getString("TITLE", "") ?: ""
                val subtitle = arguments?.getString("SUBTITLE", "") ?: ""
                createView(title, subtitle)
            }
        }
    }

    @Composable
    private fun createView(title: String, subtitle: String) {
        Column {
            Text(
                text = title,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 32.dp),
                color = colorResource(id = R.color.color141414),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.googleSansStyle,
            )
            // Uses the same color, size and font as the title, differing only in weight and
            // padding, so the pair gets 32dp above and 32dp below.
            Text(
                text = subtitle,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 32.dp),
                color = colorResource(id = R.color.color141414),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.googleSansStyle,
            )
        }
    }

    companion object {
        private const val TAG = "FbcInfoBottomSheet"

        /**
         * Create instance for this bottom sheet
         * @param title title of information
         * @param subTitle sub title of information
         * @return Fragment instance
         * */
        fun newInstance(title: String, subTitle: String): FbcInfoBottomSheet {
            // Both strings go into the arguments, so they are restored when the FragmentManager
            // recreates the fragment.
            return FbcInfoBottomSheet().apply {
                val args = Bundle()
                args.putString("TITLE", title)
                args.putString("SUBTITLE", subTitle)
                arguments = args
            }
        }
    }

}
