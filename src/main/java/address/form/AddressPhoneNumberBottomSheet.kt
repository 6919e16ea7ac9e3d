/*
 * Shows a bottom-sheet dialog that sends a one-time code to a phone number by SMS, WhatsApp or
 * phone call, and submits the typed code for verification. The factory stores the arguments in a
 * bundle, and restoreArguments copies them back into fields. initiView then sends the first code
 * and calls observeViewModel, which routes view events and view-model LiveData to the handlers
 * below. Each finished countdown raises resendAttempts, and from 2 upward the call button and the
 * other channels are offered. Shared flags (sendViaSms, callRequested, callInProgress,
 * requestDisabled) decide which of these controls are shown.
 */
package address.form

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import address.databinding.AddressOtpBinding
import injection.AddressComponent
import app.base.AppComponentHolder
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.impression.getFragmentString
import app.ui.binding.setDebouncedClickListener
import app.ui.binding.hide
import app.ui.binding.makeInvisible
import app.ui.binding.show
import com.jalladex.carrefouruae.address.R
import com.jalladex.carrefouruae.landeria.R as LanderiaR
import com.jalladex.carrefouruae.landeria.counter.CounterView
import com.jalladex.persistence.data.login.ForgotPasswordResponse
import com.cysanex.base.R as BaseR
import com.cysanex.base.feature.address.viewmodel.AddressOtpViewModel
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.presentation.BaseBottomSheetFragment
import com.cysanex.base.utils.BundleBuilder
import com.cysanex.base.utils.StringUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import location.LocationModule
import javax.inject.Inject

class AddressPhoneNumberBottomSheet : BaseBottomSheetFragment<AddressOtpBinding>() {

    /**
     * Comes from the "ACTION" argument and is passed to every send call; if it is empty, initiView
     * replaces it with ADDRESS_PHONE_VERIFICATION.
     */
    private var action = ""
    /**
     * When empty, every send path uses the phone number from the user session instead.
     */
    private var phoneNumber = ""
    /**
     * Starts at 1 and grows by one on each finished countdown, so it reads 2 after the first
     * countdown ends; the checks for 2 or more unlock the call and channel-switch options.
     */
    private var resendAttempts = 1
    /**
     * Picks the channel for the first send, and is what refreshOtpOptions passes on: true offers
     * WhatsApp as the alternative, false offers SMS.
     */
    private var sendViaSms = true
    /**
     * Set by a call click and cleared by switching to SMS or WhatsApp; it gates
     * otpCallRequestSendText and the first branch of updateOtpOptions.
     */
    private var callRequested = false
    private var callInProgress = false
    /**
     * Set true by disableCallOtpButton and switchToWhatsApp, and set false nowhere in this class;
     * the error handlers use it to re-enable the call button.
     */
    private var requestDisabled: Boolean = false

    @Inject
    lateinit var addressOtpViewModel: AddressOtpViewModel

    private lateinit var loaderAnimatedView: ImageView
    /**
     * The toggles are read on every access, not cached, so each check sees the current toggle
     * value.
     */
    private val isWhatsAppOtpEnabled: Boolean
        get() = FeatureToggleHelperImp.isFeatureSupported("whatsapp_otp")

    private val isPhoneCallOtpEnabled: Boolean
        get() = FeatureToggleHelperImp.isFeatureSupported("phone_otp")

    /**
     * Does nothing unless the WhatsApp toggle is on, which means updateOtpOptions is only ever
     * reached with that toggle on.
     */
    private fun refreshOtpOptions() {
        if (isWhatsAppOtpEnabled) updateOtpOptions(sendViaSms)
    }

    /**
     * Called from onDismiss before the base dismissal runs.
     */
    private var dismissListener: DismissListener? = null

    fun setDismissListener(listener: DismissListener) {
        this.dismissListener = listener
    }

    /**
     * The keys written in newInstance must match the keys read in restoreArguments. If there is no
     * arguments bundle, the fields keep their defaults: empty strings and SMS.
     */
    object Factory {
        fun newInstance(
            action: String,
            phoneNumber: String,
            isSendOTPViaSMS: Boolean
        ): AddressPhoneNumberBottomSheet =
            BundleBuilder.create()
                .putString("ACTION", action)
                .putString("PHONE_NUMBER", phoneNumber)
                .putBoolean("ISSendOTPViaSMS", isSendOTPViaSMS)
                .applyTo(AddressPhoneNumberBottomSheet())

