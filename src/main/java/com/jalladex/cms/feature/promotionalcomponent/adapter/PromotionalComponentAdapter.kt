package com.jalladex.cms.feature.promotionalcomponent.adapter

import app.ui.listener2.ItemClickListener
import com.jalladex.cms.feature.brandcomponent.view.BrandComponentAdapter
import com.jalladex.persistence.data.cms.basecms.PageChildComponent

/**
 * The promotional carousel's tiles: the brand row's adapter (image tiles of the CMS child
 * component; a tap goes to the holder's click listener), under the name its holder uses.
 */
class PromotionalComponentAdapter(
    onItemClickListener: ItemClickListener<PageChildComponent>
) : BrandComponentAdapter(onItemClickListener) {

    fun updateItems(items: List<PageChildComponent>) = submitChildren(items)
}
