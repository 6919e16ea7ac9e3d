/*
 * Shows the payments of an order as a RecyclerView list, one row per payment with an icon, a label
 * and the planned amount. submitPayments stores the list and the currency, then redraws every row.
 * For each row, the holder's bind picks the icon and the label from the payment's provider, method
 * and card fields through first-match if/else chains. Card and wallet providers hand off to
 * lookups keyed by card type, provider or method. An icon id of 0 hides the icon, and an unmatched
 * label leaves the text null.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.impression.getContextString
import app.pricing.PriceFormatter
import com.jalladex.carrefouruae.landeria.R
import com.teldatec.features.postorder.data.models.orderhistory.Payment
import postorder.databinding.PaymentMethodItemBaseBinding
import postorder.util.PaymentTypeLabelHelper

class PaymentListAdapter : RecyclerView.Adapter<PaymentListAdapter.PaymentViewHolder>() {

    /**
     * Starts empty, so the list has no rows until submitPayments runs, and bind is never reached
     * before then.
     */
    private var payments: List<Payment> = emptyList()
    /**
     * Null only while payments is empty, because submitPayments sets it together with the list.
     */
    private var currency: String? = null

    inner class PaymentViewHolder(private val binding: PaymentMethodItemBaseBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets every view field on each call, so a recycled holder never keeps the previous row's
         * icon, visibility or text.
         */
        fun bind(payment: Payment) {
            // Use the payment icon-drawableName and set in paymentIcon imageView
            val iconResId = getIconForPayment(payment)
            // Zero is the no-match result of both icon lookups, so a row with an unknown provider
            // collapses its icon slot instead of showing an old image.
            if (iconResId > 0) {
                binding.paymentIcon.visibility = View.VISIBLE
                binding.paymentIcon.setImageResource(iconResId)
            } else {
                binding.paymentIcon.visibility = View.GONE
            }

            // Use the payment name-field and set in paymentName textView
            binding.paymentName.text = getPaymentLabel(binding.root.context, payment)

            // Format the planned amount with the currency and set in paymentDescription textView
            binding.paymentDescription.text = PriceFormatter.formatPrice(itemView.context, payment.plannedAmount, currency)
        }

        /**
         * Branches are checked in order and the first match wins. Provider equals checks ignore
         * case, while the contains checks on method and provider are case-sensitive. A null
         * provider or method matches no equals branch, since String?.equals returns false against
         * a non-null string, and falls through to 0.
         */
        private fun getIconForPayment(payment: Payment): Int {

            // Tested before any provider, so this method substring picks the icon whatever the
            // provider is.
            if (payment.method.orEmpty().contains("mwstc")) {
                return com.cysanex.base.R.drawable.ic_stc_pay
            } else if(payment.paymentProvider.equals("CASHBACK", true)) {
                return com.cysanex.base.R.drawable.ic_share_points
            } else if (payment.paymentProvider.equals("wallet", true) ||
                payment.paymentProvider.equals("mafpay", true)) {
                return R.drawable.ic_payment_carrefour_pay
            } else if (payment.paymentProvider.equals("MASTERCARD", true)) {
                return com.teldatec.features.payment.R.drawable.ic_master_40_40
            } else if (payment.paymentProvider.equals("CashOnDelivery", true)) {
                return R.drawable.ic_payment_cash_on_delivery
            } else if (payment.paymentProvider.equals("CardOnDelivery", true)) {
                return com.teldatec.features.payment.R.drawable.ic_card_on_delivery_40_40
            } else if (payment.paymentProvider.equals("Cybersource", true) ||
                (payment.paymentProvider.equals("CHECKOUT", true) && !isTamara(payment)) ||
                payment.paymentProvider.equals("QPAY", true) ||
                payment.paymentProvider.equals("BENEFITPAY", true) ||
                payment.paymentProvider.equals("EASYPAISA", true)
            ) {
                // Chooses the lookup key by method: cards by cardType, mobile wallets by provider,
                // anything else by the method itself. Example: provider Cybersource, method
                // creditcard, cardType visa gives ic_visa_filled.
                return when {
                    payment.method.equals("creditcard", true) || payment.method.equals("debitcard", true) || payment.method.equals("amex", true) -> getIconForProvider(
                        payment.cardType
                    )
                    payment.method.equals("mobilewallet", true) -> getIconForProvider(payment.paymentProvider)
                    else -> getIconForProvider(payment.method)
                }
            } else if (payment.paymentProvider.orEmpty().contains("MAFPAY_TABBY")) {
                return com.cysanex.base.R.drawable.tabby_badge
            } else if (isTamara(payment)) {
                return com.cysanex.base.R.drawable.tamara
            } else if (payment.paymentProvider.orEmpty().contains("VALU")) {
                return com.cysanex.base.R.drawable.ic_valu_payment
            }


            return 0
        }

        /**
         * Maps a card type, provider or method code to an icon, ignoring case; null or unlisted
         * codes give 0, which bind treats as hidden.
         */
        private fun getIconForProvider(provider: String?) = when {
            provider.equals("applepay", true) -> R.drawable.ic_payment_apple_pay
            provider.equals("BENEFITPAY", true) -> R.drawable.ic_benifit_pay_24_24
            provider.equals("visa", true) -> com.cysanex.base.R.drawable.ic_visa_filled
            provider.equals("master", true) || provider.equals("MASTERCARD", true) -> R.drawable.ic_mastercard
            provider.equals("mada", true) -> R.drawable.ic_mada_24
            provider.equals("meeza", true) -> R.drawable.ic_payment_meeza
            provider.equals("IPAYMPESA", true) -> R.drawable.ic_pm_mpesa
            provider.equals("KNET", true) -> R.drawable.ic_knet_24
            provider.equals("QPAY", true) -> R.drawable.ic_naps_24
            provider.equals("EASYPAISA", true) -> R.drawable.ic_easypaisa_24
            provider.equals("amex", true) -> R.drawable.ic_payment_amex_new
            else -> 0
        }

        /**
         * Follows the same first-match order as getIconForPayment, but with its own rules. The
         * first check is an exact case-insensitive match on method instead of contains. MASTERCARD
         * joins the card group instead of having its own branch. Providers that only the icon
         * chain handles after the card group get no label here.
         */
        private fun getPaymentLabel(context: Context, payment: Payment): String? {

            if (payment.method.equals("mwstc", true)) {
                return getContextString(context, com.cysanex.base.R.string.stc_pay)
            } else if(payment.paymentProvider.equals("CASHBACK", true)) {
                // A fresh PaymentTypeLabelHelper is built on each bind, and it receives only the
                // context, not the payment.
                return PaymentTypeLabelHelper(context).getPaymentTypeLabel()
            } else if (payment.paymentProvider.equals("wallet", true) ||
                payment.paymentProvider.equals("mafpay", true)
            ) {
                return getContextString(context, com.teldatec.features.postorder.R.string.payment_carrefour_pay)
            } else if (payment.paymentProvider.equals("CashOnDelivery", true)) {
                return getContextString(context, com.cysanex.base.R.string.cash_on_delivery)
            } else if (payment.paymentProvider.equals("CardOnDelivery", true)) {
                return getContextString(context, com.teldatec.features.payment.R.string.payment_card_on_delivery)
            } else if (payment.paymentProvider.equals("Cybersource", true) ||
                (payment.paymentProvider.equals("CHECKOUT", true) && !isTamara(payment)) ||
                payment.paymentProvider.equals("QPAY", true) ||
                payment.paymentProvider.equals("BENEFITPAY", true) ||
                payment.paymentProvider.equals("EASYPAISA", true) ||
                payment.paymentProvider.equals("MASTERCARD", true)
            ) {
                return when {
                    payment.method.equals("creditcard", true) || payment.method.equals("debitcard", true) || payment.method.equals("amex", true) -> {

                        // Keep at most the last 8 characters of the card number
                        val last8Digits = payment.cardNumber?.let {
                            if (it.length > 8) it.substring(it.length - 8) else it
                        }

                        // A missing or empty card number falls back to the cardType label;
                        // cardType visa has no entry in getProviderLabel, so such a row gets null
                        // text.
                        val title = when {
                            last8Digits.isNullOrEmpty() -> {
                                getProviderLabel(context, payment.cardType)
                            }
                            else -> {
                                last8Digits
                            }
                        }
                        title
                    }
                    payment.method.equals("mobilewallet", true) -> getProviderLabel(context, payment.paymentProvider)
                    else -> getProviderLabel(context, payment.method)
                }
            }

            // Reached for every provider outside the branches above, including a null provider.
            return null
        }

        /**
         * Ignores case; QPAY and KNET share one string, and codes with no entry, including null,
         * give null.
         */
        private fun getProviderLabel(context: Context, provider: String?) = when {
            provider.equals("applepay", true) -> getContextString(context, com.teldatec.features.postorder.R.string.payment_apple_pay)
            provider.equals("BENEFITPAY", true) -> getContextString(context, com.teldatec.features.postorder.R.string.payment_benefit_pay)
            provider.equals("mada", true) -> getContextString(context, com.teldatec.features.postorder.R.string.payment_mada)
            provider.equals("meeza", true) -> getContextString(context, com.teldatec.features.postorder.R.string.payment_meeza)
            provider.equals("QPAY", true) || provider.equals("KNET", true) -> getContextString(context, com.teldatec.features.postorder.R.string.payment_qpay)
            provider.equals("EASYPAISA", true) -> getContextString(context, com.teldatec.features.postorder.R.string.payment_easy_paisa)
            provider.equals("mafpay", true) -> getContextString(context, com.teldatec.features.postorder.R.string.payment_mafpay)
            provider.equals("OMANNET", true) -> getContextString(context, com.teldatec.features.postorder.R.string.payment_omannet)
            provider.equals("PayPal", true) -> getContextString(context, com.teldatec.features.postorder.R.string.payment_paypal)
            provider.equals("superapp", true) ->getContextString(context, com.teldatec.features.postorder.R.string.payment_superapp)
            provider.equals("IPAYMPESA", true) ->getContextString(context, com.teldatec.features.postorder.R.string.mpesa_payment_title)
            provider.equals("carrefourwallet", true) ->getContextString(context, com.teldatec.features.postorder.R.string.payment_carrefour_pay)
            provider.equals("Cybersource", true) ->getContextString(context, com.teldatec.features.postorder.R.string.payment_cybersource)
            else -> null
        }

        /**
         * Needs both the CHECKOUT provider and one of the two BNPL method codes; a null in either
         * field makes it false.
         */
        private fun isTamara(payment: Payment): Boolean {
            return payment.paymentProvider.equals("CHECKOUT", true)
                    && (payment.method.equals("BNPL_TAMARA", true) || payment.method.equals("tamara", true))
        }
    }

    companion object {}

    override fun getItemCount(): Int = payments.size

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        holder.bind(payments[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        val binding = PaymentMethodItemBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PaymentViewHolder(binding)
    }

    /**
     * Replaces the list and the currency together and calls notifyDataSetChanged, which rebinds
     * every visible row. Nothing is diffed, so any change costs a full redraw.
     */
    fun submitPayments(list: List<Payment>, currency: String) {
        this.payments = list
        this.currency = currency
        notifyDataSetChanged()
    }
}