        fun restoreArguments(addressPhoneNumberBottomSheet: AddressPhoneNumberBottomSheet) {
            addressPhoneNumberBottomSheet.arguments?.let { bundle ->
                addressPhoneNumberBottomSheet.action =
                    bundle.getString("ACTION", "")
                addressPhoneNumberBottomSheet.phoneNumber =
                    bundle.getString("PHONE_NUMBER", "")
                addressPhoneNumberBottomSheet.sendViaSms =
                    bundle.getBoolean("ISSendOTPViaSMS", true)
            }
        }
    }

    override val layout: Int
        get() = R.layout.address_phone_verification

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme
    /**
     * Runs in a fixed order: arguments, then the header, the action default, the first send, the
     * observers, and finally a countdown if the view model already has a retry interval.
     */
    override fun initiView() {
        Factory.restoreArguments(this)
        binding.setViewModel(addressOtpViewModel)
        loaderAnimatedView =
            binding.progressBar.mafLoaderview

        // The header is only changed when the argument explicitly equals
        // ADDRESS_PHONE_VERIFICATION; an empty action is defaulted below, after this check, so its
        // header stays unchanged.
        if (action == AddressOtpViewModel.ADDRESS_PHONE_VERIFICATION) {
            hide(binding.andText)
            hide(binding.maskedEmailText)
            binding.headerText.text =
                getFragmentString(
                    this@AddressPhoneNumberBottomSheet,
                    LanderiaR.string.verify_phone_number_text
                )
        }
        if (action.isEmpty()) {
            action = AddressOtpViewModel.ADDRESS_PHONE_VERIFICATION
        }
        if (sendViaSms) {
            sendOtp()
        } else {
            sendOtpViaWhatsApp()

        }


        observeViewModel()
        // Uses retry data the view model already holds; otherwise onOtpSent starts the countdown
        // once a send response arrives.
        addressOtpViewModel.uuidData?.retryInterval?.let {
            startCountdown(it.toInt())
        }
    }

    /**
     * Clearing callRequested keeps updateOtpOptions out of its call branch; the channel-switch row
     * stays hidden until the next refresh shows it.
     */
    private fun switchToSms() {
        callRequested = false
        sendViaSms = true
        hide(binding.tryAnotherMethodText)
        hide(binding.sendOtpBySmsButton)
        hide(binding.sendOtpByWhatsAppContainer)
        sendOtp()
    }

    /**
     * Clears any typed digits and marks requestDisabled, so the next onOtpSent shows the call
     * container disabled when the call toggle is on.
     */
    private fun switchToWhatsApp() {
        sendViaSms = false
        binding.otpView.clearAllInputs()
        requestDisabled = true
        callRequested = false
        hide(binding.tryAnotherMethodText)
        hide(binding.sendOtpByWhatsAppContainer)
        hide(binding.sendOtpBySmsButton)
        sendOtpViaWhatsApp()

    }

    /**
     * Uses the argument number when present and the session number otherwise; the email always
     * comes from the session.
     */
    private fun sendOtp() {
        if (phoneNumber.isNotEmpty())
            addressOtpViewModel.sendOTP(
                AddressOtpViewModel.OTP,
                AppComponentHolder.getInstance().getUserSession().getUserEmail(),
                phoneNumber,
                action
            )
        else
            addressOtpViewModel.sendOTP(
                AddressOtpViewModel.OTP,
                AppComponentHolder.getInstance().getUserSession().getUserEmail(),
                AppComponentHolder.getInstance().getUserSession().getUserPhoneNumber(),
                action
            )
    }

    /**
     * Same number fallback as sendOtp; email and language are run through getNonNullString before
     * being sent.
     */
    private fun sendOtpViaWhatsApp() {
        if (phoneNumber.isNotEmpty())
            addressOtpViewModel.sendOTPWithWhatsApp(
                (StringUtils.getNonNullString(AppComponentHolder.getInstance().getUserSession().getUserEmail())),
                phoneNumber,
                action,
                (StringUtils.getNonNullString(AppComponentHolder.getInstance().getUserSession().getCurrentLanguage()))
            )
        else
            addressOtpViewModel.sendOTPWithWhatsApp(
                (StringUtils.getNonNullString(AppComponentHolder.getInstance().getUserSession().getUserEmail())),
                AppComponentHolder.getInstance().getUserSession().getUserPhoneNumber(),
                action,
                (StringUtils.getNonNullString(AppComponentHolder.getInstance().getUserSession().getCurrentLanguage()))
            )
    }


