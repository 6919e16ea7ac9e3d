/*
 * Builds a dialog from a data-binding layout that shows a formatted phone number and passes button
 * presses to an optional OptionListener. onCreate inflates the binding and then calls setupViews,
 * which reads it, so the binding is usable only after the dialog is created. The close button is
 * shown or hidden according to showActionButton. In the Arabic locale the number goes through
 * rotatePhoneNumber before it is formatted.
 */
package app.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.locale.LocaleHelper
import app.sharedui.AskOtpOptionBinding
import com.cysanex.base.R
import com.cysanex.base.utils.StringUtils

// Dialog that shows the phone number and lets the user pick an OTP option
class AskOtpOptionDialog(context: Context, private val showActionButton: Boolean, private val phoneNumber: String) : Dialog(context,
    R.style.WideDialog) {

    lateinit var binding: AskOtpOptionBinding
    /**
     * Stays null until setCallback runs, and every click handler uses a safe call, so presses
     * before then reach no listener.
     */
    private var callback: AskOtpOptionDialog.OptionListener? = null

    fun setCallback(callback: AskOtpOptionDialog.OptionListener) {
        this.callback = callback
    }

    private fun setupViews() {
        // Back presses and taps outside do not close the dialog, so only the close button
        // dismisses it here.
        setCancelable(false)
        if (showActionButton) {
            binding.closeButton.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            binding.closeButton.visibility = View.INVISIBLE
        }

        binding.confirmButton.setOnClickListener {
            callback?.onConfirm()
        }
        binding.skipButton.setOnClickListener {
            callback?.onSkip()
        }
        binding.closeButton.setOnClickListener {
            // The dialog is dismissed before onClose is called, while confirm and skip only notify
            // and leave the dialog open here.
            dismiss()
            callback?.onClose()
        }

        binding.phoneNumberText.text =
            if (LocaleHelper.getCurrentLanguage(context) == LocaleHelper.getArabicLanguage())
                StringUtils.formatPhoneNumber(
                    rotatePhoneNumber(
                        phoneNumber
                    )
                )
            else
                StringUtils.formatPhoneNumber(phoneNumber)
    }

    // Appends a space, then swaps the first and last characters
    private fun rotatePhoneNumber(number: String): String {
        // Example: "12345" becomes "12345 ", and then the trailing space and the leading "1" trade
        // places, giving " 23451".
        var text = "$number "
        // This is false only for an empty number, which comes back as a single space.
        if (text.length >= 2) {
            val lastChar = text.substring(text.length - 1)
            val remainingNumbers = text.substring(1, text.length - 1)
            val firstChar = text.substring(0, 1)
            text = "$lastChar$remainingNumbers$firstChar"
        }
        return text
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With a null parent and attachToParent false, the view is inflated unattached and then
        // given to setContentView.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.ask_otp_option_dialog,
            null,
            false
        )
        setContentView(binding.root)
        // This must come after binding is assigned, because reading the lateinit binding earlier
        // throws.
        setupViews()
    }

    interface OptionListener {
        fun onConfirm()
        fun onSkip()
        fun onClose()
    }
}
