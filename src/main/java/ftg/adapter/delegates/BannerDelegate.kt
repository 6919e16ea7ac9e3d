/*
 * Builds the list delegate for hero banners: it inflates the banner layout, accepts any SubItem,
 * loads the item's image URL into the banner image view with a colour resource passed alongside,
 * and forwards the item to the callback when the card is tapped.
 */
package ftg.adapter.delegates

import app.adapter2.AdapterCallback
import app.elbelia.databinding.AbstractHeroBannerBinding
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.mobilefoodtogo.R
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.FtgComponentResponse.Item.SubItem
import dsl.AbstractDelegate
import dsl.DslAdapterDelegate
import fc0.c_2

class BannerDelegate(override val callback: AdapterCallback<SubItem>) :
    AbstractDelegate<SubItem>() {

    override fun createDelegate(): c_2<List<SubItem>> {
        return DslAdapterDelegate(
            { inflater, parent ->
                AbstractHeroBannerBinding.inflate(inflater, parent, false)
            },
            { item, _, _ ->
                item is SubItem
            },
            {

                // The listener is attached outside bind, and item is read only when a tap occurs,
                // so the callback receives the item bound at that moment.
                binding.cardView.setOnClickListener {
                    callback.bindItem(item)
                }

                bind {
                    InStoreHelper.loadImage(
                        binding.ftgIvBannerImg, item.imageURL, R.color.ftg_color_4D92B4D7
                    )
                }
            },
            false
        )
    }
}
