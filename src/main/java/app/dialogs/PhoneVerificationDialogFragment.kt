/*
 * Bottom sheet that sends a one-time-password request, by SMS or by phone call, and hosts an
 * OtpFragment to handle the code. newInstance packs the caller's choices into the fragment
 * arguments. restoreArguments copies them back into fields, and initiView then sends the request
 * through the injected OtpViewModel. If the caller gave no phone number, the number stored in the
 * user preferences is used. onViewCreated forwards the same fields to the child OtpFragment, so
 * what it receives depends on restoreArguments having run first.
 */
package app.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.base.AppComponentHolder
import app.databinding3.SingleFrameBinding
import app.password.OtpIntentHelper
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.feature.login.view.OtpFragment
import com.jalladex.carrefouruae.feature.login.viewmodel.OtpViewModel
import com.cysanex.base.presentation.BaseBottomSheetFragment
import com.cysanex.base.utils.BundleBuilder
import com.cysanex.base.utils.StringUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject

class PhoneVerificationDialogFragment : BaseBottomSheetFragment<SingleFrameBinding>() {
    interface DismissListener {
        fun onDismissed()
    }

    @Inject
    lateinit var otpViewModel: OtpViewModel

    /**
     * Called from onDismiss, so any way the sheet closes reaches the host.
     */
    private var dismissListener: DismissListener? = null


    private var otpAction: String? = null

    private var openIntent: String? = null


    /**
     * Empty means no number was passed, which makes the request fall back to the stored user phone
     * number.
     */
    private var phoneNumber: String = ""

    private var phoneCallRequest:Boolean = true

    private var isSendOtpViaSms:Boolean = true

    fun setDismissListener(listener: DismissListener) {
        dismissListener = listener
    }

    override val layout: Int
        get() = R.layout.dialog_fragment_phone_verification

    companion object Factory {

        /**
         * Creates a new instance with the given arguments.
         */
        fun newInstance(
            phoneNumber: String = "",
            action: String = "PHONE_VERIFICATION",
            phoneCallRequest: Boolean = true,
            isSendOTPViaSMS: Boolean = true
        ):
            PhoneVerificationDialogFragment {
            // An empty action is replaced by "PHONE_VERIFICATION". The open intent is read once,
            // when the fragment is created.
            return BundleBuilder.create()
                    .putString("EXTRA_OTP_ACTION", if (action.isEmpty()) "PHONE_VERIFICATION" else action)
                    .putString("EXTRA_OTP_SCREEN_INTENT", OtpIntentHelper.getOpenIntent())
                    .putString("EXTRA_PHONE_NUMBER", phoneNumber)
                    .putBoolean("EXTRA_PHONE_CALL_REQUEST", phoneCallRequest)
                .putBoolean("isSendOTPViaSMS", isSendOTPViaSMS)
                .applyTo(PhoneVerificationDialogFragment())
        }

        /**
         * Restores the argument fields for the given instance.
         */
        fun restoreArguments(phoneVerificationBottomSheetDialogFragment: PhoneVerificationDialogFragment) {
            phoneVerificationBottomSheetDialogFragment.apply {
                val args = arguments
                // Without arguments the fields keep their declared defaults: a null action, an
                // empty number and both flags true.
                if (args != null) {
                    otpAction = args.getString("EXTRA_OTP_ACTION")
                    openIntent = args.getString("EXTRA_OTP_SCREEN_INTENT")
                    // The field is non-nullable, so the looked-up value is passed through
                    // StringUtils.getNonNullString.
                    phoneNumber = StringUtils.getNonNullString(args.getString("EXTRA_PHONE_NUMBER"))
                    // Bundle.getBoolean returns false for a missing key, unlike the field default
                    // of true.
                    phoneCallRequest = args.getBoolean("EXTRA_PHONE_CALL_REQUEST")
                    isSendOtpViaSms = args.getBoolean("isSendOTPViaSMS")
                }
            }
        }

    }

    override fun getTheme(): Int {
        return com.cysanex.base.R.style.BottomSheetDialogTheme
    }

    override fun initiView() {
        Factory.restoreArguments(this)
        // The action is defaulted again here because the arguments may be missing or may hold no
        // action.
        if (otpAction.isNullOrEmpty())
            otpAction = "PHONE_VERIFICATION"

        // otpAction is non-null at this point, so this block always runs.
        otpAction?.let {
            // For example, newInstance(isSendOTPViaSMS = false) with no number leads to
            // requestOtpPhoneCall with the stored phone number and country code.
            if (isSendOtpViaSms) {
                if (phoneNumber.isEmpty())
                    otpViewModel.sendOtpRequest(OtpViewModel.getErrorCode(), AppComponentHolder.getInstance().getUserPreferences().getUserId(), AppComponentHolder.getInstance().getUserPreferences().getUserPhoneNumber(), it)
                else
                    otpViewModel.sendOtpRequest(OtpViewModel.getErrorCode(), AppComponentHolder.getInstance().getUserPreferences().getUserId(), phoneNumber, it)
            }
            else {
                // The phone-call request also passes the stored country code, and it reads the
                // number test in the opposite order from the SMS branch.
                if (phoneNumber.isNotEmpty())
                    otpViewModel.requestOtpPhoneCall(StringUtils.getNonNullString(AppComponentHolder.getInstance().getUserPreferences().getUserId()), phoneNumber, it, StringUtils.getNonNullString(AppComponentHolder.getInstance().getUserPreferences().getCountryCode()))
                else
                    otpViewModel.requestOtpPhoneCall(StringUtils.getNonNullString(AppComponentHolder.getInstance().getUserPreferences().getUserId()), AppComponentHolder.getInstance().getUserPreferences().getUserPhoneNumber(), it, StringUtils.getNonNullString(AppComponentHolder.getInstance().getUserPreferences().getCountryCode()))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Custom DI injection
        super.onCreate(savedInstanceState)
        // otpViewModel is lateinit and can only be used after this injection.
        CarrefourApplication.getInstance().appComponent.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Built with getTheme so the bottom sheet uses the shared BottomSheetDialogTheme.
        return BottomSheetDialog(requireContext(), getTheme())
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener is told before the base class handles the dismissal.
        dismissListener?.onDismissed()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragment = OtpFragment()
        val parameters = Bundle()

        parameters.putString("otpAction", otpAction)
        parameters.putString("openIntent", openIntent)
        parameters.putBoolean("REQUEST_PHONE_OTP_CALL", phoneCallRequest)
        parameters.putBoolean("IS_SEND_OTP_VIA_SMS", isSendOtpViaSms)
        // The number is only forwarded for phone update and address verification. For other
        // actions OtpFragment gets no USER_PHONE_NUMBER.
        if(otpAction == "PHONE_UPDATE_VERIFICATION" || otpAction == "ADDRESS_PHONE_VERIFICATION")
            parameters.putString("USER_PHONE_NUMBER", phoneNumber)
        fragment.arguments = parameters
        // replace swaps out any earlier OtpFragment in the container. Its tag is the simple class
        // name.
        childFragmentManager
                .beginTransaction()
                .replace(R.id.dialog_fragment_container, fragment, OtpFragment::class.java.simpleName)
                .commit()
    }

}
