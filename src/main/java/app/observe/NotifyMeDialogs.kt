/*
 * Runs the notify-me flow for a product: a bottom sheet that checks an email and registers it, a
 * dialog that cancels a registration, and a notifyMe call that registers a given email without any
 * UI. Each path gets NotifyMeRepository from the application component, observes its success and
 * failure streams, then sends the request. A result only counts when its id equals the product's
 * productId, so results for other products are ignored. On success the id is posted to
 * OOSNotifyMeController and the caller's Boolean callback runs; the dialogs receive product and
 * email through fragment arguments built by newInstance.
 */
package app.observe

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.cysanex.base.helper.core.OOSNotifyMeController
import com.cysanex.base.presentation.BaseBottomSheetFragment
import com.cysanex.base.presentation.BaseDialogFragment
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.StringUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.impression.getContextString
import app.deeplink.AppUtils
import app.ui.binding.show
import notifyme.NotifyMeRepository
import app.databinding3.ActionButtonsBinding2
import app.databinding3.EdittextFormBinding
import yy.DimensionUtils

class NotifyMeDialogs {

    companion object launcher {
        fun showCancelNotification(
            activity: AppCompatActivity,
            product: SingleSourceContract,
            emailId: String,
            isNotificationCancelled: (Boolean) -> Unit,
        ) {
            // The listener is held only in a field, not in the arguments, so a dialog the system
            // recreates on its own has no listener. Setting it after show still works, because
            // results only arrive after the user submits.
            val dialogFragment = CancelNotifyDialog.newInstance(product, emailId)
            dialogFragment.show(activity.supportFragmentManager, "CancelNotificationDialogFragment")
            dialogFragment.setResultListener(isNotificationCancelled)
        }

        fun showNotifyMe(
            activity: AppCompatActivity,
            product: SingleSourceContract,
            emailId: String,
            isProductNotified: (Boolean) -> Unit,
        ) {
            // Unlike the cancel path, the dialog is shown under a fixed tag from its companion.
            NotifyPostPlpDialog.newInstance(product, emailId).apply {
                show(activity.supportFragmentManager, NotifyPostPlpDialog.getTag())
                setResultListener(isProductNotified)
            }
        }

        /**
         * Registers without a dialog, using emailId as it is, with no format check.
         */
        fun notifyMe(
            contract: SingleSourceContract?,
            emailId: String,
            isProductNotifiedListener: (Boolean) -> Unit,
            context: Context?,
        ) {
            val repo = CarrefourApplication.instance.appComponent.notifyMeRepository()
            // Observers and the loader need a BaseActivity. With any other context the request is
            // still sent, but nothing observes the result and the listener is never called.
            val lifecycleOwner = context as? BaseActivity
            // Shared by both observers, so the listener runs at most once per call, even if
            // success and failure both report this product or a stream emits again.
            var resultHandled = false
            lifecycleOwner?.showLoader()
            lifecycleOwner?.let {
                // The observers are tied to the activity's lifecycle and are not removed after a
                // result. Each call adds another pair that lives until the activity is destroyed,
                // and resultHandled keeps old pairs silent.
                repo.notifySuccess.observe(
                    it,
                    FunctionObserver { sku ->
                        // only process success if id matches, otherwise ignore
                        if (!resultHandled && sku == contract?.productId) {
                            resultHandled = true
                            (context as? BaseActivity)?.hideLoader()
                            OOSNotifyMeController.notifyMeSuccess.postValue(sku as String?)
                            isProductNotifiedListener.invoke(true)
                        }
                    },
                )
            }

            lifecycleOwner?.let {
                repo.notifyFailure.observe(
                    it,
                    FunctionObserver { sku ->
                        if (!resultHandled && sku == contract?.productId) {
                            resultHandled = true
                            (context as? BaseActivity)?.hideLoader()
                            DimensionUtils.showToast(
                                context as Activity?,
                                context?.resources?.getString(R.string.notify_me_set_failure),
                            )
                            isProductNotifiedListener.invoke(false)
                        }
                    },
                )
            }

            // With a null contract no request is sent, so neither observer can match.
            contract?.let {
                repo.notifyMe(
                    contract.productId,
                    contract.isOffer,
                    contract.productType,
                    emailId,
                )
            }
        }
    }
    /**
     * Bottom sheet that pre-fills the email, checks what the user types, and registers it for the
     * product.
     */
    class NotifyPostPlpDialog : BaseBottomSheetFragment<EdittextFormBinding>() {
        val viewModel: NotifyMeRepository by lazy { CarrefourApplication.instance.appComponent.notifyMeRepository() }
        private var product: SingleSourceContract? = null
        private var email: String? = null
        private var resultListener: ((Boolean) -> Unit)? = null

