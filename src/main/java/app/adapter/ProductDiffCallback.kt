/*
 * Compares two snapshots of SingleSourceContract lists for DiffUtil, deciding which rows are the
 * same item and whether their contents changed. Both checks first accept equal contracts.
 * areItemsTheSame then compares the customTypeData objects, while areContentsTheSame asks
 * DataHolder2.matches on their dataObj values. The callback holds only the two lists and no
 * mutable state.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import app.listing2.DataHolder2
import com.jalladex.persistence.data.product.contract.SingleSourceContract

class ProductDiffCallback(
    private val oldProductList: List<SingleSourceContract>,
    private val newProductList: List<SingleSourceContract>

) : DiffUtil.Callback() {

    /**
     * Takes the new position first, the reverse of DiffUtil's argument order. Only when both
     * dataObj values are DataHolder2 instances does matches decide; any other pairing counts as
     * changed.
     */
    private fun isListingDataSame(newItemPosition: Int, oldItemPosition: Int): Boolean {
        val newData = newProductList[newItemPosition].customTypeData.dataObj
        val oldData = oldProductList[oldItemPosition].customTypeData.dataObj
        if (newData is DataHolder2<*> && oldData is DataHolder2<*>) {
            return newData.matches(oldData)
        }
        return false
    }

    /**
     * oldItemPosition indexes the old list and newItemPosition the new list. Unequal contracts
     * fall back to custom data only; null new customTypeData gives false.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val singleSourceContractNew: SingleSourceContract = newProductList[newItemPosition]
        val singleSourceContractOld: SingleSourceContract = oldProductList[oldItemPosition]
        if (singleSourceContractOld == singleSourceContractNew) {
            return true
        }
        if (singleSourceContractNew.customTypeData != null) {
            return isListingDataSame(newItemPosition, oldItemPosition)
        }
        return false
    }

    /**
     * Unequal contracts are the same item only when the new customTypeData is non-null and equals
     * the old one's; a null new customTypeData gives false even if the old one is null too.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val singleSourceContractNew: SingleSourceContract = newProductList[newItemPosition]
        val singleSourceContractOld: SingleSourceContract = oldProductList[oldItemPosition]

        if (singleSourceContractOld == singleSourceContractNew) {
            return true
        }
        if (singleSourceContractNew.customTypeData != null) {
            return singleSourceContractOld.customTypeData == singleSourceContractNew.customTypeData
        }
        return false
    }

    override fun getNewListSize(): Int {
        return newProductList.size
    }

    override fun getOldListSize(): Int {
        return oldProductList.size
    }
}
