/*
 * Renders the header rows of an add-ons list. The delegate claims only items whose type is 2,
 * inflates the header binding, and on each bind copies the title and subtitle from the item.
 */
package app.ftg.addons

import app.adapter2.AdapterCallback
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.ui.FtgAddOnsUiItem
import app.elbelia.databinding.FtgViewHolderAddonsHeaderBinding
import delegates.AbstractDelegate
import delegates.ViewBindingAdapterDelegate
import app.ui.binding.setVisibleOrGone
import fc0.c_2

class FtgAddOnsPrimaryDelegate(override val callback: AdapterCallback<FtgAddOnsUiItem>) :
    AbstractDelegate<FtgAddOnsUiItem>() {

    override fun createDelegate(): c_2<List<FtgAddOnsUiItem>> {
        return ViewBindingAdapterDelegate(
            { layoutInflater, root -> FtgViewHolderAddonsHeaderBinding.inflate(layoutInflater, root, false) },
            // Handles the add-on items of type 2
            { item: FtgAddOnsUiItem, _: List<FtgAddOnsUiItem>, _: Int -> item.type == 2 },
            {
                bind {
                    binding.headerSubtitle.text = item.subTitle
                    binding.headerTitle.text = item.title
                    // The divider shows only on the header flagged isFirst. On every other header
                    // it is set to gone, so it takes no space in the layout.
                    binding.ftgViewLine.setVisibleOrGone(item.isFirst)
                }
            }, false
        )
    }
}
