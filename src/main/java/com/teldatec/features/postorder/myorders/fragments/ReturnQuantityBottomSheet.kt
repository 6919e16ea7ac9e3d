/*
 * Bottom sheet that offers quantity choices and returns the one the customer taps. Its title and
 * choices come from the bundle in PostOrderViewModel.quantityUpdate, under "QUANTITY" and
 * "quantities". A tap is posted as a fragment result under "QUANTITY_PICKER_REQUEST_CODE", and the
 * sheet then closes itself.
 */
package com.teldatec.features.postorder.myorders.fragments

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import adapters.QuantityAdapter
import app.postorder.di.PostOrderComponent2
import app.postorder.orderdetails.PostOrderViewModel
import com.cysanex.base.presentation.BaseDaggerBottomSheetFragment
import com.teldatec.features.postorder.R
import javax.inject.Inject
import postorder.databinding.ProductLabelsBinding

class ReturnQuantityBottomSheet : BaseDaggerBottomSheetFragment<ProductLabelsBinding>(),
    QuantityAdapter.QuantityListener {

    @Inject
    lateinit var navigationViewModel: PostOrderViewModel

    private val layoutId = R.layout.fragment_return_quantity_bottom_sheet

    override val layout: Int get() = layoutId

    override fun getTheme(): Int = R.style.ReturnBottomSheetStyle

    override fun initDagger() {
        component?.let { (it as PostOrderComponent2).injectReturnQuantityBottomSheet(this) }
    }

    override fun initiView() {
        binding.setDetails(this)

        // If quantityUpdate has no value, both labels and title are bound as null.
        binding.setLabels(navigationViewModel.quantityUpdate.value?.getStringArrayList("quantities"))
        binding.setTitle(navigationViewModel.quantityUpdate.value?.getString("QUANTITY"))
        // Applies the bindings at once so the list is populated when the sheet first draws.
        binding.executePendingBindings()
    }

    override fun onQuantitySelected(qty: String?) {
        // The caller must listen with the same request key; the quantity travels under "QUANTITY"
        // and may be null.
        setFragmentResult("QUANTITY_PICKER_REQUEST_CODE", bundleOf("QUANTITY" to qty))
        dismiss()
    }
}
