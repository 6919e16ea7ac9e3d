/*
 * Wraps an InStorePaymentView as the pay-in-store row. A click on its root layout reports the
 * method string given at construction with the localized pay-in-store label. bindState pushes
 * type, selection and point-of-sale availability from the state, and hands the shared
 * BurnPointsViewModel to the view on each selection update.
 */
package viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalladex.carrefour.instore.model.payment.PaymentMethodState
import com.jalladex.carrefour.instore.style.R
import listeners.OnPaymentOptionClickListener
import app.instore.view.InStorePaymentView
import app.loyalty.burn.BurnPointsViewModel
import app.impression.getContextString

class InStorePayViewHolder(
    private val inStorePayView: InStorePaymentView,
    onPaymentOptionClickListener: OnPaymentOptionClickListener,
    paymentMethod: String,
    private val sharePointRedemptionViewModel: BurnPointsViewModel
) : RecyclerView.ViewHolder(inStorePayView.binding?.root!!) {
    init {
        inStorePayView.binding?.rootLayout?.setOnClickListener { v: View? ->
            handlePayInStoreClick(
                onPaymentOptionClickListener,
                paymentMethod,
                this,
                v
            )
        }
    }

    private fun handlePayInStoreClick(
        onPaymentOptionClickListener: OnPaymentOptionClickListener,
        paymentMethod: String,
        holder: InStorePayViewHolder,
        v: View?
    ) {
        onPaymentOptionClickListener.onPaymentOptionClick(
            paymentMethod,
            holder.inStorePayView.getContext()
                .getContextString(R.string.scng_pay_in_store), ""
        )
    }

    fun bindState(state: PaymentMethodState?) {
        // A null state or type becomes the text "null" through toString.
        inStorePayView.setPaymentMethod(state?.type.toString(), false)
        inStorePayView.updateSelection(state?.isSelected ?: false, sharePointRedemptionViewModel)
        // Availability needs a non-null state whose isActive is exactly true, so null and false
        // both show the point of sale as unavailable.
        inStorePayView.setAvailabilityOfPOS(state != null && state.isActive==true)
    }
}
