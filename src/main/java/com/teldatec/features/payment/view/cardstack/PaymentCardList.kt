/*
 * A card list view that inflates a layout holding a CardStackLayout. showCards reorders the
 * caller's list in place, moving the first selected card to the end. It then wraps the list in a
 * CardStackAdapter and configures the gaps and animation before attaching the adapter. When
 * exactly one card is shown, it is selected immediately.
 */
package com.teldatec.features.payment.view.cardstack

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.payment.cardstack.CardActionListener
import app.payment.cards2.CardStackAdapter
import com.teldatec.features.payment.R
import com.teldatec.features.payment.cards.data.model.CardInfo
import app.payment.databinding.CardStackBinding
import yy.DimensionUtils

class PaymentCardList @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null
) : FrameLayout(context, set) {
    companion object {
        private const val cardGapDp = 116
        private const val cardGapBottomDp = 40
    }

    var binding: CardStackBinding? = null

    init {
        val systemService = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate<CardStackBinding>(systemService,
            R.layout.layout_paymentcard_list, this, true)
    }


    fun showCards(activity: Activity, cardInfo: ArrayList<CardInfo>, cardClickListener: CardActionListener) {
        binding?.cardStack?.reset()

        // Move the first selected card to the end of the list
        var i = 0
        val iterator = cardInfo.iterator()
        var found = false
        while (iterator.hasNext()) {
            if (iterator.next().isSelected == true){
                found = true
                break
            }
            i++
        }
        if (!found) {
            // -1 means no card is selected, and that skips the reordering below.
            i = -1
        }
        // With 4 cards and the selected one at index 1, the card is appended (size 5) and then the
        // original at index 1 is removed, so it ends up last. A card that is already last is left
        // where it is.
        if (i >= 0 && i != cardInfo.size - 1) {
            cardInfo.add(cardInfo[i])
            cardInfo.removeAt(i)
        }
        val adapter : BaseCardStack =
            CardStackAdapter(activity, cardInfo, cardClickListener)
        val currentBinding = binding

        // Height is 0 before layout, so the actual height is passed on only after the view has
        // been measured.
        val stackHeight: Int? = currentBinding?.cardStack?.height
        if (stackHeight != null && stackHeight > 0) {
            binding?.cardStack?.setActualHeight(stackHeight)
        }

        val cardStackLayout: CardStackLayout? = binding?.cardStack


        if (cardStackLayout != null) {
            cardStackLayout.setShowInitAnimation(false)
            cardStackLayout.setParallaxEnabled(false)
            cardStackLayout.setParallaxScale(0)
            // Gaps are defined in dp and converted to pixels for the activity's display density.
            cardStackLayout.setCardGap(DimensionUtils.dpToPx(activity, cardGapDp))
            cardStackLayout.setCardGapBottom(DimensionUtils.dpToPx(activity, cardGapBottomDp))
            cardStackLayout.setAdapter(adapter)
        }



        if (cardInfo.size == 1) {
            // A lone card is selected automatically, using both its index and its adapter entry.
            adapter.selectCard(0, adapter.cards.get(0))
        }
    }
}
