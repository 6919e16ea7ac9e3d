/*
 * Wraps a DebitCardPaymentView as a list row. A click on its container reports the method string
 * fixed at construction, and bindState copies selection and type from the state. Construction
 * throws if the view's binding is null.
 */
package viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalladex.carrefour.instore.model.payment.PaymentMethodState
import com.jalladex.carrefour.instore.style.R
import listeners.OnPaymentOptionClickListener
import app.instore.view.DebitCardPaymentView
import app.impression.getContextString

class DebitCardViewHolder(
    private val inStoreDebitCardView: DebitCardPaymentView,
    onPaymentOptionClickListener: OnPaymentOptionClickListener,
    paymentMethod: String
) : RecyclerView.ViewHolder(inStoreDebitCardView.binding?.root!!) {
    init {
        inStoreDebitCardView.binding?.container?.setOnClickListener { v: View? ->
            handleDebitCardClick(
                onPaymentOptionClickListener,
                paymentMethod,
                this,
                v
            )
        }
    }

    private fun handleDebitCardClick(
        onPaymentOptionClickListener: OnPaymentOptionClickListener,
        paymentMethod: String,
        holder: DebitCardViewHolder,
        v: View?
    ) {
        // The method string comes from the constructor, not from the bound state, so rebinding a
        // recycled holder never changes what it reports.
        onPaymentOptionClickListener.onPaymentOptionClick(
            paymentMethod,
            holder.inStoreDebitCardView.getContext()
                .getContextString(R.string.pay_with_card),
            ""
        )
    }

    fun bindState(state: PaymentMethodState?) {
        // With a null state the view is left as last bound, so a recycled row can keep an earlier
        // selection.
        state?.let { inStoreDebitCardView.setPaymentSelected(it.isSelected, it.type) }
    }
}
