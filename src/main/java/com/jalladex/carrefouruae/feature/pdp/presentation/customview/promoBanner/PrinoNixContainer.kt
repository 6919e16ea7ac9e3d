package com.jalladex.carrefouruae.feature.pdp.presentation.customview.promoBanner

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.model.PromoBadgesModel
import com.jalladex.carrefouruae.feature.pdp.domain.promobadges.PrinoNixStickerType
import com.jalladex.carrefouruae.feature.pdp.domain.promobadges.PromoBadgesUiData
import com.cysanex.base.utils.AndroidUtils
import yy.DimensionUtils
import app.ui.binding.hide
import app.ui.binding.show
import app.layout.widget.HorizontalLinearLayout

class PrinoNixContainer(context: Context, val attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {

    lateinit var sticker: BasePromoSticker

    //Total width used so far
    private var usedWidth = 0

    //Next row ID to be assigned
    private var nextRowId: Int = 1

    private lateinit var prinoNixModel: PromoBadgesModel

    var row: LinearLayout? = null

    // Adds the sticker to the given row, or to a new row when it doesn't fit in the remaining width
    private fun addSticker(row: LinearLayout?, data: PromoBadgesUiData): LinearLayout {
        sticker = createSticker(data)
        // usedWidth is read before measureWidth runs, and the also block then adds the width to
        // it. The sum is old width plus new width, and usedWidth already holds it if the sticker
        // fits. Example: a 1080px screen at density 3 gives a limit of 1080 - 120 = 960; with 900
        // used and a 100px sticker, 1000 > 960, so a new row starts. A null row short-circuits
        // before anything is added.
        return if (row == null || usedWidth + sticker.measureWidth(AndroidUtils.getScreenWidth()).also { usedWidth += it }
            > (AndroidUtils.getScreenWidth() - DimensionUtils.dpToPx(context, 20) * 2)
        ) {
            // A new row restarts the count at this sticker's width only. In the example above,
            // usedWidth becomes 100.
            createRow().also { newRow ->
                usedWidth = 0
                usedWidth += sticker.measureWidth(AndroidUtils.getScreenWidth())
                newRow.addView(sticker)
            }
        } else {
            row.addView(sticker)
            row
        }
    }

    // Creates a LinearLayout for a single row
    // Assigns a unique id to the layout
    private fun createRow() = HorizontalLinearLayout(context).apply {
        initLayout()
        // nextRowId is never reset, so row ids never repeat within this container.
        // setProductBadges relies on that to tell a new row from the current one.
        id = nextRowId++
    }

    /**
     * To create sticker [OrderPromoSticker] for order badges or [PromoSticker]  for promotional offer
     * based on the[PrinoNixStickerType] type
     * @param data is the [PromoBadgesUiData] which have products promotion or order amend badges data.
     *
     */
    private fun createSticker(data: PromoBadgesUiData): BasePromoSticker = when (data.prinoNixStickerType) {
        PrinoNixStickerType.ORDER -> OrderPromoSticker(context, null)
        PrinoNixStickerType.GENERAL -> {
            val sticker = PromoSticker(context, null)
            // Arguments are start, end, top and bottom in dp. setOfferPadding passes them to
            // setMarginsDp in start, top, end, bottom order.
            sticker.setOfferPadding(0F, 8F, 5F, 5F)
            sticker.setStyleForText(data)
            sticker
        }
    }


    /**
     * This method is used to set the order badge and promotional badge to the products
     * @param badges is the [List] of order badges and promotional badges.
     */

    private fun setProductBadges(
        badges: List<PromoBadgesUiData>
    ) {
        this.removeAllViews()
        for (badgeData in badges) {
            val updatedLayout = addSticker(row, badgeData)
            // A null row or a different id means addSticker created a new row, which must be
            // attached. The same row is already a child.
            if (row?.id != updatedLayout.id) {
                this.addView(updatedLayout)
            }
            row = updatedLayout
        }
    }

    /**
     * This method is used to get the Discount badges of the product.
     * @param productContract data about product.
     * @return PromoBadgesUiData which have product badge details.
     */

    fun getDiscountBadge(productContract: ProductContract): PromoBadgesUiData? {
        // Requires showBadges to have run first, otherwise the lateinit prinoNixModel throws.
        // Returns null when the product has a timer discount.
        val discountTimer = prinoNixModel.getDiscountWithTimer(productContract)
        return if (discountTimer == null) prinoNixModel.getDiscountBadges(productContract.price)
        else null
    }

    /**
     * This method is used to set the order badge and promotional badge to the products
     * @param productContract data about product.
     */
    fun showBadges(productContract: ProductContract, languageCode: String) {
        // Clearing row forces the first badge onto a new row, which also resets usedWidth. Without
        // this, the first sticker would go into a row removed by the previous call.
        row = null
        prinoNixModel = PromoBadgesModel(context, productContract)
        val badges = prinoNixModel.getPromoBadgesData(languageCode)
        if (badges.isNotEmpty()) {
            this.show()
            // Badges show in priority order.
            setProductBadges(badges.sorted())
        } else {
            this.hide()
        }
    }
}
