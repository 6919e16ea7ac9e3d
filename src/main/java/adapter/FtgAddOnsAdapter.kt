/*
 * Lists a product's add-ons in a ListAdapter diffed with the callback's diffCallback, with each
 * item's type choosing its row. A header row shows a title, a subtitle and a divider line. An
 * add-on row shows a checkbox or radio image, a title, a formatted price with a plus sign and a
 * divider. A tap on an add-on row passes the item bound to it to callback.postEvent.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.AdapterCallback
import app.elbelia.databinding.FtgViewHolderAddonsHeaderBinding
import app.elbelia.databinding.FtgViewHolderAddonsItemBinding
import app.ui.binding.setVisibleOrGone
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.mobilefoodtogo.R
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.ui.FtgAddOnsUiItem

/**
 * The add-ons list of a product: group headers (type 2) and the selectable add-ons (type 3);
 * a tap on an add-on goes to the callback's postEvent.
 */
class FtgAddOnsAdapter(private val callback: AdapterCallback<FtgAddOnsUiItem>) :
    ListAdapter<FtgAddOnsUiItem, RecyclerView.ViewHolder>(callback.diffCallback) {

    private class HeaderHolder(val binding: FtgViewHolderAddonsHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class ItemHolder(val binding: FtgViewHolderAddonsItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The item's own type field is the view type, so onCreateViewHolder and the holder check in
     * onBindViewHolder must agree with the values it holds.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only 2 gets a header; every other type, not only 3, is inflated as an add-on row.
        return if (viewType == 2) {
            HeaderHolder(FtgViewHolderAddonsHeaderBinding.inflate(inflater, parent, false))
        } else {
            ItemHolder(FtgViewHolderAddonsItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The holder's class, not the item's type, decides which fields are bound.
        when (holder) {
            is HeaderHolder -> {
                holder.binding.ftgTvAddonsHeaderTitle.text = item.title
                holder.binding.ftgTvAddonsHeaderSubTitle.text = item.subTitle
                // The divider line is shown only above the first group.
                holder.binding.ftgViewLine.setVisibleOrGone(item.isFirst)
            }
            is ItemHolder -> {
                // multiple chooses checkbox over radio artwork, isSelected the filled variant.
                holder.binding.ftgIvAddonsItemImage.setBackgroundResource(
                    if (item.multiple) {
                        if (item.isSelected) R.drawable.ftg_checkbox_selected else R.drawable.ftg_checkbox_unselected
                    } else {
                        if (item.isSelected) R.drawable.ftg_radio_selected else R.drawable.ftg_radio_unselected
                    }
                )
                holder.binding.ftgTvAddonsItemPrice.text = item.title
                // The formatted price gets a leading plus sign, so it reads as an extra cost on
                // top of the product.
                holder.binding.ftgTvAddonsItemName.text = "+${InStoreHelper.formatPrice(item.price)}"
                // The last add-on of a group hides its divider, so no line sits between it and the
                // next header.
                holder.binding.ftgViewLine.setVisibleOrGone(!item.isLast)
                // The listener holds the item of this bind and is replaced on each rebind, so a
                // tap reports the item last bound to the row.
                holder.binding.root.setOnClickListener { callback.postEvent(item) }
            }
        }
    }
}
