/*
 * Shows a learn-more bottom sheet whose title, description and dismiss label come from the three
 * setters; onCreateView inflates the layout, copies those strings into the views and makes the
 * dismiss label close the sheet.
 */
package app.cart.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding3.DividerLabelBinding
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.BaseBottomSheetDialogFragment

class SubstitutionLearnMoreBottomSheet : BaseBottomSheetDialogFragment() {

    private var binding: DividerLabelBinding? = null
    /**
     * These texts are read only in onCreateView, so the setters must run before the view is
     * created; later calls do not change what is shown.
     */
    private var dismissText: String? = null
    private var descriptionText: String? = null
    private var titleText: String? = null

    private fun onDismissClicked(view: View) {
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.substitution_learn_more_bottom_sheet, container, false)
        binding?.run {
            // The dismiss and title views sit inside the nullable dividerView, so each lookup is
            // null-safe and a missing view is simply skipped.
            dividerView?.findViewById<TextView>(R.id.textview_dismiss)?.setOnClickListener(this@SubstitutionLearnMoreBottomSheet::onDismissClicked)
            labelText.text = descriptionText
            dividerView?.findViewById<TextView>(R.id.textview_dismiss)?.text = dismissText
            dividerView?.findViewById<TextView>(R.id.textview_title)?.text = titleText
        }
        return binding?.root
    }

    override fun bindView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return binding?.root
    }

    fun setDismissText(text:String?){
        this.dismissText = text
    }

    fun setDescriptionText(text:String?){
        this.descriptionText = text
    }

    fun setTitleText(text:String?){
        this.titleText = text
    }
}
