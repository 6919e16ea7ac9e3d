/*
 * Renders the selectable add-on rows, which are items of type 3. A tap on a row hands its item to
 * the shared callback. Each bind then redraws the row from the item's flags: the selection mark,
 * the divider and the title with its price.
 */
package app.ftg.addons

import app.adapter2.AdapterCallback
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.mobilefoodtogo.R
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.ui.FtgAddOnsUiItem
import app.elbelia.databinding.FtgViewHolderAddonsItemBinding
import delegates.AbstractDelegate
import delegates.ViewBindingAdapterDelegate
import app.ui.binding.setVisibleOrGone
import fc0.c_2

class FtgAddOnsSelectableDelegate(override val callback: AdapterCallback<FtgAddOnsUiItem>) :
    AbstractDelegate<FtgAddOnsUiItem>() {

    override fun createDelegate(): c_2<List<FtgAddOnsUiItem>> {
        return ViewBindingAdapterDelegate(
            { layoutInflater, root -> FtgViewHolderAddonsItemBinding.inflate(layoutInflater, root, false) },
            // Handles the add-on items of type 3
            { item: FtgAddOnsUiItem, _: List<FtgAddOnsUiItem>, _: Int -> item.type == 3 },
            {
                // Both listeners are set outside bind. A tap on the row or on its image sends the
                // same item to callback.onItemClick, so the two taps behave the same.
                binding.root.setOnClickListener {
                    callback.onItemClick(item)
                }
                binding.image.setOnClickListener {
                    callback.onItemClick(item)
                }
                bind {

                    val price = InStoreHelper.formatPrice(item.price)

                    // The drawable depends on two flags: multiple picks a checkbox or a radio, and
                    // isSelected picks the filled or empty form. For example, multiple=false with
                    // isSelected=true gives ftg_radio_selected.
                    if (item.isSelected) {
                        if (item.multiple)
                            binding.image.setBackgroundResource(R.drawable.ftg_checkbox_selected)
                        else
                            binding.image.setBackgroundResource(R.drawable.ftg_radio_selected)
                    } else {
                        if (item.multiple)
                            binding.image.setBackgroundResource(R.drawable.ftg_checkbox_unselected)
                        else
                            binding.image.setBackgroundResource(R.drawable.ftg_radio_unselected)
                    }


                    // The divider is hidden only on the item marked isLast, so no line trails
                    // after the final option.
                    binding.ftgTvAddonsLine.setVisibleOrGone(item.isLast.not())
                    binding.titleText.text = item.title
                    // A plus sign goes before whatever formatPrice returns. A formatted price of
                    // "5.00" is shown as "+5.00".
                    binding.subtitleText.text = "+$price"
                }
            }, false
        )
    }
}