    /**
     * All observers use this fragment as lifecycle owner, so they stop delivering when the
     * fragment's lifecycle ends.
     */
    private fun observeViewModel() {
        binding.otpCounter.counterStartedEvent.observe(this, ::onCounterStarted)
        binding.otpView.allCellsFilled.observe(this, ::onOtpEntered)
        binding.otpView.errorPublished.observe(this, ::onOtpErrorPublished)
        addressOtpViewModel.otpErrorMessageVisibility.observe(this) {
            if (it == AddressOtpViewModel.VISIBLE) {
                show(binding.errorTip)
            } else {
                hide(binding.errorTip)
            }

        }
        addressOtpViewModel.otpErrorMessage.observe(this) {
            binding.errorTip.text = StringUtils.getNonNullString(it)

        }
        // Clicks that come within 800 ms of the last handled one are dropped, which keeps a double
        // tap from sending two codes.
        val debounceDelay = 800L  // milliseconds

        // The resend button only sends a code for ADDRESS_PHONE_VERIFICATION. It stays disabled
        // until onCounterFinished enables it again.
        binding.otpSubmitButton.setDebouncedClickListener(lifecycleScope, debounceDelay) {
            binding.otpView.clearAllInputs()
            if (action == AddressOtpViewModel.ADDRESS_PHONE_VERIFICATION) {
                sendOtp()
                binding.otpSubmitButton.isEnabled = false
            }

        }
        binding.requestOtpContainer.setOnClickListener { onCallOtpClicked(it) }
        binding.sendOtpBySmsButton.setOnClickListener { onSmsOtpClicked(it) }
        binding.sendOtpByWhatsAppContainer.setOnClickListener { onWhatsAppOtpClicked(it) }
        binding.otpCounter.counterFinishedEvent.observe(this, ::onCounterFinished)
        addressOtpViewModel.otpSentLiveData.observe(this, ::onOtpSent)
        addressOtpViewModel.otpExpiredErrorEvent.observe(this, ::onOtpExpired)
        addressOtpViewModel.invalidOtpErrorEvent.observe(this, ::onInvalidOtp)
        addressOtpViewModel.otpAlreadyUsedErrorEvent.observe(this, ::onOtpAlreadyUsed)
        addressOtpViewModel.sendOTPLiveDataEvent.observe(this, ::onSendOtpResult)
        addressOtpViewModel.verifyOtpLoadingEvent.observe(this, ::onVerifyLoading)
        addressOtpViewModel.buttonRequestPhoneOtp.observe(this, ::onRequestPhoneOtpButton)
    }

    /**
     * Example: the first countdown ends and resendAttempts goes from 1 to 2. With the call toggle
     * on, the call button appears enabled and the resend button is hidden. With the WhatsApp
     * toggle on, the channel options refresh and the resend button is also hidden.
     */
    private fun onCounterFinished(event: Boolean?) {
        if (event == true) {
            addressOtpViewModel.OtpFinishedCounting()
            binding.otpSubmitButton.isEnabled = true
            resendAttempts++
            hide(binding.otpSuccessText)
            hide(binding.otpAttemptText)
            requestPhoneCallOtpAfterResendAttempt()
            refreshOtpOptionsIfApplicable()
        }
    }

    /**
     * Also hides the countdown with makeInvisible rather than hide, which is a separate helper.
     */
    private fun requestPhoneCallOtpAfterResendAttempt() {
        if (resendAttempts >= 2 && isPhoneCallOtpEnabled) {
            show(binding.requestOtpContainer)
            enableCallOtpButton()
            hide(binding.otpSubmitButton)
            binding.otpCounter.makeInvisible()
        }
    }

    private fun refreshOtpOptionsIfApplicable() {
        if (resendAttempts >= 2 && isWhatsAppOtpEnabled) {
            refreshOtpOptions()
            hide(binding.otpSubmitButton)
        }
    }

    /**
     * A null response is ignored. Because resendAttempts starts at 1 and only grows, the first
     * clause holds whenever the call toggle is on. In that case the call container shows disabled
     * and the resend button is hidden until the countdown ends, and the countdown restarts with
     * the response's retryInterval.
     */
    private fun onOtpSent(response: ForgotPasswordResponse?) {
        response?.let {
            binding.maskedEmailText.text = it.maskedEmail
            if (StringUtils.isEmpty(it.maskedPhoneNumber)) {
                hide(binding.andText)
            }
            binding.maskedNumberText.text =
                StringUtils.getNonNullString(addressOtpViewModel.phoneNumberValue)
            show(binding.otpSuccessText)
            show(binding.otpCounter)
            if ((resendAttempts >= 1 && isPhoneCallOtpEnabled) || (requestDisabled && isPhoneCallOtpEnabled)) {
                show(binding.requestOtpContainer)
                hide(binding.otpAttemptText)
                disableCallOtpButton()
                hide(binding.otpSubmitButton)
            }
            startCountdown(it.retryInterval.toInt())
        }
    }

