/*
 * Bottom sheet that asks the user to add a missing address, a missing payment card, or both, as
 * set by two boolean arguments. The confirm button opens AddressActivity when an address is
 * missing and SavedCardsActivity otherwise. onActivityResult moves from a successful address step
 * to the payment step when a card is also missing. A finished flow closes the host activity with
 * RESULT_OK and a true KEY_SNS_ADDED_PAYMENT_ADDRESS extra. The sheet is forced to expanded when
 * shown, and hiding it dismisses the fragment, which also finishes the host activity.
 */
package com.jalladex.carrefouruae.feature.subscribeandsave.setup

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.databinding3.SnsNoAddressNoPaymentBinding
import app.impression.getFragmentString
import app.ui.feedback.ToastHelper
import app.ui.feedback.ToastType
import screen.ScreenLifecycle
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.address.ui.AddressActivity
import com.jalladex.carrefouruae.feature.pdp.domain.utils.PdpUtils
import com.cysanex.base.presentation.BaseBottomSheetFragment
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatec.features.payment.cards.view.SavedCardsActivity
import javax.inject.Inject
import subscription.SubscriptionViewModel
import subscription.analytics.SubscriptionAnalytics

/**
 * Bottom sheet shown when the user has no address and/or no payment method
 */
class SubscribeNSaveAddAddressPaymentFragment : BaseBottomSheetFragment<SnsNoAddressNoPaymentBinding>(),
    ScreenLifecycle {

    @Inject lateinit var subscribeViewModel: SubscriptionViewModel
    @Inject lateinit var analytics: SubscriptionAnalytics
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Both flags are read from the arguments in bindContent and used again later in
     * onActivityResult to choose the next step.
     */
    private var noAddress = false
    private var noPayment = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter.
        binding = SnsNoAddressNoPaymentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override val layout: Int get() = R.layout.fragment_sns_no_address_no_payment

    override fun initiView() {
        setupBottomSheet()
        bindContent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            // A RESULT_OK from the address screen shows a toast, then either chains to adding a
            // card or finishes. Any other result code leaves the sheet open.
            requestCode == ADDRESS_ACTIVITY_REQUEST_CODE -> {
                if (resultCode == AppCompatActivity.RESULT_OK) {
                    ToastHelper.show(ToastType.Success,requireContext(), getFragmentString(R.string.sns_address_added))
                    if (noPayment) {
                        openSavedCards()
                    } else {
                        finishWithSuccess()
                    }
                }
            }
            // In a flow that was missing an address, the payment screen is reached only after a
            // successful address result. A cancel there still counts as success. When only the
            // card was missing, a cancel does nothing.
            requestCode == PAYMENT_ACTIVITY_REQUEST_CODE && resultCode == AppCompatActivity.RESULT_CANCELED -> {
                // Add address succeeded but Add payment cancelled or skipped
                if (noAddress) finishWithSuccess()
            }
            requestCode == PAYMENT_ACTIVITY_REQUEST_CODE && resultCode == AppCompatActivity.RESULT_OK -> {
                ToastHelper.show(ToastType.Success,requireContext(), getFragmentString(R.string.sns_payment_added))
                finishWithSuccess()
            }
        }
    }

    private fun setupBottomSheet() {
        // The cast throws if the dialog is not a BottomSheetDialog, so this needs the dialog to
        // exist already.
        val dialog = dialog as BottomSheetDialog
        val fragment = this

        dialog.setOnShowListener {
            val bottomSheetDialog = dialog
            val bottomSheetInternal =
                bottomSheetDialog.findViewById<FrameLayout>(MaterialR.id.design_bottom_sheet)!!
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetInternal)
            bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Dragging the sheet to hidden goes through the overridden dismiss, which
                    // finishes the host activity.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) fragment.dismiss()
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun bindContent() {
        // A missing arguments bundle or a missing key reads as false.
        noAddress = arguments?.getBoolean(NO_ADDRESS_KEY) ?: false
        noPayment = arguments?.getBoolean(NO_PAYMENT_KEY) ?: false

        // When neither flag is true, no branch runs and the texts keep their layout defaults.
        when {
            noAddress && noPayment -> {
                // The binding setters named for phone and email receive the button label and the
                // info message for this case.
                binding.setPhoneNumber(getFragmentString(R.string.sns_add_button_payment_address))
                binding.setEmail(getFragmentString(R.string.sns_add_address_payment_info_msg))
                binding.buttonText.text = PdpUtils.applyHtmlText(getFragmentString(R.string.sns_steps_no_address_no_payment))
            }
            noAddress -> {
                binding.setPhoneNumber(getFragmentString(R.string.sns_add_button_address))
                binding.setEmail(getFragmentString(R.string.sns_add_address_info_msg))
                binding.buttonText.text = PdpUtils.applyHtmlText(getFragmentString(R.string.sns_steps_no_address))
            }
            noPayment -> {
                binding.setPhoneNumber(getFragmentString(R.string.sns_add_button_payment))
                binding.setEmail(getFragmentString(R.string.sns_add_payment_info_msg))
                binding.buttonText.text = PdpUtils.applyHtmlText(getFragmentString(R.string.sns_steps_no_payment))
            }
        }
        binding.confirmButton.setOnClickListener {
            // Logs both flags on every tap, before navigating.
            analytics.trackAddPaymentAddress(noAddress, noPayment)
            when {
                // When both are missing, the address comes first, and the card step follows from
                // onActivityResult.
                noAddress -> startActivityForResult(
                    AddressActivity.createIntent(context as AppCompatActivity, true,
                        fromScreenType = "cart", fromScreenName = "cart"), ADDRESS_ACTIVITY_REQUEST_CODE)
                noPayment -> openSavedCards()
            }
        }

        binding.infoIcon.setOnClickListener {
            // Calls dismiss on the dialog itself, not the overridden fragment dismiss, so the host
            // activity is not finished here.
            dialog?.dismiss()
        }
    }

    private fun openSavedCards() = startActivityForResult(
        Intent(requireContext(), SavedCardsActivity::class.java).apply {
            // Extras that ask SavedCardsActivity to open straight to adding a card.
            putExtra("launchAddCard", true)
            putExtra("fromSns", true)
        }, PAYMENT_ACTIVITY_REQUEST_CODE)

    override fun dismiss() {
        when {
            // Only three cases reach the finish below: the sheet is hidden, the sheet is half
            // expanded, or the dialog is not showing. A dismiss while the sheet is shown and in
            // any other state returns without effect. With a null behaviour, the first two checks
            // are false.
            bottomSheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN -> {

            }
            bottomSheetBehavior?.state == BottomSheetBehavior.STATE_HALF_EXPANDED -> {

            }
            dialog?.isShowing != true -> {

            }
            else -> return
        }
        // Finishes the host activity before the fragment's own dismiss runs.
        requireActivity().finish()
        super.dismiss()
    }

    private fun finishWithSuccess() {
        // Finishes the host activity directly, without dismissing the sheet first.
        requireActivity().apply {
            setResult(AppCompatActivity.RESULT_OK, Intent().apply {
                putExtra(KEY_SNS_ADDED_PAYMENT_ADDRESS, true)
            })
            finish()
        }
    }

    interface SubscribeSheetListener {
        fun onCancel()
        fun onComplete()
    }

    companion object {
        /**
         * Argument keys read in bindContent to set the missing-address and missing-payment flags.
         */
        const val NO_ADDRESS_KEY = "NO_ADDRESS_KEY"
        const val NO_PAYMENT_KEY = "NO_PAYMENT_KEY"
        const val KEY_SNS_ADDED_PAYMENT_ADDRESS = "sns_add_address_payment_done"
        /**
         * Request codes that onActivityResult uses to tell the address result from the payment
         * result.
         */
        private const val ADDRESS_ACTIVITY_REQUEST_CODE = 1001
        private const val PAYMENT_ACTIVITY_REQUEST_CODE = 1002
    }
}
