/*
 * Shows saved cards as RecyclerView rows. updateCards swaps the whole list and redraws every row.
 * Each row holder looks up its card by its current adapter position when clicked, and does nothing
 * if that position no longer maps to a card. The remove button reports the card and whether it is
 * the only one. The edit button reports the card. A tap on the card view reports it only when the
 * card is not expired.
 */
package app.payment.cards3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.payment.databinding.SavedCardItemBinding
import com.teldatec.features.payment.cards.data.model.CardInfo

class CardsAdapter(
    private val onPrimaryAction: ((CardInfo, defaultSelected: Boolean) -> Unit)?,
    private val onSecondaryAction: ((CardInfo) -> Unit)?,
    private val onItemClick: ((CardInfo) -> Unit)?
) : RecyclerView.Adapter<CardsAdapter.CardViewHolder>() {

    /**
     * Replaced as a whole by updateCards; click handlers read it at click time, not at bind time.
     */
    private var cards: List<CardInfo> = emptyList()

    override fun getItemCount(): Int {

        return cards.size
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {

        // The selected flag follows position parity: rows 0, 2 and 4 get true, and rows 1 and 3
        // get false.
        holder.bind(cards[position], position % 2 == 0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {

        // attachToParent is false because the RecyclerView adds the row itself.
        val binding = SavedCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardViewHolder(binding)
    }

    fun updateCards(cards: List<CardInfo>) {
        this.cards = cards
        // A full refresh, so every visible row is rebound against the new list.
        notifyDataSetChanged()
    }

    /**
     * The holder itself is the click listener that bind attaches to the card view.
     */
    inner class CardViewHolder(private val binding: SavedCardItemBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.btnRemove.setOnClickListener {
                onPrimaryClicked(this@CardsAdapter, this@CardViewHolder, it)
            }
            binding.btnEdit.setOnClickListener {
                onSecondaryClicked(this@CardsAdapter, this@CardViewHolder, it)
            }
        }

        private fun onPrimaryClicked(
            outerCardsAdapter: CardsAdapter,
            innerCardViewHolder: CardViewHolder,
            it: View?
        ) {

            // bindingAdapterPosition is -1 while the row is detached or pending, and getOrNull
            // then yields null, so the click is dropped. The flag is true only when exactly one
            // card is in the list.
            val card = outerCardsAdapter.cards.getOrNull(innerCardViewHolder.bindingAdapterPosition) ?: return
            outerCardsAdapter.onPrimaryAction?.invoke(card, outerCardsAdapter.cards.size == 1)
        }

        private fun onSecondaryClicked(
            outerCardsAdapter: CardsAdapter,
            innerCardViewHolder: CardViewHolder,
            it: View?
        ) {
            val card = outerCardsAdapter.cards.getOrNull(innerCardViewHolder.bindingAdapterPosition) ?: return
            outerCardsAdapter.onSecondaryAction?.invoke(card)
        }

        fun bind(cardInfo: CardInfo, isEvenNumber: Boolean) {
            binding.cardInfo = cardInfo
            binding.selected = isEvenNumber
            // A null isExpired counts as not expired; only true removes the card-click listener.
            binding.creditCardView.setCardClickListener(if (cardInfo.isExpired != true) this else null)
        }

        override fun onClick(v: View?) {
            val card = cards.getOrNull(this.bindingAdapterPosition) ?: return
            onItemClick?.invoke(card)
        }
    }
}
