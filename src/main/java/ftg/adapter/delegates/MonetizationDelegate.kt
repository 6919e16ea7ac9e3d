/*
 * Builds the list delegate for monetization cards: it inflates the monetization layout, accepts
 * any SubItem, loads the item's image URL into its image view with a colour resource passed
 * alongside, and hands the item to the callback when the card is tapped.
 */
package ftg.adapter.delegates

import app.adapter2.AdapterCallback
import app.elbelia.databinding.FtgMonetizationBinding
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.mobilefoodtogo.R
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.FtgComponentResponse.Item.SubItem
import dsl.AbstractDelegate
import dsl.DslAdapterDelegate
import fc0.c_2

class MonetizationDelegate(override val callback: AdapterCallback<SubItem>) :
    AbstractDelegate<SubItem>() {

    override fun createDelegate(): c_2<List<SubItem>> {
        return DslAdapterDelegate(
            { inflater, parent ->
                FtgMonetizationBinding.inflate(inflater, parent, false)
            },
            { item, _, _ ->
                item is SubItem
            },
            {
                // The item is read inside the listener, so a tap delivers whichever item is bound
                // when the tap occurs.
                binding.cardView.setOnClickListener {
                    callback.bindItem(item)
                }

                bind {
                    InStoreHelper.loadImage(
                        binding.ftgIvMonetization, item.imageURL, R.color.ftg_color_4D92B4D7
                    )
                }
            },
            false
        )
    }
}
