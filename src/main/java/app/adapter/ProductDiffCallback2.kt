/*
 * Compares two lists for DiffUtil, treating items as the same when their hashCodes match and as
 * unchanged when they are equal.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil

class ProductDiffCallback2<T>(private val oldList: List<T>, private val newList: List<T>) : DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * Items whose hashCodes are equal count as one item, and then areContentsTheSame checks them
     * with equals.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].hashCode() == newList[newItemPosition].hashCode()
    }
}
