/*
 * Shows the store receipts in the list given at construction, one row each with its end date, item
 * count and total in its currency. Each holder finds its three text views once and sets one click
 * listener in init. The listener takes the receipt at the holder's current position and starts the
 * intent StoreReceiptIntents builds for it. The holder is an inner class, so the listener and bind
 * use the adapter's context and list.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.cysanex.base.model.data.store_receipts.StoreReceipt
import com.cysanex.base.utils.StoreReceiptIntents
import com.jalladex.carrefouruae.R
import app.impression.getContextString

/**
 * The store receipts list (StoreReceiptsScreenView): a row per receipt with its date, item count
 * and total; a tap opens the receipt's details.
 */
class StoreReceiptsAdapter(
    private val context: Context,
    private val receipts: List<StoreReceipt>
) : RecyclerView.Adapter<StoreReceiptsAdapter.ReceiptViewHolder>() {

    override fun getItemCount(): Int = receipts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiptViewHolder =
        ReceiptViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_store_receipt, parent, false))

    override fun onBindViewHolder(holder: ReceiptViewHolder, position: Int) {
        holder.bind(receipts[position])
    }

    inner class ReceiptViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws when the holder is created if the layout lacks the id, instead of
         * failing later in bind.
         */
        private val date: TextView = ViewCompat.requireViewById(view, R.id.tv_receipt_date)
        private val items: TextView = ViewCompat.requireViewById(view, R.id.tv_receipt_items)
        private val amount: TextView = ViewCompat.requireViewById(view, R.id.tv_receipt_amount)

        init {
            // Set once per holder, not on each bind; reading bindingAdapterPosition at tap time
            // keeps it on the receipt currently shown.
            view.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    context.startActivity(StoreReceiptIntents.createReceiptIntent(context, receipts[position]))
                }
            }
        }

        fun bind(receipt: StoreReceipt) {
            // orEmpty turns a null date, currency or amount into an empty string instead of the
            // text null.
            date.text = receipt.trxEndDatetime.orEmpty()
            // For 3 items this shows 3, a space and the localized items label.
            items.text = "${receipt.numberOfItems} ${context.getContextString(R.string.ereceipts_items)}"
            amount.text = "${receipt.currency.orEmpty()} ${receipt.trxSalAmtWtax.orEmpty()}"
        }
    }
}
