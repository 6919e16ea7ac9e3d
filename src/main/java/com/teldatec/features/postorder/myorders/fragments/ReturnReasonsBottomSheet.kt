/*
 * Bottom sheet that lists return reasons and sends back the one chosen. The reasons are read as a
 * Parcelable list under "reasons" from the bundle in PostOrderViewModel.returnReasons, and this
 * sheet is bound as the selection listener. A selection is posted as a fragment result under
 * "REASON_PICKER_REQUEST_CODE" with key "REASON", and the sheet then dismisses itself.
 */
package com.teldatec.features.postorder.myorders.fragments

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import adapters.ReturnReasonAdapter
import app.postorder.di.PostOrderComponent2
import app.postorder.orderdetails.PostOrderViewModel
import com.cysanex.base.presentation.BaseDaggerBottomSheetFragment
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.data.models.returncreation.ReturnReason
import javax.inject.Inject
import postorder.databinding.ReturnReasonBaseBinding

class ReturnReasonsBottomSheet : BaseDaggerBottomSheetFragment<ReturnReasonBaseBinding>(),
    ReturnReasonAdapter.ReasonSelectListener {

    @Inject
    lateinit var navigationViewModel: PostOrderViewModel

    private val layoutId = R.layout.fragment_return_reasons_bottom_sheet

    override val layout: Int get() = layoutId

    override fun getTheme(): Int = R.style.ReturnBottomSheetStyle

    override fun initDagger() {
        component?.let { (it as PostOrderComponent2).injectReturnReasonsBottomSheet(this) }
    }

    override fun initiView() {
        binding.setListener(this)

        // A missing returnReasons value or "reasons" entry binds a null list.
        binding.setReasons(navigationViewModel.returnReasons.value?.getParcelableArrayList("reasons"))
        binding.executePendingBindings()
    }

    override fun onReasonSelected(reason: ReturnReason) {
        // The result is set before dismiss so a listener registered on the same request key
        // receives it as the sheet closes.
        setFragmentResult("REASON_PICKER_REQUEST_CODE", bundleOf("REASON" to reason))
        dismiss()
    }
}
