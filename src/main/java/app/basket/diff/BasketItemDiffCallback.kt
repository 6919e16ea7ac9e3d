/*
 * Compares two basket lists for DiffUtil, matching rows by barcode and judging a row unchanged
 * only by its unit quantity.
 */
package app.basket.diff

import androidx.recyclerview.widget.DiffUtil

import com.jalladex.carrefouruae.fendemex.data.models.basket.response.BasketItems

/**
 * Basket Item Diff Callback
 */
class BasketItemDiffCallback(
    private val oldBasketList: List<BasketItems>,
    private val newBasketList: List<BasketItems>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldBasketList.size

    override fun getNewListSize(): Int = newBasketList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldBasketList[oldItemPosition].itemBarCode == newBasketList[newItemPosition].itemBarCode

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldBasketList[oldItemPosition].unitQty?.let { it == newBasketList[newItemPosition].unitQty } ?: false

    /**
     * The default implementation gives no payload (null), so changed rows are rebound in full.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? =
        super.getChangePayload(oldItemPosition, newItemPosition)

}
