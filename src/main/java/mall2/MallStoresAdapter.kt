/*
 * Shows a mall's store list made of label rows and shop cards, chosen by each MallItem's type.
 * getItemViewType passes that type through, onCreateViewHolder inflates a label row for 4 and a
 * shop card for any other type, and onBindViewHolder fills them. Tapping a shop card sends the
 * Shop to ShopCallback unless its shop type contains COMING_SOON. That same test draws the card as
 * selected.
 */
package mall2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.LabelRowBinding
import app.databinding3.SelectableCardBinding
import app.deeplink.ImageLoader
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.landingpages.mall.models.Shop
import landingpages.callbacks.ShopCallback
import norronia.MallItem

class MallStoresAdapter(
    private var context: Context,
    private var storeList: List<MallItem>,
    private var mallLandingPageInteractions: ShopCallback
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return storeList.size
    }

    /**
     * The raw type value becomes the RecyclerView view type, so rows of different types never
     * reuse each other's views.
     */
    override fun getItemViewType(position: Int): Int {
        return storeList[position].type
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // 3: shop row, 4: index label row
        when (viewHolder.getItemViewType()) {
            3 -> {
                val shopData = storeList[position].shop
                // A shop row with no shop has its name, logo, mark and click listener cleared on
                // the reused view.
                if (shopData != null) {
                    (viewHolder as StoreViewHolder).bindShop(context, shopData)
                    viewHolder.binding!!.root.setOnClickListener { view -> onStoreClick(shopData, view) }
                } else {
                    (viewHolder as StoreViewHolder).binding.root.setOnClickListener(null)
                    viewHolder.binding.subtitleView.text = null
                    viewHolder.binding.iconView.setImageDrawable(null)
                    viewHolder.binding.setSelected(false)
                }
            }
            4 -> {
                val mallItem = storeList[position]
                // A null label skips binding and leaves the row's current text.
                if (mallItem.label != null)
                    (viewHolder as IndexingViewHolder).bindItem(storeList[position])
            }
        }
    }

    /**
     * Every type other than 4, 3 included, gets the shop card layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            4 -> {
                val mBinding: LabelRowBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.item_mall_store_indexing, parent, false
                )
                return IndexingViewHolder(mBinding)
            }
            else -> {
                val mBinding: SelectableCardBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.item_mall_landing_stores, parent, false
                )
                return StoreViewHolder(mBinding)
            }
        }
    }

    /**
     * binding is public so onBindViewHolder can clear the card directly when a row has no shop.
     */
    class StoreViewHolder(var binding: SelectableCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindShop(context: Context, dataHolder: Shop) {
            // A missing logo passes a null URL to the loader along with the placeholder.
            ImageLoader.loadImageResized(
                context, dataHolder.logo?.url, R.drawable.emptystate_placeholder, binding.iconView
            )

            // A card whose type contains COMING_SOON is marked selected. With no shopType the flag
            // is cleared.
            if (dataHolder.shopType != null)
                binding.setSelected(dataHolder.shopType.contains("COMING_SOON"))
            else
                binding.setSelected(false)

            binding.subtitleView.text = dataHolder.shopName
            binding.executePendingBindings()
        }
    }

    class IndexingViewHolder(private var binding: LabelRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(dataHolder: MallItem) {
            binding.setLabel(dataHolder.label)
            binding.executePendingBindings()
        }
    }

    /**
     * Follows the selected-card rule in reverse: a null shop type, or one without COMING_SOON, is
     * reported. So a card drawn as coming soon ignores taps; for example, any type string that
     * contains COMING_SOON.
     */
    private fun onStoreClick(storeItem: Shop, view: View) {
        if (storeItem.shopType == null || storeItem.shopType != null && !storeItem.shopType
                .contains("COMING_SOON")
        )
            mallLandingPageInteractions.onShopSelected(storeItem)
    }

    companion object
}