        // dismisses when the arguments or the email are missing
        private fun readArguments() {
            // Only a null arguments bundle triggers the dismiss. If a key is missing, that field
            // keeps its null default.
            this.arguments?.let {
                it.getParcelable<SingleSourceContract>(PRODUCT_CONTRACT)?.let { contract ->
                    product = contract
                }
                it.getString(EMAIL)?.let { value ->
                    email = value
                }
            } ?: run { this.dismiss() }
        }

        override val layout: Int get() = R.layout.layout_notify_me_buyagain

        override fun getTheme() = com.cysanex.base.R.style.BaseBottomSheetTopRoundDialog

        /**
         * Arguments must be read before binding, so the prefill and the product fields are set on
         * the layout.
         */
        override fun initiView() {
            readArguments()
            binding.setInputValue(email)
            binding.setSourceContract(product)
            binding.iconImage.setOnClickListener { dialog?.dismiss() }
            binding.submitButton.setOnClickListener { submitEmail(product) }
            observeViewModel()
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            BottomSheetDialog(requireContext(), theme)

        private fun observeViewModel() {
            // Observers use viewLifecycleOwner, so they stop when the sheet's view is destroyed.
            // There is no once-only flag, so each matching emission while the view exists calls
            // the listener again.
            viewModel.notifySuccess.observe(
                viewLifecycleOwner,
                FunctionObserver { sku ->
                    // only process success if id matches, otherwise ignore
                    if (sku == product?.productId) {
                        // The sheet closes only on success. After a failure it stays open, so the
                        // user can edit the email and submit again.
                        dialog?.dismiss()
                        (context as? BaseActivity)?.hideLoader()
                        OOSNotifyMeController.notifyMeSuccess.postValue(sku as String?)
                        resultListener?.invoke(true)
                    }
                },
            )
            viewModel.notifyFailure.observe(
                viewLifecycleOwner,
                FunctionObserver { sku ->
                    if (sku == product?.productId) {
                        (context as? BaseActivity)?.hideLoader()
                        DimensionUtils.showToast(
                            context as Activity?,
                            context?.resources?.getString(R.string.notify_me_set_failure),
                        )
                        resultListener?.invoke(false)
                    }
                },
            )
        }

        private fun submitEmail(contract: SingleSourceContract?) {
            // Empty text is checked before format. For example, "" shows enter_email_error, while
            // non-empty text that StringUtils.isValidEmail rejects shows invalid_email; neither
            // sends a request.
            if (binding.edittextValidation.text.isEmpty()) {
                show(binding.errorText)
                binding.errorText.text = context?.run { getContextString(this, R.string.enter_email_error) }
            } else if (!StringUtils.isValidEmail(binding.edittextValidation.text)) {
                show(binding.errorText)
                binding.errorText.text = context?.run { getContextString(this, R.string.invalid_email) }
            } else {
                // On valid input the keyboard is hidden, the loader shown and the error cleared
                // before the request. The email sent is the edited text, not the prefilled
                // argument.
                AppUtils.hideKeyboard(binding.edittextValidation)
                (context as? BaseActivity)?.showLoader()
                binding.errorText.setGone()
                contract?.let {
                    viewModel.notifyMe(
                        contract.productId,
                        contract.isOffer,
                        contract.productType,
                        binding.edittextValidation.text,
                    )
                }
            }
        }

        fun setResultListener(listener: (Boolean) -> Unit) {
            resultListener = listener
        }

        companion object {
            private const val PRODUCT_CONTRACT = "product_contract"
            private const val EMAIL = "email"

            /**
             * Product and email go into the arguments bundle, which readArguments later reads
             * under the same keys.
             */
            fun newInstance(productContract: SingleSourceContract, emailId: String): NotifyPostPlpDialog {
                val args = Bundle().apply {
                    putParcelable(PRODUCT_CONTRACT, productContract)
                    putString(EMAIL, emailId)
                }
                return NotifyPostPlpDialog().apply {
                    arguments = args
                }
            }

            /**
             * Used as the fragment manager tag by showNotifyMe through getTag.
             */
            private val TAG = "NotifyPostPlpFragment"

            fun getTag() = TAG
        }
    }

