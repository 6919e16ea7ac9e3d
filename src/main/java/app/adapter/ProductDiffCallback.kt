package app.adapter

import androidx.recyclerview.widget.DiffUtil
import app.listing2.DataHolder2
import com.jalladex.persistence.data.product.contract.SingleSourceContract

class ProductDiffCallback(
    private val oldProductList: List<SingleSourceContract>,
    private val newProductListList: List<SingleSourceContract>

) : DiffUtil.Callback() {

    /**
     * Takes the new-list index first and the old-list index second. It is true only when both
     * dataObj are ListingHolderData and they match.
     */
    private fun isListingDataSame(i: Int, i1: Int): Boolean {
        val data = newProductListList[i].customTypeData.dataObj
        val data1 = oldProductList[i1].customTypeData.dataObj
        if (data is DataHolder2<*> && data1 is DataHolder2<*>) {
            return data.matches(data1)
        }
        return false
    }

    /**
     * i indexes the old list and i1 the new list. Unequal contracts fall back to custom data only;
     * null new customTypeData gives false.
     */
    override fun areContentsTheSame(i: Int, i1: Int): Boolean {
        val singleSourceContractNew: SingleSourceContract = newProductListList[i1]
        val singleSourceContractOld: SingleSourceContract = oldProductList[i]
        if (singleSourceContractOld == singleSourceContractNew) {
            return true
        }
        if (singleSourceContractNew.customTypeData != null) {
            // Arguments are swapped because the helper expects the new index first.
            return isListingDataSame(i1, i)
        }
        return false
    }

    override fun areItemsTheSame(i: Int, i1: Int): Boolean {
        val singleSourceContractNew: SingleSourceContract = newProductListList[i1]
        val singleSourceContractOld: SingleSourceContract = oldProductList[i]

        if (singleSourceContractOld == singleSourceContractNew) {
            return true
        }
        if (singleSourceContractNew.customTypeData != null) {
            // Items with equal customTypeData count as the same item, even when the contracts
            // differ.
            return singleSourceContractOld.customTypeData == singleSourceContractNew.customTypeData
        }
        return false
    }

    override fun getNewListSize(): Int {
        return newProductListList.size
    }

    override fun getOldListSize(): Int {
        return oldProductList.size
    }
}
