/*
 * Lets the user pick one extended-warranty service product from a horizontal list in a bottom
 * sheet and reports the choice through a callback. newInstance stores the products in the
 * arguments. initiView builds a ServiceListAdapter that reports selections to this fragment
 * through onServiceWarrantySelected, which records them in selectedProduct. The confirm view
 * passes that product to the callback, the clear view passes null, and both then dismiss the
 * sheet.
 */
package feature.pdp.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.pdp.adapter.ServiceListAdapter
import app.pdp.binding.RecyclerDetailBindingBase
import app.pdp.callback.ExtendedWarrantyListener
import com.jalladex.carrefouruae.feature.pdp.R
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ServiceProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.model.WarrantyType
import com.cysanex.base.R as BaseR
import com.cysanex.base.presentation.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

class UpsellingWarrantyBottomSheet : BaseBottomSheetFragment<RecyclerDetailBindingBase>(),
    ExtendedWarrantyListener {

    /**
     * Stays null until the adapter reports a selection, and onClearClick resets it to null before
     * confirming.
     */
    private var selectedProduct: ServiceProductContract? = null

    private var callback: ((ServiceProductContract?) -> Unit)? = null

    override val layout: Int
        get() = R.layout.layout_upselling_extended_warranty

    override fun getTheme() = BaseR.style.BaseBottomSheetTopRoundDialog

    override fun initiView() {
        val list = arguments?.getParcelableArrayList<ServiceProductContract>("LIST")
            ?: arrayListOf()
        // With no context or an empty list the recycler gets no adapter, but the two click
        // handlers below are still set.
        if (context != null && list.isNotEmpty()) {
            binding.recyclerView.let {
                it.layoutManager = LinearLayoutManager(
                    it.context, LinearLayoutManager.HORIZONTAL, false
                )
                // This fragment is passed as the ExtendedWarrantyListener, which is how selections
                // reach selectedProduct.
                val mAdapter = ServiceListAdapter(it.context, list, this, null)
                mAdapter.lockSelection()
                mAdapter.selectFirst()
                it.adapter = mAdapter
            }
        }
        binding.subtitle.setOnClickListener(::onConfirmClick)
        binding.action.setOnClickListener(::onClearClick)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    private fun onConfirmClick(view: View) {
        confirmSelection()
    }

    private fun onClearClick(view: View) {
        selectedProduct = null
        confirmSelection()
    }

    private fun confirmSelection() {
        callback?.invoke(selectedProduct)
        // Because dismissal allows state loss, a click that arrives after state has been saved
        // still closes the sheet instead of throwing.
        dismissAllowingStateLoss()
    }

    fun setCallback(call: ((ServiceProductContract?) -> Unit)) {
        callback = call
    }

    fun showDialog(manager: FragmentManager) {
        this.show(manager, TAG)
    }

    companion object {
        private const val TAG = "UpsellingWarrantyBottomSheet"
        fun newInstance(list: ArrayList<ServiceProductContract>): UpsellingWarrantyBottomSheet {
            val fragment = UpsellingWarrantyBottomSheet()
            val args = Bundle()
            args.putParcelableArrayList("LIST", list)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onServiceWarrantySelected(
        serviceProduct: ServiceProductContract?,
        warrantyType: WarrantyType?
    ) {
        selectedProduct = serviceProduct
    }

    override fun onWarrantyDetailsShown() {
    }

    override fun onWarrantyTypeSelected(warrantyType: WarrantyType) {
    }
}
