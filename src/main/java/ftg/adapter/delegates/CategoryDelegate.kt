/*
 * Builds the list delegate for category tiles: it inflates the category layout, shows the
 * SubItem's name and image, and styles the tile by isCategoryActive. Active items show at full
 * opacity with the time row hidden, and a tap on the image passes them to the callback. Inactive
 * items are dimmed, show their start and close times, and ignore taps.
 */
package ftg.adapter.delegates

import app.adapter2.AdapterCallback
import app.elbelia.databinding.AbstractCategoryBinding
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.mobilefoodtogo.R
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.FtgComponentResponse.Item.SubItem
import dsl.AbstractDelegate
import dsl.DslAdapterDelegate
import fc0.c_2
import time.TimeSlotUtils

class CategoryDelegate(override val callback: AdapterCallback<SubItem>) :
    AbstractDelegate<SubItem>() {

    override fun createDelegate():
            c_2<List<SubItem>> {
        return DslAdapterDelegate(
            { inflater, parent ->
                AbstractCategoryBinding.inflate(inflater, parent, false)
            },
            { item, _, _ ->
                item is SubItem
            },
            {

                bind {
                    binding.nameText.text = item.name
                    InStoreHelper.loadImage(
                        binding.ftgIvCategoryImage, item.imageURL, R.drawable.ftg_ic_category_placeholder, true
                    )
                    // The listener is set inside bind and checks isCategoryActive when the tap
                    // happens, not when the listener was attached.
                    binding.ftgIvCategoryImage.setOnClickListener {
                        // only active categories react to clicks
                        if (item.isCategoryActive) {
                            callback.bindItem(item)
                        }
                    }

                    // Each branch sets both alpha values and the time row's visibility, so the
                    // tile's look depends only on this item and not on what the views showed
                    // before; 0.2f draws the name and image at one fifth opacity.
                    item.apply {
                        // inactive categories are dimmed and show their available time
                        if (!isCategoryActive) {
                            binding.nameText.alpha = 0.2f
                            binding.ftgIvCategoryImage.alpha = 0.2f
                            InStoreHelper.show(binding.ftgCategoryTime)
                            binding.timeText.text = TimeSlotUtils.formatSlotTime(
                                binding.root.context, this.startCategoryTime, this.closeCategoryTime
                            )
                        } else {
                            InStoreHelper.hide(binding.ftgCategoryTime)
                            binding.nameText.alpha = 1f
                            binding.ftgIvCategoryImage.alpha = 1f
                        }
                    }

                }
            },
            false
        )
    }
}
