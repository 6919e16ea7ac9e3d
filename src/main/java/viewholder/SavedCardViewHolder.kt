/*
 * Wraps a SavedCardView as a swipeable list row with four click targets. The info area selects the
 * card for payment. The more icon, title text and subtitle text send the row's adapter position to
 * the more-options listener as more-options, delete and select events. Selection and card data
 * come in through bindState.
 */
package viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalladex.carrefour.instore.model.payment.PaymentMethodState
import com.jalladex.carrefour.instore.style.R
import listeners.OnPaymentOptionClickListener
import listeners.SavedCardViewMoreOptionClickListener
import app.instore.view.SavedCardView
import app.impression.getContextString

/**
 * The item root is swipeLayout, not binding.root; if it is null, building the holder throws.
 */
class SavedCardViewHolder(
    private val savedCardView: SavedCardView,
    onPaymentOptionClickListener: OnPaymentOptionClickListener,
    savedCardViewMoreOptionClickListener: SavedCardViewMoreOptionClickListener
) : RecyclerView.ViewHolder(savedCardView.binding?.swipeLayout!!) {
    init {
        savedCardView.binding?.infoLayout?.setOnClickListener { v: View? ->
            handleSavedCardClick(
                this,
                onPaymentOptionClickListener,
                v
            )
        }
        savedCardView.binding?.moreIcon?.setOnClickListener { v: View? ->
            handleMoreOptionsClick(
                this,
                savedCardViewMoreOptionClickListener,
                v
            )
        }
        savedCardView.binding?.titleText?.setOnClickListener { v: View? ->
            handleDeleteOptionClick(
                this,
                savedCardViewMoreOptionClickListener,
                v
            )
        }
        savedCardView.binding?.subtitleText?.setOnClickListener { v: View? ->
            handleEditOptionClick(
                this,
                savedCardViewMoreOptionClickListener,
                v
            )
        }
    }

    private fun handleSavedCardClick(
        holder: SavedCardViewHolder,
        onPaymentOptionClickListener: OnPaymentOptionClickListener,
        v: View?
    ) {
        // Clicks on the default card are ignored. Any other card reports "SavedCards" with its
        // selectedCardId, so the listener knows which stored card was picked.
        if (!holder.savedCardView.defaultCard) {
            onPaymentOptionClickListener.onPaymentOptionClick(
                "SavedCards", holder.savedCardView
                    .getContext().getContextString(R.string.pay_with_card),
                holder.savedCardView.selectedCardId
            )
        }
    }

    private fun handleMoreOptionsClick(
        holder: SavedCardViewHolder,
        savedCardViewMoreOptionClickListener: SavedCardViewMoreOptionClickListener,
        v: View?
    ) {
        // bindingAdapterPosition is NO_POSITION while the holder is not tied to an adapter item,
        // for example after its item is removed and before layout settles. In that case the click
        // is dropped rather than sent with an invalid index.
        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
            // Unlike the delete and select events, this one also passes the clicked more-icon
            // view.
            savedCardViewMoreOptionClickListener.onMoreOptionClick(
                holder.bindingAdapterPosition, v!!
            )
        }
    }

    private fun handleDeleteOptionClick(
        holder: SavedCardViewHolder,
        savedCardViewMoreOptionClickListener: SavedCardViewMoreOptionClickListener,
        v: View?
    ) {
        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
            savedCardViewMoreOptionClickListener.onDeleteClick(
                holder.bindingAdapterPosition
            )
        }
    }

    private fun handleEditOptionClick(
        holder: SavedCardViewHolder,
        savedCardViewMoreOptionClickListener: SavedCardViewMoreOptionClickListener,
        v: View?
    ) {
        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
            // Through this handler, the subtitle text raises onSelectClick rather than a separate
            // edit event.
            savedCardViewMoreOptionClickListener.onSelectClick(
                holder.bindingAdapterPosition
            )
        }
    }

    fun bindState(state: PaymentMethodState?) {
        // Nothing is updated when the state or its cardModel is null, so a recycled row keeps the
        // card it showed before.
        state?.cardModel?.let { savedCardView.setSelectedCard(state.isSelected, it) }
    }
}
