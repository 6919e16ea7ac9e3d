/*
 * Shows a wide dialog with one add-item button. A click runs the listener set through
 * setClickListener, if there is one, and then closes the dialog.
 */
package postorder.amend.ui

import android.view.View
import com.cysanex.base.R as BaseR
import com.cysanex.base.presentation.BaseDialogFragment
import com.teldatec.features.postorder.R
import postorder.databinding.AddToYourOrderBinding

class StartAddingItemsDialog : BaseDialogFragment() {
    private var clickListener: View.OnClickListener? = null

    override fun getLayout() = R.layout.layout_start_adding_items

    override fun getTheme() = BaseR.style.WideDialog

    override fun initiView() {
        (binding as AddToYourOrderBinding).addItemButton.setOnClickListener { this.onButtonClicked(it) }
    }

    /**
     * The listener runs before dismiss, so it gets the clicked view while the dialog is still
     * showing. With no listener set, a click only closes the dialog.
     */
    private fun onButtonClicked(view: View) {
        clickListener?.onClick(view)
        this.dismiss()
    }

    fun setClickListener(listener: View.OnClickListener) {
        clickListener = listener
    }

    companion object Factory {
        fun newInstance(): StartAddingItemsDialog {
            return StartAddingItemsDialog()
        }
    }
}
