/*
 * Binds one promotion detail row: bindPromotionDetail puts the label and validity text, passed
 * through StringUtils.getNonNullString and trimmed, into the title and validity views. It then
 * loads the image resized into badgeImage, with a placeholder drawable.
 */
package promotion

import app.databinding3.ItemPromotionDetailBinding
import app.deeplink.ImageLoader
import app.ui.holder.BindingViewHolder
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.promotion.model.PromotionModel
import com.cysanex.base.utils.StringUtils

class PromotionDetailViewHolder( dataBinding: ItemPromotionDetailBinding) :
    BindingViewHolder<ItemPromotionDetailBinding>(dataBinding.root) {

    init {
        // Runs in the constructor, so binding is set before bindPromotionDetail reads it.
        setBinding(dataBinding)
    }

    fun bindPromotionDetail(promotionDetail: PromotionModel.PromotionDetail) {
        binding.titleText.text = StringUtils.getNonNullString(promotionDetail.label).trim()
        binding.validityText.text = StringUtils.getNonNullString(promotionDetail.validity).trim()
        ImageLoader.loadImageResized(binding.root.context, promotionDetail.imageUrl,
            R.drawable.emptystate_placeholder, binding.badgeImage)
    }

    override fun getLayout(): Int =  R.layout.item_promotion_detail
}
