/*
 * Builds a dialog that puts the given phone number in its title, in a permission question and on
 * the verify button, and reports choices to an optional ConflictListener. In the Arabic locale all
 * three places use the rearranged number from rotatePhoneNumber. dismiss is overridden so that
 * every dismissal, whether from the close or cancel buttons or elsewhere, calls onDismissed after
 * the base dismissal. onCreate assigns the binding before setupViews reads it.
 */
package app.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.impression.getContextString
import app.locale.LocaleHelper
import app.sharedui.MobileVerificationDialogBinding
import com.cysanex.base.R

// Shown when the mobile number is already in use; lets the user verify it anyway or cancel
class MobileNumberConflictDialog(context: Context, private val phoneNumber: String) : Dialog(context,
    R.style.WideDialog) {

    lateinit var binding: MobileVerificationDialogBinding
    private var callback: MobileNumberConflictDialog.ConflictListener? = null

    fun setCallback(callback: MobileNumberConflictDialog.ConflictListener) {
        this.callback = callback
    }

    private fun setupViews() {
        // Back presses and taps outside cannot close it, so it ends only through dismiss calls.
        setCancelable(false)

        // Verify only notifies, and the dialog stays open here.
        binding.verifyButton.setOnClickListener {
            callback?.onConfirm()
        }
        // Close skips onCancel, but the dismiss override still reports onDismissed.
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            // Notifying before dismissing means the listener gets onCancel before onDismissed.
            callback?.onCancel()
            dismiss()
        }

        val contentText = if(LocaleHelper.getCurrentLanguage(context) == LocaleHelper.getArabicLanguage()){
            rotatePhoneNumber(phoneNumber)
        } else {
            phoneNumber
        }

        binding.mobileTitleText.text = contentText

        val permissionPrefix = context.getContextString(R.string.mobile_number_conflict_permission_text)
        // With the number "12345", the second line reads "12345?", or " 23451?" in the Arabic
        // locale.
        val permission = if(LocaleHelper.getCurrentLanguage(context) == LocaleHelper.getArabicLanguage()){
            "$permissionPrefix\n${rotatePhoneNumber(phoneNumber)}?"
        } else {
            "$permissionPrefix\n$phoneNumber?"
        }
        binding.permissionText.text = permission

        val verifyPrefix = context.getContextString(R.string.yes_verify)
        // The button shows the prefix, a space, then the number, rearranged the same way in the
        // Arabic locale.
        val verifyButtonText = if(LocaleHelper.getCurrentLanguage(context) == LocaleHelper.getArabicLanguage()){
            "$verifyPrefix ${rotatePhoneNumber(phoneNumber)}"
        } else {
            "$verifyPrefix $phoneNumber"
        }
        binding.verifyButton.text = verifyButtonText
    }

    // Appends a space, then swaps the first and last characters
    private fun rotatePhoneNumber(number: String): String {
        // These are the same steps as in AskOtpOptionDialog: "12345" becomes " 23451", and an
        // empty number becomes a single space.
        var text = "$number "
        if (text.length >= 2) {
            val lastChar = text.substring(text.length - 1)
            val remainingNumbers = text.substring(1, text.length - 1)
            val firstChar = text.substring(0, 1)
            text = "$lastChar$remainingNumbers$firstChar"
        }
        return text
    }
    override fun dismiss() {
        // Calling super first means onDismissed fires after the base dismissal, and with no
        // callback set nothing is reported.
        super.dismiss()
        callback?.onDismissed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.mobile_number_already_used_dialog, null, false)
        setContentView(binding.getRoot())
        // This runs after binding is assigned, because setupViews reads the lateinit binding.
        setupViews()
    }

    /**
     * onConfirm comes from the verify button and onCancel from the cancel button, while
     * onDismissed comes from every dismissal.
     */
    interface ConflictListener {
        fun onConfirm()
        fun onDismissed()
        fun onCancel()
    }
}
