/*
 * A frame whose height is sized from the owning CardStackLayout's adapter, so that the whole stack
 * fits.
 */
package app.payment.cardstack

import android.annotation.SuppressLint
import android.view.View
import android.widget.FrameLayout
import com.teldatec.features.payment.view.cardstack.CardStackLayout

@SuppressLint("ViewConstructor")
class CardStackContainer(parent: CardStackLayout) : FrameLayout(parent.context) {

    private val cardStackLayout: CardStackLayout = parent

    /**
     * With an adapter, the height is the stack offset plus one gap for each card after the first,
     * forced to EXACTLY and truncated by toInt. For example, an offset of 200, a gap of 40 and 3
     * cards give 280. Without an adapter, the parent's height spec passes through unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val adapter = cardStackLayout.adapter
        val measureHeight: Int = if (adapter != null) {
            val cardCount: Int = adapter.itemCount
            val height: Int = (adapter.getStackOffset() +
                    cardStackLayout.cardGap * (cardCount - 1)).toInt()
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        } else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, measureHeight)
    }

}
