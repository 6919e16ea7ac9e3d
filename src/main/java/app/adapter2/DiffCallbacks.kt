/*
 * Holds one DiffUtil item callback for each of four list item types and hands each out through a
 * read-only getter. Every callback matches old and new entries by a single key (uid, id or
 * barcode), then treats a matched pair as unchanged only when equals reports them equal. DiffUtil
 * can then report a changed row for a keyed item whose other fields differ, rather than a removal
 * plus an insertion.
 */
package app.adapter2

import androidx.recyclerview.widget.DiffUtil
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.FtgComponentResponse
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.relation.GarriRixItem
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.ui.FtgAddOnsUiItem

object DiffCallbacks {
    /**
     * Component ui item callback
     */
    private var ITEM_CALLBACK: DiffUtil.ItemCallback<FtgComponentResponse.Item> = object : DiffUtil.ItemCallback<FtgComponentResponse.Item>() {
        override fun areItemsTheSame(oldItem: FtgComponentResponse.Item, newItem: FtgComponentResponse.Item): Boolean {
            // Identity rests on uid alone, so two items sharing a uid are paired even if every
            // other field differs, and areContentsTheSame then decides whether the row is rebound.
            return oldItem.uid == newItem.uid
        }

        override fun areContentsTheSame(oldItem: FtgComponentResponse.Item, newItem: FtgComponentResponse.Item): Boolean {
            // Depends on the item's equals; if equals compares only references, every freshly
            // built object counts as changed and is rebound.
            return oldItem == newItem
        }
    }

    /**
     * Sub item callback
     */
    private var SUB_ITEM_CALLBACK: DiffUtil.ItemCallback<FtgComponentResponse.Item.SubItem> = object : DiffUtil.ItemCallback<FtgComponentResponse.Item.SubItem>() {
        override fun areItemsTheSame(oldItem: FtgComponentResponse.Item.SubItem, newItem: FtgComponentResponse.Item.SubItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: FtgComponentResponse.Item.SubItem,
            newItem: FtgComponentResponse.Item.SubItem,
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Product item callback
     */
    private var PRODUCT_CALLBACK: DiffUtil.ItemCallback<GarriRixItem> = object : DiffUtil.ItemCallback<GarriRixItem>() {
        override fun areItemsTheSame(oldItem: GarriRixItem, newItem: GarriRixItem): Boolean {
            // Products are paired by barcode, so the same barcode appearing twice in one list
            // makes the pairing ambiguous for DiffUtil.
            return oldItem.barcode == newItem.barcode
        }

        override fun areContentsTheSame(oldItem: GarriRixItem, newItem: GarriRixItem): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Add ons callback
     */
    private var ADD_ONS_CALLBACK: DiffUtil.ItemCallback<FtgAddOnsUiItem> = object : DiffUtil.ItemCallback<FtgAddOnsUiItem>() {
        override fun areItemsTheSame(oldItem: FtgAddOnsUiItem, newItem: FtgAddOnsUiItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: FtgAddOnsUiItem, newItem: FtgAddOnsUiItem): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Each getter returns the same stored instance on every read, so all adapters using it share
     * one callback object.
     */
    val itemCallback: DiffUtil.ItemCallback<FtgComponentResponse.Item>
        get() = ITEM_CALLBACK

    val subItemCallback: DiffUtil.ItemCallback<FtgComponentResponse.Item.SubItem>
        get() = SUB_ITEM_CALLBACK

    val productCallback: DiffUtil.ItemCallback<GarriRixItem>
        get() = PRODUCT_CALLBACK

    val addOnsCallback: DiffUtil.ItemCallback<FtgAddOnsUiItem>
        get() = ADD_ONS_CALLBACK
}
