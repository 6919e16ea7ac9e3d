/*
 * Shows a vertical list of seller offers in a bottom sheet and wires each row to an optional click
 * callback. newInstance puts the offers in the arguments, and initiView reads them back and hands
 * them, with itemListener, to a SellerOffersAdapter. showDialog attaches the sheet to a
 * FragmentManager, and the dialog uses the style from getTheme.
 */
package feature.pdp.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pdp.adapter.SellerOffersAdapter
import app.pdp.binding.RecyclerBaseBinding
import com.jalladex.carrefouruae.feature.pdp.R
import com.jalladex.carrefouruae.feature.pdp.domain.model.DosDetail
import com.jalladex.persistence.data.product.contract.MainOfferContract
import com.cysanex.base.R as BaseR
import com.cysanex.base.presentation.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

class MoreSellerBottomSheet : BaseBottomSheetFragment<RecyclerBaseBinding>() {

    private var sellerData: MoreSellerData? = null

    /**
     * Held only in memory, not in the arguments, so it is null again if the fragment is recreated.
     */
    private var itemListener: ((MainOfferContract) -> Unit)? = null

    override val layout: Int
        get() = R.layout.more_seller_dialog

    override fun getTheme() = BaseR.style.BaseBottomSheetTopRoundDialog

    override fun initiView() {
        // If the arguments bundle or the list key is missing, the result is an empty list, so the
        // adapter is still set and simply shows no rows.
        val offers = arguments?.getParcelableArrayList<MainOfferContract>("LIST") ?: arrayListOf()
        binding.run {
            recyclerView.layoutManager = LinearLayoutManager(
                recyclerView.context, RecyclerView.VERTICAL, false
            )
            // The listener is read only once, here, so setItemListener must be called before this
            // runs. A later call does not reach the adapter.
            recyclerView.adapter = SellerOffersAdapter(itemListener, offers)
        }
    }

    fun setSellerData(sellerData: MoreSellerData?) {
        this.sellerData = sellerData
    }

    fun setItemListener(moreSellerItemListener: (MainOfferContract) -> Unit) {
        itemListener = moreSellerItemListener
    }

    fun showDialog(manager: FragmentManager) {
        this.show(manager, TAG)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    data class MoreSellerData(
        val isPreOrder: Boolean,
        val productType: String?,
        val deliveryTimeDescription: String?,
        val dosDetail: DosDetail?,
    )

    companion object {
        private const val TAG = "MoreSellerBottomSheet"
        fun newInstance(list: ArrayList<MainOfferContract>): MoreSellerBottomSheet {
            val fragment = MoreSellerBottomSheet()
            val args = Bundle()
            // The key "LIST" must match the key read in initiView.
            args.putParcelableArrayList("LIST", list)
            fragment.arguments = args
            return fragment
        }
    }
}