    /**
     * Dialog that shows the registered email and cancels the notify-me registration for the
     * product.
     */
    class CancelNotifyDialog : BaseDialogFragment() {

        val viewModel: NotifyMeRepository by lazy { CarrefourApplication.instance.appComponent.notifyMeRepository() }
        /**
         * Both lateinit fields are assigned only in readArguments, which initiView calls before
         * anything reads them.
         */
        private lateinit var product: SingleSourceContract
        private lateinit var email: String
        private var resultListener: ((Boolean) -> Unit)? = null

        // dismisses when the arguments or the email are missing
        private fun readArguments() {
            this.arguments?.let {
                it.getParcelable<SingleSourceContract>(PRODUCT_CONTRACT)?.let { option ->
                    product = option
                }
                it.getString(EMAIL)?.let { value ->
                    email = value
                }
            } ?: run { this.dismiss() }
        }

        private fun observeViewModel() {

            // A matching cancel success closes the dialog and posts the id to
            // notifyMeCancellationSuccess, which is separate from the registration stream.
            viewModel.cancelSuccess.observe(
                viewLifecycleOwner,
                FunctionObserver { sku ->
                    // only process success if id matches, otherwise ignore
                    if (sku == product.productId) {
                        dialog?.dismiss()
                        (context as? BaseActivity)?.hideLoader()
                        OOSNotifyMeController.notifyMeCancellationSuccess.postValue(sku as String?)
                        resultListener?.invoke(true)
                    }
                },
            )

            // A failure only hides the loader and shows a generic error toast. The listener is not
            // called with false, and the dialog stays open for a retry.
            viewModel.cancelFailure.observe(
                viewLifecycleOwner,
                FunctionObserver { sku ->
                    if (sku == product.productId) {
                        (context as? BaseActivity)?.hideLoader()
                        DimensionUtils.showToast(
                            context as Activity?,
                            context?.resources?.getString(com.cysanex.base.R.string.something_wrong_error_message),
                        )
                    }
                },
            )
        }

        override fun getLayout(): Int = R.layout.cancel_notification_dialog

        override fun getTheme() = R.style.RoundedCornersDialog

        override fun initiView() {
            // The registered email is placed into the oos_notify_registered_email string and
            // turned into spanned text for the label.
            readArguments()
            (binding as ActionButtonsBinding2).label.text = AndroidUtils.toSpanned(
                String.format(
                    resources.getString(R.string.oos_notify_registered_email),
                    email,
                ),
            )
            (binding as ActionButtonsBinding2).primaryButton.setOnClickListener { dialog?.dismiss() }
            (binding as ActionButtonsBinding2).icon.setOnClickListener { dialog?.dismiss() }
            (binding as ActionButtonsBinding2).secondaryButton.setOnClickListener { submitCancellation(product) }
            observeViewModel()
        }

        private fun submitCancellation(contract: SingleSourceContract?) {
            (context as? BaseActivity)?.showLoader()
            contract?.let {
                // Cancellation sends productId, productType and the email from the arguments.
                // Unlike registration, it does not pass isOffer.
                viewModel.cancelNotification(
                    contract.productId,
                    contract.productType,
                    email,
                )
            }
        }

        fun setResultListener(listener: (Boolean) -> Unit) {
            resultListener = listener
        }

        companion object {
            private const val PRODUCT_CONTRACT = "product_contract"
            private const val EMAIL = "email"

            /**
             * Builds the same two-key arguments bundle as the bottom sheet, so both dialogs read
             * product and email the same way.
             */
            fun newInstance(productContract: SingleSourceContract, emailId: String): CancelNotifyDialog {
                val args = Bundle().apply {
                    putParcelable(PRODUCT_CONTRACT, productContract)
                    putString(EMAIL, emailId)
                }
                return CancelNotifyDialog().apply {
                    arguments = args
                }
            }
        }
    }
}
