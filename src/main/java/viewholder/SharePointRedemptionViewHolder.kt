/*
 * Shows the points-redemption row. A switch turns redemption on or off, and each toggle reports a
 * "cashback" option whose amount is the smaller of the parsed balance and the view model's points
 * value, or empty when switched off. bindState gives the row one of two looks, depending on
 * whether the state carries a redemption disclaimer. Without one it shows the formatted balance;
 * with one it shows the disclaimer and the capped amount to redeem. The BurnPointsViewModel is
 * shared with the view and read on both paths.
 */
package viewholder

import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalladex.carrefour.instore.model.payment.PaymentMethodState
import com.jalladex.carrefour.instore.style.R
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefour.instore.util.toScaledDecimalString
import com.cysanex.base.R as BaseR
import listeners.OnPaymentOptionClickListener
import app.instore.view.SharePointRedemptionView
import app.loyalty.burn.BurnPointsViewModel
import app.impression.getContextString
import app.ui.binding.hide
import java.util.Locale

class SharePointRedemptionViewHolder(
    private val shareRedemptionView: SharePointRedemptionView, sharePointRedemptionViewModel: BurnPointsViewModel,
    onPaymentOptionClickListener: OnPaymentOptionClickListener
) : RecyclerView.ViewHolder(shareRedemptionView.binding?.root!!) {
    init {
        shareRedemptionView.setViewModel(sharePointRedemptionViewModel)
        // The switch is set from isBurnApplied before the listener is attached, so restoring it on
        // creation does not send a cashback event.
        shareRedemptionView.binding?.pointsSwitch?.setChecked(sharePointRedemptionViewModel.isBurnApplied())
        shareRedemptionView.binding?.pointsSwitch?.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            handleCashbackToggle(
                sharePointRedemptionViewModel,
                onPaymentOptionClickListener, buttonView, isChecked
            )
        }
    }

    private fun handleCashbackToggle(
        viewModel: BurnPointsViewModel,
        onPaymentOptionClickListener: OnPaymentOptionClickListener,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // Redeem no more than the points value
        var burnLimit = viewModel.parseAmount(viewModel.balanceObserver.getValue() as String?)
        // Keeps the smaller value. With a parsed balance of 50 and a points value of 30, the limit
        // becomes 30, while a balance of 20 stays 20; equal values give the points value.
        if (!(viewModel.getPointsValue() > burnLimit)) {
            burnLimit = viewModel.getPointsValue()
        }
        if (isChecked) {
            onPaymentOptionClickListener.onPaymentOptionClick(
                "cashback",
                burnLimit.toString().toScaledDecimalString(), ""
            )
        } else {
            // Switching off reports the same option with an empty amount.
            onPaymentOptionClickListener.onPaymentOptionClick(
                "cashback", "", ""
            )
        }
    }

    fun bindState(
        state: PaymentMethodState?,
        sharePointRedemptionViewModel: BurnPointsViewModel
    ) {
        // A null state or title is shown as the text "null" through toString.
        shareRedemptionView.setViewTitle(state?.paymentTitle.toString())
        // Null and empty disclaimers both take the balance look.
        if (state?.redeemSharePointDisclaimer.isNullOrEmpty()) {
            shareRedemptionView.binding?.let { binding ->
                binding.shareDisclaimerText.hide()
                binding.titleText.setTextColor(
                    ContextCompat.getColor(binding.root.context, BaseR.color.black)
                )
                binding.availablePointsText
                    .setText(binding.getRoot().getContext().getContextString(R.string.balance))
                binding.availablePointsLabel.setText(
                    String.format(
                        Locale.getDefault(),
                        binding.getRoot().getContext().getContextString(R.string.share_points_format),
                        sharePointRedemptionViewModel.formattedObserver.getValue(),
                        sharePointRedemptionViewModel.getCurrency()
                    )
                )
            }
        } else {
            shareRedemptionView.binding?.let { binding ->
                InStoreHelper.showView(binding.shareDisclaimerText)
                binding.shareDisclaimerText.setText(state?.redeemSharePointDisclaimer)
                // Redeem no more than the points value
                var burnLimit = sharePointRedemptionViewModel.parseAmount(sharePointRedemptionViewModel.burnPointsObserver.getValue() as String?)
                if (!(sharePointRedemptionViewModel.getPointsValue() > burnLimit)) {
                    burnLimit = sharePointRedemptionViewModel.getPointsValue()
                }
                binding.titleText.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.colorPrimary
                    )
                )
                binding.availablePointsText
                    .setText(binding.getRoot().getContext().getContextString(R.string.to_redeem))
                // share_points_format takes the amount and then the currency; here the amount is
                // the capped limit scaled by toScaledDecimalString.
                binding.availablePointsLabel.setText(
                    String.format(
                        Locale.getDefault(),
                        binding.getRoot().getContext().getContextString(R.string.share_points_format),
                        burnLimit.toString().toScaledDecimalString(),
                        sharePointRedemptionViewModel.getCurrency()
                    )
                )
            }
        }
        // Runs pending data-binding updates right away, so the row shows the new values in this
        // frame instead of after the next scheduled pass.
        shareRedemptionView.binding?.executePendingBindings()
    }
}
