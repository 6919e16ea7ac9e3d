/*
 * Wraps a NewCardView as the list row for adding a new card. Building the holder wires the
 * payment-button listener, refreshes the scan icon and makes the top area report a click, while
 * bindState only switches the selected look. Construction throws if the view's binding is null.
 */
package viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalladex.carrefour.instore.model.payment.PaymentMethodState
import com.jalladex.carrefour.instore.style.R
import listeners.OnPaymentOptionClickListener
import listeners.PaymentButtonStatusListener
import app.instore.view.NewCardView
import app.impression.getContextString

class AddNewCardViewHolder(
    val addNewCardView: NewCardView,
    onPaymentOptionClickListener: OnPaymentOptionClickListener,
    paymentButtonStatusListener: PaymentButtonStatusListener,
) : RecyclerView.ViewHolder(addNewCardView.binding?.root!!) {
    init {
        addNewCardView.setPaymentButtonListener(paymentButtonStatusListener)
        addNewCardView.updateScanIcon()
        addNewCardView.binding?.topView?.setOnClickListener { v ->
            handleAddNewCardClick(
                onPaymentOptionClickListener,
                this,
                v
            )
        }
    }

    private fun handleAddNewCardClick(
        onPaymentOptionClickListener: OnPaymentOptionClickListener,
        holder: AddNewCardViewHolder,
        v: View
    ) {
        // Reports the fixed "DC_CC" code with the localized pay-with-card label and an empty third
        // argument, where the saved-card row passes its card id instead.
        onPaymentOptionClickListener.onPaymentOptionClick(
            "DC_CC",
            holder.addNewCardView.getContext()
                .getContextString(R.string.pay_with_card),
            ""
        )
    }

    fun bindState(state: PaymentMethodState?) {
        // A null state or a null isSelected shows the row unselected.
        addNewCardView.setNewCardSelected(state?.isSelected ?: false)
    }
}
