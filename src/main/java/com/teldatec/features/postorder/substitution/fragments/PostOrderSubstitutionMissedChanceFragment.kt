/*
 * Shows an apology action card whose title and body switch to the partial-success strings when the
 * argument under getPartialSuccessKey() is true; otherwise the layout's own text stays. The action
 * button only records an impression. initiView runs loadArguments before
 * showPartialSuccessMessage, since the flag is read there.
 */
package com.teldatec.features.postorder.substitution.fragments

import android.view.View
import com.cysanex.base.presentation.BaseDaggerFragment
import com.teldatec.features.postorder.R
import postorder.databinding.ActionCardBinding
import impression.trackWithImpressionTracker

class PostOrderSubstitutionMissedChanceFragment : BaseDaggerFragment<ActionCardBinding>() {

    private var isPartialSuccess = false

    override fun getLayout() = R.layout.post_order_substitution_sorry_view

    override fun initDagger() { }

    override fun initiView() {
        binding.actionButton.setOnClickListener { onShopClicked(it) }
        loadArguments()
        showPartialSuccessMessage()
    }

    private fun loadArguments(){
        arguments?.apply {
            get(getPartialSuccessKey())
                ?.run {
                    // A missing key leaves the flag false, and a non-Boolean value throws
                    // ClassCastException.
                    isPartialSuccess = this as Boolean
                }
        }
    }

    private fun onShopClicked(v: View) {
        v.trackWithImpressionTracker()
    }

    private fun showPartialSuccessMessage() {
        if (isPartialSuccess) {
            binding.actionContentText
                .text = getString(R.string.sb_sorry_msg_partial_success_description)
            binding.actionTitleText
                .text = getString(R.string.sb_sorry_msg_partial_success_title)
        }
    }

    companion object{
        private const val PARTIAL_SUCCESS_KEY = "KEY_PARAM_IS_PARTIAL_SUCCESS"

        fun getPartialSuccessKey() : String = PARTIAL_SUCCESS_KEY
    }
}
