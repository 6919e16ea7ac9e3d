/*
 * Shows a list of Shop items as selectable logo cards in a RecyclerView. A shop whose shopType
 * contains "COMING_SOON" is drawn in the selected state and does not respond to taps. Every other
 * shop, including one with no shopType, is passed to ShopCallback.onShopSelected when tapped. The
 * view holder sets the card's look, and the adapter decides whether a tap is forwarded.
 */
package ui.mall

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.SelectableCardBinding
import app.deeplink.ImageLoader
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.landingpages.mall.models.Shop
import landingpages.callbacks.ShopCallback

class MallStoresAdapter(
    private var context: Context,
    private var stores: List<Shop>,
    private var interactions: ShopCallback

) :
    RecyclerView.Adapter<MallStoresAdapter.StoreViewHolder>() {

    private fun onStoreClicked(position: Int, v: View) {
        val shopType = stores[position].shopType
        when {
            // The condition reduces to a null shopType or one without the substring. For example,
            // null and "REGULAR" are forwarded, while "COMING_SOON_EID" is ignored. The match is
            // case-sensitive, so "coming_soon" is forwarded.
            shopType == null || (shopType != null && !shopType.contains("COMING_SOON")) -> interactions.onShopSelected(stores[position])
        }
    }

    override fun getItemCount(): Int {
        return stores.size
    }

    override fun onBindViewHolder(viewHolder: StoreViewHolder, position: Int) {
        val item = stores[position]
        viewHolder.bind(context, item)
        // The listener is replaced on every bind, so the captured position always matches the item
        // now shown.
        viewHolder.binding.root.setOnClickListener { v -> onStoreClicked(position, v) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {

        val binding: SelectableCardBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_mall_landing_stores, parent, false
        )
        return StoreViewHolder(binding)
    }

    class StoreViewHolder(private var itemBinding: SelectableCardBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(context: Context, dataHolder: Shop) {
            ImageLoader.loadImageResized(context, dataHolder.logo?.url, R.drawable.emptystate_placeholder, itemBinding.iconView)
            // Holders are recycled, so the reset is needed. Without it, a card last bound to a
            // coming-soon shop would stay selected for a shop whose shopType is null.
            itemBinding.setSelected(false)
            dataHolder.shopType?.also {
                itemBinding.setSelected(it.contains("COMING_SOON"))
            }
            itemBinding.subtitleView.text = dataHolder.shopName
            itemBinding.executePendingBindings()
        }

        /**
         * This exposes the private binding so the adapter can attach the click listener to its
         * root.
         */
        val binding: SelectableCardBinding
            get() = itemBinding
    }
}
