package bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding3.ActionButtonsBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalladex.carrefouruae.R

/**
 * The subscribe & save confirmation sheet (sns_cancel_subscription_view): cancelling a
 * subscription (ManageSubscriptionFragment, after setSubscriptionDetails) or removing a product
 * from it (EditSubscriptionProductsFragment, after initialize). Its first button confirms; the
 * other one, back or a tap outside closes it unconfirmed.
 */
class ProductEditBottomSheet : BottomSheetDialogFragment() {

    /** Runs when the sheet closes unconfirmed. */
    var onDismiss: (() -> Unit)? = null

    /** Runs when the removal of a product is confirmed. */
    var onRemoveConfirmed: (() -> Unit)? = null

    private var onConfirm: (() -> Unit)? = null
    private var onCancel: (() -> Unit)? = null
    private var title: String? = null
    private var message: String? = null
    private var confirmText: String? = null
    private var keepText: String? = null

    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirm = listener
    }

    fun setOnCancelListener(listener: () -> Unit) {
        onCancel = listener
    }

    /** The texts of a product's removal. */
    fun initialize(context: Context?) {
        context ?: return
        title = context.getString(R.string.sns_remove_product_title)
        message = null
        confirmText = context.getString(R.string.remove)
        keepText = context.getString(R.string.cancel)
    }

    /** The texts of a subscription's cancellation: its frequency and the last delivery's date. */
    fun setSubscriptionDetails(monthly: Boolean, cancelDeliveryDateText: String, context: Context?) {
        context ?: return
        title = context.getString(
            if (monthly) R.string.sns_cancel_monthly_subscription_title else R.string.sns_cancel_weekly_subscription_title
        )
        message = context.getString(R.string.sns_cancel_subscription_message, cancelDeliveryDateText)
        confirmText = context.getString(R.string.sns_cancel_subscription)
        keepText = context.getString(R.string.sns_keep_subscription)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ActionButtonsBinding>(inflater, R.layout.sns_cancel_subscription_view, container, false)
        binding.setSecondaryLabel(title)
        binding.setPrimaryLabel(message)
        binding.primaryButton.text = confirmText
        binding.secondaryButton.text = keepText
        binding.primaryButton.setOnClickListener {
            (onRemoveConfirmed ?: onConfirm)?.invoke()
        }
        binding.secondaryButton.setOnClickListener {
            closedUnconfirmed()
            dismiss()
        }
        return binding.root
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        closedUnconfirmed()
    }

    private fun closedUnconfirmed() {
        onCancel?.invoke()
        onDismiss?.invoke()
    }
}
