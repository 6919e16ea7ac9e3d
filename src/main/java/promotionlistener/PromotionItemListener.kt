package promotionlistener

import com.jalladex.carrefouruae.feature.promotion.model.PromotionModel

/**
 * The promotion list's row actions: a promotion chosen for download, and a promotion opened.
 */
interface PromotionItemListener {
    fun onPromotionSelected(promotionDetail: PromotionModel.PromotionDetail)

    fun onPromotionItemSelected(promotionDetail: PromotionModel.PromotionDetail)
}
