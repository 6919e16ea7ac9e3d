/*
 * Shows a list of Component items as image cards in a RecyclerView, with a tap that hands the
 * item's category on to the ShopCallback. The list and callback come in through the constructor.
 * The adapter inflates a view holder per card, fills it from the item at that position, and
 * attaches a click listener on each bind. Items without a categoryId still show but ignore taps.
 */
package ui.mall

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ImageCardTextBinding
import app.deeplink.ImageLoader
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.landingpages.mall.models.Component
import landingpages.callbacks.ShopCallback

class MallShopsAdapter(
    private var context: Context,
    private var shops: List<Component>,
    private var interactions: ShopCallback
) :
    RecyclerView.Adapter<MallShopsAdapter.ShopViewHolder>() {

    private fun onShopClicked(position: Int, v: View) {
        // When categoryId is null the also block is skipped, so no callback fires.
        shops[position].categoryId?.also {
            interactions.onTextSelected(it)
        }
    }

    override fun getItemCount(): Int {
        return shops.size
    }

    override fun onBindViewHolder(viewHolder: ShopViewHolder, position: Int) {
        val item = shops[position]
        viewHolder.bind(context, item)
        // The lambda captures the position passed to this bind. Each rebind replaces the listener,
        // so a recycled holder always reports its current item.
        viewHolder.getBinding().root.setOnClickListener { v -> onShopClicked(position, v) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopViewHolder {
        val binding: ImageCardTextBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_mall_landing_shops, parent, false)
        return ShopViewHolder(binding)
    }

    class ShopViewHolder(private var itemBinding: ImageCardTextBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(context: Context, dataHolder: Component) {
            // The banner may be absent, which leaves the URL null. The placeholder resource is
            // passed alongside it.
            ImageLoader.loadImageResized(context, dataHolder.banner?.url, R.drawable.placeholder_mall_shops_card, itemBinding.iconImage)
            // The card's title shows the description and its subtitle shows the title, so swapping
            // these lines changes what users see.
            itemBinding.titleText.text = dataHolder.description
            itemBinding.subtitleText.text = dataHolder.title
            // This applies the binding changes at once instead of on the next frame, so
            // measurement in the current layout pass sees the new text.
            itemBinding.executePendingBindings()
        }

        fun getBinding(): ImageCardTextBinding {
            return itemBinding
        }
    }
}
