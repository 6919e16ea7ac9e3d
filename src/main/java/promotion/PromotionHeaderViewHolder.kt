/*
 * View holder for a promotion header row. init stores the binding, and bindHeader shows the header
 * title after StringUtils.getNonNullString and trim. getLayout returns the header item layout.
 */
package promotion

import app.databinding3.PromotionHeaderBinding
import app.ui.holder.BindingViewHolder
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.promotion.model.PromotionModel
import com.cysanex.base.utils.StringUtils

class PromotionHeaderViewHolder( dataBinding: PromotionHeaderBinding) :
    BindingViewHolder<PromotionHeaderBinding>(dataBinding.root) {

    init {
        setBinding(dataBinding)
    }

    fun bindHeader(header: PromotionModel.PromotionHeader) {
        binding.titleText.text = StringUtils.getNonNullString(header.headerTitle).trim()
    }

    override fun getLayout(): Int =  R.layout.item_promotion_header
}