    /**
     * Expired, invalid and already-used codes are all handled the same way. After the first
     * countdown, a call button marked disabled is re-enabled and the channel options refresh. The
     * OTP view then shows its error state.
     */
    private fun onOtpExpired(event: Boolean?) {
        if (resendAttempts >= 2 && requestDisabled) {
            enableCallOtpButton()
        }
        if (resendAttempts >= 2 && isWhatsAppOtpEnabled) {
            refreshOtpOptions()
        }
        binding.otpView.showError()
    }

    private fun onInvalidOtp(event: Boolean?) {
        if (resendAttempts >= 2 && requestDisabled) {
            enableCallOtpButton()
        }
        if (resendAttempts >= 2 && isWhatsAppOtpEnabled) {
            refreshOtpOptions()
        }
        binding.otpView.showError()
    }

    private fun onOtpAlreadyUsed(event: Boolean?) {
        if (resendAttempts >= 2 && requestDisabled) {
            enableCallOtpButton()
        }
        if (resendAttempts >= 2 && isWhatsAppOtpEnabled) {
            refreshOtpOptions()
        }
        binding.otpView.showError()
    }

    /**
     * switchState chooses one of the three lambdas for the event; the first shows the loader and
     * the other two both hide it.
     */
    private fun onSendOtpResult(event: DataWrapper<*>?) {
        addressOtpViewModel.switchState(
            event,
            { showLoader(event) },
            { hideLoader(event) },
            { hideLoaderOnFailure(event) })
    }

    private fun showLoader(event: DataWrapper<*>?) {
        showProgressBar(loaderAnimatedView, binding.progressBar.progressBarLayout)
    }

    private fun hideLoader(event: DataWrapper<*>?) {
        hideProgressBar(binding.progressBar.progressBarLayout)
    }

    private fun hideLoaderOnFailure(event: DataWrapper<*>?) {
        hideProgressBar(binding.progressBar.progressBarLayout)
    }

    /**
     * A null event is ignored; true shows the loader and false hides it.
     */
    private fun onVerifyLoading(event: Boolean?) {
        event?.let {
            if (it) {
                showProgressBar(loaderAnimatedView, binding.progressBar.progressBarLayout)
            } else {
                hideProgressBar(binding.progressBar.progressBarLayout)
            }
        }
    }

    private fun onRequestPhoneOtpButton(event: Boolean) {
        if (event) {
            enableCallOtpButton()
        } else {
            disableCallOtpButton()
        }
    }

    private fun onCounterStarted(event: Boolean?) {
        addressOtpViewModel.OtpStartedCounting()
    }

    /**
     * Verification needs the uuid from the view model's uuidData; without it, a full code is
     * dropped with no feedback.
     */
    private fun onOtpEntered(event: String?) {
        if (!event.isNullOrEmpty()) {
            addressOtpViewModel.uuidData?.uuid?.let {
                hide(binding.errorTip)
                addressOtpViewModel.verifyOtp(requireContext(), event, it)
            }
        }
    }

    /**
     * Only a true event shows the tip; hiding it again is left to the view model's visibility
     * LiveData and onOtpEntered.
     */
    private fun onOtpErrorPublished(event: Boolean?) {
        if (event == true) {
            show(binding.errorTip)
        }
    }

    /**
     * Sets both call flags before sending, so the next updateOtpOptions offers SMS and WhatsApp
     * and hides the call container. The SMS and WhatsApp choices are hidden until then.
     */
    private fun onCallOtpClicked(view: View) {

        callRequested = true
        hide(binding.sendOtpByWhatsAppContainer)
        hide(binding.sendOtpBySmsButton)
        hide(binding.tryAnotherMethodText)
        callInProgress = true
        addressOtpViewModel.sendOTPWithPhoneCall(
            StringUtils.getNonNullString(AppComponentHolder.getInstance().getUserSession().getUserEmail()),
            StringUtils.getNonNullString(
                if (phoneNumber.isNotEmpty()) phoneNumber
                else AppComponentHolder.getInstance().getUserSession().getUserPhoneNumber()
            ),
            action,
            StringUtils.getNonNullString(AppComponentHolder.getInstance().getUserSession().getCurrentLanguage())
        )
    }

