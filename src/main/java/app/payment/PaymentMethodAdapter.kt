/*
 * Feeds a RecyclerView of payment options, where each PaymentMethodState supplies its own view
 * type. onCreateViewHolder picks a holder class by view type, and onBindViewHolder finds the
 * matching state by its type string and binds it. Saved cards share view type 5 and are matched to
 * rows by position, while the new-card holder is remembered for getActiveSharePointState.
 * updatePaymentMethods swaps the list and rebinds every row.
 */
package app.payment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.instore.databinding.PaymentMethodCategoryBinding
import listeners.OnPaymentOptionClickListener
import listeners.PaymentButtonStatusListener
import listeners.SavedCardViewMoreOptionClickListener
import app.instore.view.DebitCardPaymentView
import app.instore.view.InStorePaymentView
import app.instore.view.NewCardView
import app.instore.view.SavedCardView
import app.instore.view.SharePointRedemptionView
import viewholder.AddNewCardViewHolder
import viewholder.CardTitleViewHolder
import viewholder.DebitCardViewHolder
import viewholder.InStorePayViewHolder
import viewholder.SavedCardViewHolder
import viewholder.SharePointRedemptionViewHolder
import app.loyalty.burn.BurnPointsViewModel
import com.jalladex.carrefour.instore.model.payment.PaymentMethodState

class PaymentMethodAdapter(
    paymentModeList: List<PaymentMethodState>,
    private val onPaymentOptionClickListener: OnPaymentOptionClickListener,
    private val sharePointRedemptionViewModel: BurnPointsViewModel,
    private val paymentButtonStatusListener: PaymentButtonStatusListener,
    private val savedCardViewMoreOptionClickListener: SavedCardViewMoreOptionClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced whole by updatePaymentMethods; item count, view types and binds all read this list.
     */
    private var paymentModes = paymentModeList
    // Saved cards share one view type; this tracks which one binds next.
    private var savedCardIndex = 0
    /**
     * Set in onCreateViewHolder before createViewHolder runs, so header layouts inflate with the
     * RecyclerView as parent.
     */
    private var recyclerParent: ViewGroup? = null
    /**
     * The view type 1 holder bound most recently; null until one is bound.
     */
    private var activeHolder: AddNewCardViewHolder? = null

    override fun getItemCount() = paymentModes.size

    override fun getItemViewType(position: Int) = paymentModes[position].viewType

    /**
     * Returns null until a row of view type 1 has been bound.
     */
    fun getActiveSharePointState() = activeHolder?.addNewCardView

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            -3, -2, -1 ->
                (holder as CardTitleViewHolder).bindCardTitle(paymentModes[position])

            // single throws unless the list holds exactly one state of the given type; the same
            // rule applies to types 2, 3, 6, 7, 8 and 9 below.
            1 -> {
                (holder as AddNewCardViewHolder).also { activeHolder = it }
                    .bindState(paymentModes.single { it.type == "DC_CC" })
            }

            5 -> {
                // Saved-card states are found by type string while rows are counted by view type
                // 5, so the two must line up in the same order.
                val savedCards = paymentModes.filter { it.type == "SavedCards" }
                holder as SavedCardViewHolder
                // Each bind takes the saved card whose rank matches this row's rank among the
                // saved-card rows, so rebinding a row gives it the same card.
                savedCardIndex = paymentModes.take(position).count { it.viewType == 5 }
                holder.bindState(savedCards[savedCardIndex])
            }

            // Types 2, 3 and 6 share InStorePayViewHolder and differ only in which state they
            // bind.
            2 ->
                (holder as InStorePayViewHolder).bindState(paymentModes.single { it.type == "POS" })

            3 ->
                (holder as InStorePayViewHolder).bindState(paymentModes.single { it.type == "ValetTrolley" })

            6 ->
                (holder as InStorePayViewHolder).bindState(paymentModes.single { it.type == "selfcheckout" })

            // The cashback row gets the shared BurnPointsViewModel along with its state.
            7 ->
                (holder as SharePointRedemptionViewHolder).bindState(
                    paymentModes.single { it.type == "cashback" },
                    sharePointRedemptionViewModel
                )

            // KNET and BENEFITPAY share DebitCardViewHolder, each bound to its own single state.
            8 ->
                (holder as DebitCardViewHolder).bindState(paymentModes.single { it.type == "KNET" })

            9 ->
                (holder as DebitCardViewHolder).bindState(paymentModes.single { it.type == "BENEFITPAY" })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        recyclerParent = parent
        return createViewHolder(parent.context, viewType)
    }

    /**
     * Each view type maps to the holder class its bind case casts to. Header layouts inflate into
     * recyclerParent with attachToRoot false, so RecyclerView attaches them itself. Unknown view
     * types get a POS in-store holder, which onBindViewHolder then leaves unbound because no case
     * matches.
     */
    private fun createViewHolder(context: Context, viewType: Int) =
        when (viewType) {
            -3, -2, -1 ->
                CardTitleViewHolder(
                    PaymentMethodCategoryBinding.inflate(
                        LayoutInflater.from(context),
                        recyclerParent,
                        false
                    )
                )

            5 ->
                SavedCardViewHolder(
                    SavedCardView(context),
                    onPaymentOptionClickListener,
                    savedCardViewMoreOptionClickListener
                )

            1 ->
                AddNewCardViewHolder(
                    NewCardView(context),
                    onPaymentOptionClickListener,
                    paymentButtonStatusListener
                )

            2 ->
                InStorePayViewHolder(
                    InStorePaymentView(context),
                    onPaymentOptionClickListener,
                    "POS",
                    sharePointRedemptionViewModel
                )

            6 ->
                InStorePayViewHolder(
                    InStorePaymentView(context),
                    onPaymentOptionClickListener,
                    "selfcheckout",
                    sharePointRedemptionViewModel
                )

            3 ->
                InStorePayViewHolder(
                    InStorePaymentView(context),
                    onPaymentOptionClickListener,
                    "ValetTrolley",
                    sharePointRedemptionViewModel
                )

            7 ->
                SharePointRedemptionViewHolder(
                    SharePointRedemptionView(context),
                    sharePointRedemptionViewModel,
                    onPaymentOptionClickListener
                )

            8 ->
                DebitCardViewHolder(
                    DebitCardPaymentView(context),
                    onPaymentOptionClickListener,
                    "KNET"
                )

            9 ->
                DebitCardViewHolder(
                    DebitCardPaymentView(context),
                    onPaymentOptionClickListener,
                    "BENEFITPAY"
                )

            else -> InStorePayViewHolder(
                InStorePaymentView(context),
                onPaymentOptionClickListener,
                "POS",
                sharePointRedemptionViewModel
            )
        }

    fun updatePaymentMethods(paymentMethodList: List<PaymentMethodState>) {
        // notifyDataSetChanged makes every row rebind against the new list, and each saved-card
        // bind recomputes its index from the row's position.
        savedCardIndex = 0
        paymentModes = paymentMethodList
        notifyDataSetChanged()
    }
}