    /**
     * Clearing callInProgress, like clearing callRequested in switchToSms, takes updateOtpOptions
     * out of its call branch.
     */
    private fun onSmsOtpClicked(view: View) {
        callInProgress = false
        switchToSms()
    }

    private fun onWhatsAppOtpClicked(view: View) {
        callInProgress = false
        switchToWhatsApp()

    }

    /**
     * Builds the address component from the app component with a fresh LocationModule and injects
     * addressOtpViewModel into this fragment.
     */
    private fun initDagger() {
        AddressComponent.builder().appModule(AppComponentHolder.getInstance().appComponent).build().createAddressComponent(
            LocationModule()
        ).injectAddressForm(this)
    }

    /**
     * Does nothing while the fragment has no context. Besides greying the button, it marks
     * requestDisabled. The "call requested" text appears only when a call was requested and more
     * than one attempt has been counted.
     */
    private fun disableCallOtpButton() {
        context?.let { context ->
            binding.callImage.setImageDrawable(
                AppCompatResources.getDrawable(context, LanderiaR.drawable.call_otp_disable)
            )
            binding.requestOtpButton.setTextColor(
                ContextCompat.getColor(context, LanderiaR.color.request_otp_button_disable_color)
            )
            if (resendAttempts > 1 && callRequested) {
                show(binding.otpCallRequestSendText)
            }
            binding.requestOtpContainer.isClickable = false
            binding.requestOtpContainer.isFocusable = false
            requestDisabled = true
            binding.requestOtpContainer.background =
                AppCompatResources.getDrawable(context, LanderiaR.drawable.request_otp_button_disable)
        }
    }

    /**
     * Restores the enabled look and click handling but leaves requestDisabled as it is.
     */
    private fun enableCallOtpButton() {
        context?.let { context ->
            binding.callImage.setImageDrawable(
                AppCompatResources.getDrawable(context, LanderiaR.drawable.call_otp_enable)
            )
            binding.requestOtpButton.setTextColor(
                ContextCompat.getColor(context, BaseR.color.colorPrimary)
            )
            hide(binding.otpCallRequestSendText)
            binding.requestOtpContainer.isClickable = true
            binding.requestOtpContainer.isFocusable = true
            binding.requestOtpContainer.background =
                AppCompatResources.getDrawable(context, LanderiaR.drawable.request_otp_button_enable)
        }
    }

    /**
     * Branches are checked in order. A requested call that is in progress wins and offers both
     * other channels. Otherwise SMS with WhatsApp enabled offers WhatsApp only. Any other case
     * offers SMS only.
     */
    private fun updateOtpOptions(viaSms: Boolean) {
        when {
            callInProgress && callRequested -> {
                show(binding.tryAnotherMethodText)
                show(binding.sendOtpByWhatsAppContainer)
                show(binding.sendOtpBySmsButton)
                hide(binding.requestOtpContainer)
            }

            viaSms && isWhatsAppOtpEnabled -> {
                show(binding.sendOtpByWhatsAppContainer)
                hide(binding.sendOtpBySmsButton)
                show(binding.tryAnotherMethodText)
            }

            else -> {
                hide(binding.sendOtpByWhatsAppContainer)
                show(binding.sendOtpBySmsButton)
                show(binding.tryAnotherMethodText)
            }
        }
    }


    /**
     * Passes 0 as the first value and the retry interval in seconds as the second.
     */
    private fun startCountdown(timeInSeconds: Int) {
        binding.otpCounter.startCountdown(CounterView.TimeToCount(0, timeInSeconds))
    }

    /**
     * Injection happens here because addressOtpViewModel is lateinit, and reading it before
     * injection throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDagger()

    }

    /**
     * Uses the theme from getTheme and expands the sheet each time the dialog is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener { di -> centerBottomSheet(dialog, di) }
        return dialog
    }

    /**
     * Finds Material's standard design_bottom_sheet container and sets its behavior to expanded,
     * so the whole form is visible without dragging.
     */
    private fun centerBottomSheet(dialog: BottomSheetDialog, di: DialogInterface) {
        val bottomSheetDialog = dialog
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * The listener is notified first, then the base class finishes the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        dismissListener?.onDismissed()
        super.onDismiss(dialog)
    }

    /**
     * Copies the arguments into the fields again during dialog setup, with the same bundle values
     * restoreArguments gives in initiView.
     */
    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        Factory.restoreArguments(this)
    }

    /**
     * Implemented by the caller and registered through setDismissListener to learn when the sheet
     * is closed.
     */
    interface DismissListener {
        fun onDismissed()
    }
}
